package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/** Stand-in for the maker's permission helper; BaseActivity hands it Android's answer. */
public class XXPermissionManager {

    public static PermissionListener waiting;

    public interface PermissionListener {
        void requestResult(boolean is);
    }

    public static void requestPermissions(Activity activity, boolean showTips, PermissionListener listener, String... permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                waiting = listener;
                activity.requestPermissions(permissions, 1);
                return;
            }
        }
        listener.requestResult(true);
    }
}
