/*
 * Home screen that offers three multi-photo features and an entry to settings. Each feature button
 * first asks for external storage read and write permission, then opens the EasyPhotos album
 * picker through multiplePhoto, and continues only when at least two photos come back; a null list
 * or a single photo shows a toast instead. The collage flow hands the photos to the EasyPhotos
 * puzzle editor, which saves into the folder from createFolders. The poster flow passes the file
 * paths to PosterActivity, and the splicing flow passes them to ImageSplicingActivity in the
 * "paths" extra. A denied permission ends the flow without any message.
 */
package com.prilania.isoftbox.ui.mime.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.databinding.ActivityMainBinding;
import com.prilania.isoftbox.ui.mime.my.MyActivity;
import com.prilania.isoftbox.ui.mime.poster.MyPosterActivity;
import com.prilania.isoftbox.ui.mime.splicing.ImageSplicingActivity;
import com.prilania.isoftbox.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import mydemo.pos.PosterActivity;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    private String TAG = MainActivity.class.getSimpleName();

    /**
     * Authority handed to the album picker by multiplePhoto; it has to name a FileProvider that
     * the app declares, or the picker cannot build content URIs with it.
     */
    private String fileProvider = "com.cdjjx.tppjsq.fileprovider";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout that later gives initView and bindEvent the binding fields they read.
        setDataBindingLayout(R.layout.activity_main);
    }
    @Override
    public void initView() {

        // Gives the event manager the banner container from the layout, marks the first screen,
        // and tags this page as the first tab.
        VTBEventMgr.getInstance().statEventBanner(this, binding.layoutAd);
        VTBEventMgr.getInstance().statEventFirst(this);
        VTBEventMgr.getInstance().statEventTab(this, EventStatConstant.PAGE_TAB1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        // The activity is the listener for all four views, and onClickCallback dispatches on the
        // view id.
        binding.ivSet.setOnClickListener(this);
        binding.ivOne.setOnClickListener(this);
        binding.ivTwo.setOnClickListener(this);
        binding.ivThree.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids other than these four fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_one:
                startPoster();
                break;
            case R.id.iv_set:
                skipAct(MyActivity.class);
                break;
            case R.id.iv_three:
                startSplicing();
                break;

            case R.id.iv_two:
                startPuzzle();
                break;
        }
    }

    //拼拼图
    private void startPuzzle() {
        XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean is) {
                if (is) {
                    // The collage picker allows up to 9 photos, while the poster and splicing
                    // pickers allow up to 7.
                    multiplePhoto(9, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {

                        // Two is the minimum, so picking one photo shows the toast below and the
                        // editor never opens.
                        if (photos != null && photos.size() >= 2) {
                            // The folder may be the external storage root rather than xinlanedit,
                            // because createFolders falls back to it.
                            // The output file is named after the current epoch milliseconds.
                            EasyPhotos.startPuzzleWithPhotos(mContext, photos, createFolders().getAbsolutePath(), String.valueOf(System.currentTimeMillis()), false, GlideEngine.getInstance(), new PuzzleCallback() {
                                @Override
                                public void onResult(Photo photo) {
                                    // A null result means nothing was saved, so no toast appears.
                                    if (photo != null) {
                                        ToastUtils.showShort("图片已保存到相册");
                                    }
                                }

                            });
                        }else{
                            ToastUtils.showShort("选择两张及以上的图片");
                        }
                    }
                });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    //海报
    private void startPoster() {
        XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean is) {
                if (is) {
                    multiplePhoto(7, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null && photos.size() >= 2) {
                                // Keeps only each photo's file path, in the order the picker
                                // returned them.
                                ArrayList<String> paths = new ArrayList<>();
                                for (int i = 0; i < photos.size(); i++) {
                                    paths.add(photos.get(i).path);
                                }
                                PosterActivity.show(mContext, paths, MyPosterActivity.class, 0);
                            } else {
                                ToastUtils.showShort("选择两张及以上的图片");
                            }

                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    //拼接
    private void startSplicing() {
        XXPermissionManager.requestPermissions(this, false, new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean is) {
                if (is) {
                    multiplePhoto(7, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null && photos.size() >= 2) {
                                ArrayList<String> paths = new ArrayList<>();
                                for (int i = 0; i < photos.size(); i++) {
                                    paths.add(photos.get(i).path);
                                }
                                Intent intent = new Intent(mContext, ImageSplicingActivity.class);
                                // The key "paths" must match the name ImageSplicingActivity reads
                                // with getStringArrayListExtra.
                                intent.putExtra("paths", paths);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("选择两张及以上的图片");
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /***
     * 多拼
     */
    private void multiplePhoto(int maxCount, SelectCallback selectCallback) {
        // Builds the album picker with GlideEngine for image loading, caps the selection at
        // maxCount and sends the chosen photos to selectCallback.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(maxCount)
                .setFileProviderAuthority(fileProvider)
                .start(selectCallback);
    }

    /***
     * 创建文件夹
     */
    public static File createFolders() {
        // Picks a base directory and ensures a subfolder exists in it. Below API 8 the base is the
        // storage root; otherwise it is the public Pictures directory. If the Pictures directory
        // is null, or if mkdirs fails, the method returns the storage root. For example, with
        // Pictures present and no subfolder yet, a successful mkdirs returns the new folder under
        // Pictures.
        File baseDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        }

        if (baseDir == null) {
            return Environment.getExternalStorageDirectory();
        }
        File folder = new File(baseDir, "xinlanedit");
        if (folder.exists()) {
            return folder;
        }
        if (folder.isFile()) {
            folder.delete();
        }
        // mkdirs also creates any missing parent directories, and it returns false when the folder
        // could not be made.
        if (folder.mkdirs()) {
            return folder;
        }
        return Environment.getExternalStorageDirectory();
    }
}
