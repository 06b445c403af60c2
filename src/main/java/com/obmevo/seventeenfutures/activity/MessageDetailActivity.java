/*
 * Shows a single message under a fixed screen title, with its title, sender with time, and content
 * all taken from intent extras. No request is made, so fillData clears the loading indicator that
 * onCreate showed.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.callback.ItemCallback;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener,ItemCallback{
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.message_detail_title)
    TextView message_detail_title;
    @Bind(R.id.message_detail_time)
    TextView message_detail_time;
    @Bind(R.id.message_detail_content)
    TextView message_detail_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail);
        // bind must follow setContentView, and both must come before initTitle and fillData, which
        // write into the bound text views.
        ButterKnife.bind(this);
        showLoading(this);
        initTitle();
        fillData();
    }

    private void fillData() {
        message_detail_title.setText(getIntent().getStringExtra("msgTitle"));
        // Sender and time are joined by four spaces, so "A" and "B" give "A    B"; a missing extra
        // shows as the text "null" through string concatenation.
        message_detail_time.setText(getIntent().getStringExtra("msgFrom")+"    "+getIntent().getStringExtra("msgTime"));
        message_detail_content.setText(getIntent().getStringExtra("msgContent"));
        hideLoading();

    }

    private void initTitle() {
        title_name.setText("消息详情");
    }
    @OnClick(R.id.title_back)
    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }

    }


    @Override
    public void onSuccess(ApiResponse response) {

    }

    @Override
    public void onFailure(ApiResponse response) {
        // If a failure is reported, a toast is shown and the loading indicator is cleared.
        showToast("网络好像有点问题，请稍后重试");
        hideLoading();
    }
}
