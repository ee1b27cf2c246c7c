/*
 * Builds the public pictures folder path used for spliced images and writes bitmaps there as PNG
 * files, optionally asking the media scanner to index them.
 */
package com.prilania.isoftbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class VtbFileUtils {

    public static String getJigsawBasePath() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jigsaw").getPath();
    }

    public static String saveImageToGallery(Context context, Bitmap bitmap, String folder, String name, boolean notifyGallery) {
        // ".png" is appended to name, and an existing file with that name is overwritten. The
        // mkdirs result is ignored. If the folder path is an ordinary file, opening the stream
        // fails and the empty string is returned, with no scan.
        File file = new File(folder, name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return "";
        }
        if (notifyGallery) {
            // The scan is what lets gallery apps see the new file; the path is returned whether or
            // not the scan was asked for.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return file.getPath();
    }
}
