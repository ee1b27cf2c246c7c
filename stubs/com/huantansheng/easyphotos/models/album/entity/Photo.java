package com.huantansheng.easyphotos.models.album.entity;

/** Stand-in for the EasyPhotos photo entry. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
