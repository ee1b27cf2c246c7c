package com.viterbi.common.utils;

import android.content.Context;

/** Stand-in for the maker's preferences helper. */
public class SharedPreferencesUtil {

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("viterbi", 0).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("viterbi", 0).edit().putBoolean(key, value).apply();
    }
}
