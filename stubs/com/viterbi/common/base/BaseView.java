package com.viterbi.common.base;

/** Stand-in for the maker's view type. */
public interface BaseView {
}
