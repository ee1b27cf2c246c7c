package com.viterbi.basecore;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the maker's ad banners and event statistics (not rebuilt): it does nothing. */
public class VTBEventMgr {

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventBanner(Context context, ViewGroup container) {
    }

    public void statEventFirst(Context context) {
    }

    public void statEventTab(Context context, String tab) {
    }

    public void statEventActivity(Context context) {
    }

    public void statEventPersonalType(Context context, boolean personal) {
    }
}
