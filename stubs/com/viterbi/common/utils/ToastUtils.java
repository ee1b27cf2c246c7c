package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the maker's toast helper. */
public class ToastUtils {

    public static Context context;

    public static void showShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
