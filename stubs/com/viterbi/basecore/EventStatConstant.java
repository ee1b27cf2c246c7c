package com.viterbi.basecore;

/** Stand-in for the maker's event statistics constants. */
public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
}
