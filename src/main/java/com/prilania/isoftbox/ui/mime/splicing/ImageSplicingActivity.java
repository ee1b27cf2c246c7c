/*
 * Shows the chosen images stacked in a container and saves them as one spliced image. initView
 * reads the "paths" extra, builds a SplicingImageViewUtil from the same list, and adds one
 * Glide-loaded ImageView per path. Tapping the toolbar download icon shows a loading dialog, gets
 * the bitmap from the util and writes it to the gallery on an IO thread. Back on the main thread
 * it shows a success or failure toast and hides the dialog.
 */
package com.prilania.isoftbox.ui.mime.splicing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.databinding.ActivityImageSplicingBinding;
import com.prilania.isoftbox.utils.SplicingImageViewUtil;
import com.prilania.isoftbox.utils.VTBTimeUtils;
import com.prilania.isoftbox.utils.VtbFileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * 拼接
 */
public class ImageSplicingActivity extends WrapperBaseActivity<ActivityImageSplicingBinding, BasePresenter> {

    private String TAG = ImageSplicingActivity.class.getSimpleName();
    /**
     * Created in initView, and its bitmap is read when saving, so saving depends on initView
     * having run.
     */
    private SplicingImageViewUtil imageSplicingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_splicing);
    }

    @Override
    public void initView() {
        initToolBar("拼接");
        getRightImageRight().setImageResource(R.mipmap.ic_download);
        showRightImage();
        // MainActivity starts this screen only with two or more paths in this extra.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        imageSplicingUtil=new SplicingImageViewUtil(this,paths);
        // Image views are added in list order, so the on-screen stack matches the picker's order.
        for (int i = 0; i < paths.size(); i++) {
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(new File(paths.get(i))).into(imageView);
            binding.ll.addView(imageView);
        }
        VTBEventMgr.getInstance().statEventBanner(this, binding.layoutAd);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        // Registers the toolbar's right icon, which arrives in onClickCallback as iv_title_right.
        setRightImageOnClickListener();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:
                // The dialog stays up until onComplete or onError hides it.
                showLoadingDialog();
                // The emitted 1 is ignored; it only gives map a place to run the save on the IO
                // scheduler.
                Observable.just(1).map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer integer) throws Throwable {
                        // Names the file after the current time as a long, and counts the save as
                        // successful when the returned path is not empty.
                        return !VtbFileUtils.saveImageToGallery(ImageSplicingActivity.this, imageSplicingUtil.getBitmap(), VtbFileUtils.getJigsawBasePath(), "" + VTBTimeUtils.currentDateParserLong(), true).isEmpty();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        // onNext arrives before onComplete, so the toast shows before the dialog
                        // is hidden.
                        ToastUtils.showShort(saved ? "保存成功" : "保存失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on both error and completion so it cannot stay up;
                        // an error shows a toast.
                        ToastUtils.showShort("保存失败");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }
}
