package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/** Stand-in for the maker's feedback screen; feedback stays on the device. */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            Toast.makeText(this, text.isEmpty() ? "请输入反馈内容" : "感谢您的反馈", Toast.LENGTH_SHORT).show();
            if (!text.isEmpty()) {
                getSharedPreferences("feedback", 0).edit().putString("" + System.currentTimeMillis(), text).apply();
                finish();
            }
        });
        LinearLayout page = new LinearLayout(this);
        page.addView(input, 400, -2);
        page.addView(submit);
        setContentView(page);
    }
}
