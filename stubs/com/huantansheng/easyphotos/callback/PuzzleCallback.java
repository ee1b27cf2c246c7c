package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/** Stand-in for the EasyPhotos puzzle result callback. */
public abstract class PuzzleCallback {
    public abstract void onResult(Photo photo);
}
