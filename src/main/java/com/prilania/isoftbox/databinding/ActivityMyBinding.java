/*
 * Holds a layout's views as public fields, which are set from outside, and can give one click
 * listener to four of them.
 */
package com.prilania.isoftbox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class ActivityMyBinding {

    public LinearLayout llGxh;
    public Switch stGxh;
    public TextView llMineAboutUs, llMineMessage, llMineTiaokuan, llMineYinsi;

    /**
     * Only the four text rows get the listener; llGxh and stGxh get none. All four fields must be
     * set first, or this throws NullPointerException.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        llMineAboutUs.setOnClickListener(listener);
        llMineMessage.setOnClickListener(listener);
        llMineTiaokuan.setOnClickListener(listener);
        llMineYinsi.setOnClickListener(listener);
    }
}
