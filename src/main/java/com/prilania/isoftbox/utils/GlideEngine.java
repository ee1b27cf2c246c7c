/*
 * A singleton that lets the EasyPhotos ImageEngine interface load a file path into a Bitmap of a
 * requested size through Glide.
 */
package com.prilania.isoftbox.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.io.File;

public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // get() blocks until Glide finishes decoding. Glide refuses this wait on the main thread,
        // so call it from a worker thread. Load failures come out as the declared exception.
        return Glide.with(context).load(new File(path)).asBitmap().into(width, height).get();
    }
}
