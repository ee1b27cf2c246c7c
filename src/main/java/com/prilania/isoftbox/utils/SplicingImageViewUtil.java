/*
 * Stacks images vertically into one bitmap as wide as the screen. Each path is decoded and scaled
 * to screen width with its aspect ratio kept, and the scaled copies are then drawn top to bottom
 * with no gaps.
 */
package com.prilania.isoftbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;

public class SplicingImageViewUtil {

    private final Context context;
    private final ArrayList<String> paths;

    public SplicingImageViewUtil(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public Bitmap getBitmap() {
        int width = context.getResources().getDisplayMetrics().widthPixels, height = 0;
        ArrayList<Bitmap> scaled = new ArrayList<>();
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // The new height is original height times width divided by original width, multiplied
            // first and then truncated. For a 100x50 image on a 1080-pixel screen it is
            // 50*1080/100 = 540. An undecodable path gives a null bitmap here and a
            // NullPointerException.
            scaled.add(bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true));
            height += bitmap.getHeight();
        }
        // An empty path list leaves height at 0, which createBitmap rejects.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // top is the sum of the heights already drawn, so each image starts where the previous one
        // ended.
        for (int i = 0, top = 0; i < scaled.size(); top += scaled.get(i++).getHeight()) {
            canvas.drawBitmap(scaled.get(i), 0, top, null);
        }
        return result;
    }
}
