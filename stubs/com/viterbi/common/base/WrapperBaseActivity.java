package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viterbi.common.R;

/** Stand-in for the maker's screen with a title bar. */
public abstract class WrapperBaseActivity<VDB, P extends BasePresenter> extends BaseActivity<VDB, P> {

    private ImageView left, right;
    private TextView title;
    private ProgressDialog loading;

    @Override
    public void setContentView(View view) {
        LinearLayout bar = new LinearLayout(this);
        bar.addView(left = new ImageView(this), 96, 96);
        bar.addView(title = new TextView(this), new LinearLayout.LayoutParams(0, 96, 1));
        bar.addView(right = new ImageView(this), 96, 96);
        left.setOnClickListener(v -> finish());
        right.setId(R.id.iv_title_right);
        right.setVisibility(View.GONE);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(bar);
        page.addView(view);
        super.setContentView(page);
    }

    public void initToolBar(String text) {
        title.setText(text);
    }

    public ImageView getImageViewLeft() {
        return left;
    }

    public ImageView getRightImageRight() {
        return right;
    }

    public void showRightImage() {
        right.setVisibility(View.VISIBLE);
    }

    public void setRightImageOnClickListener() {
        right.setOnClickListener(this);
    }

    public void showLoadingDialog() {
        loading = ProgressDialog.show(this, null, "…");
    }

    public void hideLoadingDialog() {
        loading.dismiss();
    }
}
