/*
 * A plain holder of one FrameLayout and four TextViews, set from outside.
 */
package com.prilania.isoftbox.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

public class ActivityMainBinding {

    public FrameLayout layoutAd;
    public TextView ivSet, ivOne, ivTwo, ivThree;
}
