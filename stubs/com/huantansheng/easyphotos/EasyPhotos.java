package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for EasyPhotos: an album of the device's photos and a grid puzzle. */
public class EasyPhotos {

    private Activity activity;
    private int count;

    /**
     * The EasyPhotos library's album can offer a camera entry and loads thumbnails through the
     * engine. This stub ignores isShowCamera and imageEngine and lists file paths in a dialog
     * instead.
     */
    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        EasyPhotos album = new EasyPhotos();
        album.activity = activity;
        return album;
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * The library keeps this authority for camera captures, but this stub ignores it.
     */
    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<String> paths = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), paths);
        ArrayList<Photo> picked = new ArrayList<>();
        new AlertDialog.Builder(activity).setTitle("最多" + count + "张").setMultiChoiceItems(paths.toArray(new String[0]), null, (dialog, which, isChecked) -> {
            picked.removeIf(photo -> photo.path.equals(paths.get(which)));
            if (isChecked && picked.size() < count) {
                picked.add(new Photo(paths.get(which)));
            } else if (isChecked) {
                ((AlertDialog) dialog).getListView().setItemChecked(which, false);
            }
        }).setPositiveButton("确定", (dialog, which) -> callback.onResult(picked, false)).show();
    }

    private static void collect(File dir, ArrayList<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, paths);
            } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp)")) {
                paths.add(file.getPath());
            }
        }
    }

    /**
     * The library opens its own puzzle screen for arranging the photos. This stub draws a fixed
     * 480-pixel grid on a thread and ignores isReplaceCustom.
     */
    public static void startPuzzleWithPhotos(Context context, ArrayList<Photo> photos, String folderPath, String fileName,
            boolean isReplaceCustom, ImageEngine imageEngine, PuzzleCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(folderPath, fileName + ".png");
            int cell = 480, columns = (int) Math.ceil(Math.sqrt(photos.size()));
            Bitmap puzzle = Bitmap.createBitmap(columns * cell, (photos.size() + columns - 1) / columns * cell, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                for (int i = 0; i < photos.size(); i++) {
                    Bitmap photo = Bitmap.createScaledBitmap(imageEngine.getCacheBitmap(context, photos.get(i).path, cell, cell), cell, cell, true);
                    new Canvas(puzzle).drawBitmap(photo, i % columns * cell, i / columns * cell, null);
                }
                puzzle.compress(Bitmap.CompressFormat.PNG, 100, out);
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                main.post(() -> callback.onResult(new Photo(file.getPath())));
            } catch (Exception e) {
                file.delete();
                main.post(() -> callback.onResult(null));
            }
        }).start();
    }
}
