/*
 * A plain holder of two views, set from outside. It has no logic.
 */
package com.prilania.isoftbox.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActivityImageSplicingBinding {

    public LinearLayout ll;
    public FrameLayout layoutAd;
}
