package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the EasyPhotos image loader. */
public interface ImageEngine {
    Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception;
}
