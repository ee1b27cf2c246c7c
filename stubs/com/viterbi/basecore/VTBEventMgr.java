package com.viterbi.basecore;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/** Stand-in for the maker's ad banners and event statistics (not rebuilt): it only logs. */
public class VTBEventMgr {

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventBanner(Context context, ViewGroup container) {
        Log.d("VTB", "banner");
    }

    public void statEventFirst(Context context) {
        Log.d("VTB", "first");
    }

    public void statEventTab(Context context, String tab) {
        Log.d("VTB", tab);
    }

    public void statEventActivity(Context context) {
        Log.d("VTB", "activity");
    }

    public void statEventPersonalType(Context context, boolean personal) {
        Log.d("VTB", "personal " + personal);
    }
}
