/*
 * Settings screen with a toolbar, a switch for personalized ads backed by a shared-preferences
 * flag, and rows that open the about, feedback, user agreement and privacy screens. initView reads
 * the stored flag, shows it on the switch and reports it to the event manager; each toggle
 * afterwards writes the new value and reports it. On the "huawei" channel the switch row is
 * hidden, but the stored value is still read and reported.
 */
package com.prilania.isoftbox.ui.mime.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.common.App;
import com.prilania.isoftbox.databinding.ActivityMyBinding;

/**
 * 我的
 */
public class MyActivity extends WrapperBaseActivity<ActivityMyBinding, BasePresenter> {

    /**
     * Preference key used for both the read and the writes, so changing it would lose the stored
     * choice.
     */
    private String gxhAd = "gxhAd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        initToolBar("设置");
        getImageViewLeft().setImageResource(R.mipmap.ic_delete);
        // Only an exact match with "huawei" hides the personalized-ads row.
        if (App.viterbi_app_channel.equals("huawei")){
            binding.llGxh.setVisibility(View.GONE);
        }
        // The switch is set before its listener is attached, so setting the stored value does not
        // trigger an extra write and report.
        boolean personalized = SharedPreferencesUtil.getBoolean(this,gxhAd);
        binding.stGxh.setChecked(personalized);
        VTBEventMgr.getInstance().statEventPersonalType(this,personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store and report the new checked state, so the preference and the
                // reported value stay equal.
                if (isChecked) {
                    SharedPreferencesUtil.putBoolean(MyActivity.this,gxhAd,true);
                    VTBEventMgr.getInstance().statEventPersonalType(MyActivity.this,true);
                } else {
                    SharedPreferencesUtil.putBoolean(MyActivity.this,gxhAd,false);
                    VTBEventMgr.getInstance().statEventPersonalType(MyActivity.this,false);
                }

            }
        });
    }

    @Override
    public void bindEvent() {
        // Passes onClickCallback to the layout's data-binding click variable, and the layout
        // decides which rows use it.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

            case R.id.ll_mine_tiaokuan:
                //用户协议
                Intent agreementIntent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                // The "type" extra carries the enum constant's name, which selects the agreement
                // text rather than the privacy text.
                agreementIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                agreementIntent.putExtra("replayCompanyName", "蓝鲸示例工作室");
                agreementIntent.putExtra("replayAppName", "图片拼图制作");
                startActivity(agreementIntent);
                break;
            case R.id.ll_mine_yinsi:
                //隐私政策
                Intent privacyIntent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                privacyIntent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                privacyIntent.putExtra("replayCompanyName", "蓝鲸示例工作室");
                privacyIntent.putExtra("replayAppName", "图片拼图制作");
                // Only the privacy screen receives the app channel.
                privacyIntent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(privacyIntent);
                break;
        }
    }
}
