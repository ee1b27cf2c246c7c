package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's agreement and privacy screen. */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY { agreement, privacy }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean privacy = PRIVACY.privacy.name().equals(intent.getStringExtra("type"));
        TextView text = new TextView(this);
        text.setText((privacy ? "隐私政策：" : "用户协议：") + intent.getStringExtra("replayCompanyName") + "《" + intent.getStringExtra("replayAppName") + "》"
                + (privacy ? intent.getStringExtra("channelType") : ""));
        setContentView(text);
    }
}
