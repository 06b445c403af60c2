/*
 * Lists one channel's news, chosen by the channalId extra: channel "60" shows FuturesBean items
 * through FuturesAdapter, and every other channel shows TtBean items through TtAdapter. loadData
 * picks the request code and parameters from channelId and passes the mode to RequestManager, 0
 * for a refresh and 1 for load-more. onSuccess routes each reply by request code to showTtList or
 * showFuturesList, which replace or append; empty, null or failed replies end the gesture through
 * those helpers or endGesture. page is shared across these steps: refresh and retry reset it to 1,
 * load-more raises it before sending, and an empty or failed load-more lowers it back.
 */
package com.obmevo.seventeenfutures.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.adapter.FuturesAdapter;
import com.obmevo.seventeenfutures.adapter.TtAdapter;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.net.RequestParams;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.bean.FuturesBean;
import com.obmevo.seventeenfutures.bean.TtBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements View.OnClickListener,ItemCallback {
    @Bind(R.id.title_name)
    TextView title_name;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    @Bind(R.id.load_fail_tv)
    TextView load_fail_tv;
    private TtAdapter ttAdapter;
    private FuturesAdapter futuresAdapter;
    private LinearLayoutManager layoutManager;
    Context context;
    int offset = 0;
    /**
     * Starts at 1 and is the page number sent for every channel except "55". It must be reset to 1
     * before any mode-0 load so that a refresh asks for the first page.
     */
    int page = 1;
    /**
     * ttList and futuresList are handed to the adapters in setupViews and later refilled in place;
     * a given channel uses only one of them.
     */
    private List<TtBean.TtDetail> ttList = new ArrayList<>();
    private List<FuturesBean> futuresList = new ArrayList<>();
    String channelId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        context = this;
        setupViews();
        loadData(0);
    }

    private void setupViews() {
        title_name.setText(getIntent().getStringExtra("titleName"));
        // The extra key is spelled "channalId". channelId must be present, since equals is called
        // on it here and in loadData.
        channelId = getIntent().getStringExtra("channalId");
        // Only "60" gets the futures adapter. This matches loadData, where "60" is the only
        // channel that sends request 10023, the code onSuccess passes to showFuturesList.
        if (channelId.equals("60")){
            futuresAdapter = new FuturesAdapter(live_recycle, context, this);
            futuresAdapter.setData(futuresList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(futuresAdapter);
        }else {
            ttAdapter = new TtAdapter(live_recycle, context,"1");
            ttAdapter.setData(ttList);
            layoutManager = new LinearLayoutManager(context);
            live_recycle.setLayoutManager(layoutManager);
            live_recycle.setAdapter(ttAdapter);
        }

        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before loadData(0) makes a refresh after scrolling through
                // several pages ask for page 1 again.
                page = 1;
                loadData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request is sent. An empty result or a failure steps it
                // back.
                page++;
                loadData(1);
            }
        });

    }

    // mode: 0 refreshes the list, 1 loads the next page
    private void loadData(int mode) {
        // Five named channels map to fixed codes. "55" sends empty parameters, so page has no
        // effect there. "60", "gold" and "silver" send only the page, while "nyhj" and any other
        // channel also send the channel, and every unmatched id shares code 10030. For example,
        // channelId "gold" with page 3 sends pageParams(3) under code 10026.
        if (channelId.equals("55")){
            HashMap<String,String> params = new HashMap<>();
            RequestManager.getInstance().request(context,params,this,10013,2,mode);
        }else if (channelId.equals("60")){
            Map<String, String> params = RequestParams.pageParams(page);
            RequestManager.getInstance().request(context,params,this,10023,2,mode);
        }else if(channelId.equals("nyhj")){
            Map<String, String> params = RequestParams.channelPageParams("nyhj",page);
            RequestManager.getInstance().request(context,params,this,10025,2,mode);
        }else if(channelId.equals("gold")){
            Map<String, String> params = RequestParams.pageParams(page);
            RequestManager.getInstance().request(context,params,this,10026,2,mode);
        }else if(channelId.equals("silver")){
            Map<String, String> params = RequestParams.pageParams(page);
            RequestManager.getInstance().request(context,params,this,10027,2,mode);
        }else {
            Map<String, String> params = RequestParams.channelPageParams(channelId,page);
            RequestManager.getInstance().request(context,params,this,10030,2,mode);
        }
    }

    @Override
    @OnClick({R.id.title_back,R.id.load_fail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.load_fail_btn :
                // Retry works like a refresh: page goes back to 1 and mode 0 replaces the list.
                page = 1;
                loadData(0);
                break;
        }
    }


    @Override
    public void onSuccess(ApiResponse response) {
        // 10030, 10013, 10025, 10026 and 10027 all answer a channel's headlines and update ttList;
        // 10023 updates futuresList. Any other code just clears the loading indicator.
        if (response.requestCode==10030||response.requestCode==10013||response.requestCode==10025||response.requestCode==10026||response.requestCode==10027){
            if (response.data !=null){
                // The failure layout is hidden only when data came back; a success with null data
                // leaves it as it was.
                load_fail_ll.setVisibility(View.GONE);
                // Only loadType 0 and 1 are handled; any other value leaves the list untouched
                // before hideLoading.
                if (response.loadType == 0){
                    showTtList((List<TtBean.TtDetail>) response.data,0);
                    live_refresh.finishRefresh();
                }else if (response.loadType==1){
                    showTtList((List<TtBean.TtDetail>) response.data,1);
                    live_refresh.finishLoadMore();
                }
            }else {
                // A success callback with null data shows the response message as a toast and ends
                // the gesture.
                ToastUtils.show(response.message);
                endGesture(response.loadType);
            }
        }else if (response.requestCode==10023){
            if (response.data !=null){
                load_fail_ll.setVisibility(View.GONE);
                if (response.loadType ==0 ){
                    showFuturesList((List<FuturesBean>) response.data,0);
                    live_refresh.finishRefresh();
                }else if (response.loadType == 1){
                    showFuturesList((List<FuturesBean>) response.data,1);
                    live_refresh.finishLoadMore();
                }
            }else {
                ToastUtils.show(context,response.message);
                endGesture(response.loadType);
            }
        }
        // hideLoading runs for every success, including request codes that match neither branch.
        hideLoading();
    }

    /**
     * Mode 0 replaces ttList and scrolls to the top. Mode 1 appends. An empty first page shows
     * load_fail_ll, while an empty later page shows a toast and steps page back.
     */
    private void showTtList(List<TtBean.TtDetail> resList, int mode) {
        if (mode==0){
            live_refresh.finishRefresh();
            // A null list is treated the same as an empty one.
            if (resList!=null&&resList.size()>0){
                ttList.clear();
                ttList.addAll(resList);
                // setData receives ttList again, and notifyDataSetChanged then redraws every row.
                ttAdapter.setData(ttList);
                ttAdapter.notifyDataSetChanged();
                // After a refresh the view returns to the first of the new items.
                live_recycle.scrollToPosition(0);
            }else {
                load_fail_tv.setText("暂无数据");
                load_fail_tv.setVisibility(View.GONE);
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        }else {
            live_refresh.finishLoadMore();
            if (resList!=null&&resList.size()>0){
                // Load-more appends, so rows from earlier pages keep their positions.
                ttList.addAll(resList);
                ttAdapter.setData(ttList);
                ttAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show("没有更多数据");
                // Stepping back lets the next pull ask for the same page again. For example, page
                // 3 comes back empty, page becomes 2, and the next load-more raises it to 3 and
                // retries.
                page--;
            }
        }

    }
    /**
     * Does the same steps as showTtList, applied to futuresList and futuresAdapter for channel
     * "60" replies. Mode 0 replaces the list and scrolls to the top, mode 1 appends, an empty
     * first page shows load_fail_ll, and an empty later page shows a toast and lowers page.
     */
    private void showFuturesList(List<FuturesBean> resList, int mode) {
        if (mode==0){
            live_refresh.finishRefresh();
            if (resList!=null&&resList.size()>0){
                futuresList.clear();
                futuresList.addAll(resList);
                futuresAdapter.setData(futuresList);
                futuresAdapter.notifyDataSetChanged();
                live_recycle.scrollToPosition(0);
            }else {
                load_fail_tv.setText("暂无数据");
                load_fail_tv.setVisibility(View.GONE);
                load_fail_ll.setVisibility(View.VISIBLE);
            }
        }else {
            live_refresh.finishLoadMore();
            if (resList!=null&&resList.size()>0){
                futuresList.addAll(resList);
                futuresAdapter.setData(futuresList);
                futuresAdapter.notifyDataSetChanged();
            }else {
                ToastUtils.show("没有更多数据");
                page--;
            }
        }

    }

    @Override
    public void onFailure(ApiResponse response) {
        // A failed request shows the failure layout with a network-problem message and ends the
        // gesture; a failed load-more steps page back. The list is left unchanged.
        load_fail_ll.setVisibility(View.VISIBLE);
        load_fail_tv.setText("网络好像有点问题");
        load_fail_tv.setVisibility(View.VISIBLE);
        // endGesture lowers page only for a failed load-more, so a failed refresh keeps page where
        // the refresh set it.
        endGesture(response.loadType);
        hideLoading();
    }

    /**
     * Ends the refresh (loadType 0) or the load-more of a request that brought no list, stepping
     * page back after a load-more so that the next pull asks for the same page again.
     */
    private void endGesture(int loadType) {
        if (loadType == 0) {
            live_refresh.finishRefresh();
        } else {
            // For example, a load-more from page 1 raises page to 2, and if it fails page returns
            // to 1.
            page--;
            live_refresh.finishLoadMore();
        }
    }
}
