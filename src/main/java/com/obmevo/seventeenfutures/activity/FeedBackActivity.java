/*
 * Collects feedback text and posts it as the content field under request code FEEDBACK. The
 * loading indicator stays up until either callback hides it. Success closes the screen; failure
 * keeps the screen and its text for another try.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;

import java.util.HashMap;

/**
 * Sends the user's feedback to the news server.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, ItemCallback {

    /**
     * The news server's request code for feedback.
     */
    public static final int FEEDBACK = 10040;
    private EditText feedback_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        initTitleBar("意见反馈");
        feedback_text = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = feedback_text.getText().toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入反馈内容");
            return;
        }
        showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("content", text);
        // loadType 0 only comes back in the response unchanged. The answer arrives on the main
        // thread through onSuccess or onFailure below.
        RequestManager.getInstance().request(this, params, this, FEEDBACK, 2, 0);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        showToast("提交成功，感谢您的反馈");
        // Response data is ignored here: a successful answer alone is enough to close the screen.
        finish();
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        showToast("网络好像有点问题，请稍后重试");
    }
}
