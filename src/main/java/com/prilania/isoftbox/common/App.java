/*
 * Reads the CHANNEL entry from the app's manifest meta-data into a static string at startup. Any
 * failure, including absent meta-data, leaves it empty.
 */
package com.prilania.isoftbox.common;

import android.app.Application;
import android.content.pm.PackageManager;

public class App extends Application {

    public static String viterbi_app_channel = "";

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            viterbi_app_channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL", "");
        } catch (Exception ignored) {
        }
    }
}
