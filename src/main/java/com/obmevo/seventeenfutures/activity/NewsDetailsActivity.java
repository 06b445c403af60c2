/*
 * Shows one article as HTML: readIntent takes the id and a type from extras, and loadDetail sends
 * one request whose code and parameter helper depend on that type. onSuccess reads the reply's
 * text as a JSON object, takes its "data" string and renders it with Html.fromHtml, with
 * HtmlImageGetter serving the inline images. onFailure shows the failure layout, whose retry
 * button sends the same request again.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.net.RequestParams;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.utils.HtmlImageGetter;

import java.util.Map;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener,ItemCallback{
    @Bind(R.id.title_name)
    TextView title_name;
    String newsId;
    @Bind(R.id.news_details_tv)
    TextView news_details_tv;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        showLoading(this);
        readIntent();
        loadDetail();
    }

    private void readIntent() {
        title_name.setText("资讯详情");
        // The id comes from the extra "news_detail"; type selects the request in loadDetail.
        newsId = getIntent().getStringExtra("news_detail");
        type = getIntent().getStringExtra("type");
    }

    private void loadDetail() {
        // type must be present, since this first test calls equals on it; the later tests call
        // equals on the constant instead. Types "3" and "8" send detailIdParams, the rest send
        // newsIdParams, and a type outside "1" to "8" sends nothing. For example, type "5" sends
        // newsIdParams(newsId) under code 10024.
        if (type.equals("1")){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10016,2,0);
        }else if ("2".equals(type)){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10018,2,0);
        }else if ("3".equals(type)){
            Map<String, String> params = RequestParams.detailIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10020,2,0);
        }else if ("4".equals(type)){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10021,2,0);
        }else if ("5".equals(type)){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10024,2,0);
        }else if ("6".equals(type)){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10033,2,0);
        }else if ("7".equals(type)){
            Map<String, String> params = RequestParams.newsIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10035,2,0);
        }else if ("8".equals(type)){
            Map<String, String> params = RequestParams.detailIdParams(newsId);
            RequestManager.getInstance().request(NewsDetailsActivity.this,params,this,10039,2,0);
        }

    }

    @OnClick({R.id.title_back,R.id.load_fail_btn})
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.title_back){
            finish();
        }else if (v.getId() ==R.id.load_fail_btn){
            // Retry shows the loading indicator again, resends the request chosen by type, and
            // hides the failure layout while that request runs.
            showLoading(NewsDetailsActivity.this);
            loadDetail();
            load_fail_ll.setVisibility(View.GONE);
        }

    }


    @Override
    public void onSuccess(ApiResponse response) {
        hideLoading();
        // The failure layout is hidden on success even when data is null; in that case the text is
        // left unchanged.
        load_fail_ll.setVisibility(View.GONE);
        if (response.data!=null){
            // data is turned into text and parsed, so it must be JSON whose "data" field holds the
            // HTML string.
            String data = response.data.toString();
            JSONObject json = JSON.parseObject(data);
            String htmlStr = json.getString("data");
            // A new image getter is made for each reply, tied to the text view that shows the
            // HTML.
            HtmlImageGetter imageGetter = new HtmlImageGetter(news_details_tv,this);
            // With a null tag handler, tags that Html does not know get only its default handling.
            news_details_tv.setText(Html.fromHtml(htmlStr,imageGetter, null));
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        hideLoading();
        // The previous text stays, and only the failure layout with its retry button is shown.
        load_fail_ll.setVisibility(View.VISIBLE);
    }


}
