/*
 * Shows a refreshable list of videos: onCreate binds views, setupViews wires the adapter and
 * listeners, and then request 10037 is sent through RequestManager with this activity as callback.
 * onSuccess copies a non-null result into dataList, the list the HomeVideoAdapter was built with,
 * and notifies the adapter. onFailure only reveals the failure layout. Pull-to-refresh repeats the
 * same request, while load-more sends nothing and just reports that there is no more data.
 * Playback stops when the row holding the playing video is detached from the list.
 */
package com.obmevo.seventeenfutures.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.adapter.HomeVideoAdapter;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.base.BaseActivity;
import com.obmevo.seventeenfutures.bean.HomeAllBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreVidelActivity extends BaseActivity implements View.OnClickListener,ItemCallback{
    @Bind(R.id.title_name)
    TextView titleName;
    @Bind(R.id.live_recycle)
    RecyclerView live_recycle;
    @Bind(R.id.live_refresh)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.load_fail_ll)
    LinearLayout load_fail_ll;
    /**
     * Passed to the adapter in setupViews and afterwards only cleared and refilled, never
     * reassigned.
     */
    private List<HomeAllBean.HomeBottom> dataList = new ArrayList<>();
    private HomeVideoAdapter videoAdapter;
    private LinearLayoutManager layoutManager;
    String channelId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_recycle);
        ButterKnife.bind(this);
        showLoading(this);
        setupViews();
        requestData();
    }

    private void setupViews() {
        // The title and channelId are read from extras only when an intent exists; the list setup
        // below runs either way.
        if (getIntent()!=null){
            titleName.setText(getIntent().getStringExtra("titleName"));
            channelId = getIntent().getStringExtra("channelId");
        }
        videoAdapter = new HomeVideoAdapter(dataList,this);
        layoutManager = new LinearLayoutManager(this);
        live_recycle.setLayoutManager(layoutManager);
        live_recycle.setAdapter(videoAdapter);
        // Releases the playing video when its item is detached from the list
        live_recycle.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Only a row whose data source contains the URL now playing triggers a release, so
                // detaching any other row leaves playback alone.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // Fullscreen playback is kept even when its row leaves the list.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        live_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resends the same parameterless request; onSuccess then replaces the
                // list and ends the refresh.
                requestData();
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ToastUtils.show("暂无更多数据");
                // The load-more state ends after a 500 ms delay, and no request is made.
                live_refresh.finishLoadMore(500);
            }
        });

    }

    /**
     * The parameters are empty, so every call asks for the same data. Code 10037 is the one
     * onSuccess checks.
     */
    private void requestData() {
        HashMap<String,String> params = new HashMap<>();
        RequestManager.getInstance().request(MoreVidelActivity.this,params,this,10037,2,0);
    }

    @Override
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }


    @Override
    public void onSuccess(ApiResponse response) {
        // The failure layout is hidden on every success, whatever the request code or data.
        load_fail_ll.setVisibility(View.GONE);
        if (response.requestCode == 10037){
            if (response.data!=null){
                // Results replace the items of dataList, the list passed to the adapter in
                // setupViews, so a refresh shows no item twice.
                dataList.clear();
                dataList.addAll((List<HomeAllBean.HomeBottom>) response.data);
                videoAdapter.notifyDataSetChanged();
            }

        }
        // The refresh ends and loading is hidden even when data is null or the code is not 10037,
        // so the spinner stops after any successful reply.
        live_refresh.finishRefresh();
        hideLoading();
    }

    @Override
    public void onFailure(ApiResponse response) {
        // dataList is left as it was, so items from an earlier success stay in the adapter.
        hideLoading();
        live_refresh.finishRefresh();
        load_fail_ll.setVisibility(View.VISIBLE);
    }
}
