/*
 * Shows a grid of seven currency shortcuts above a news-flash list that supports pull-to-refresh
 * and load-more. createView binds the views, and initViews wires the adapters and the gesture
 * listeners. loadData then fills the grid from fixed arrays and requests the first page of the
 * list. List requests go through RequestManager with code 10012 and come back to onSuccess or
 * onFailure, which end the active gesture and hand the items to showLives, with maxId as the
 * paging cursor they share.
 */
package com.obmevo.seventeenfutures.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.View.LoadingDialog;
import com.obmevo.seventeenfutures.adapter.Find2MiddleAdapter;
import com.obmevo.seventeenfutures.adapter.LiveAdapter;
import com.obmevo.seventeenfutures.base.BaseFragment;
import com.obmevo.seventeenfutures.bean.Find2MiddleBean;
import com.obmevo.seventeenfutures.bean.InformationLiveBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.net.RequestParams;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements ItemCallback {

    @Bind(R.id.home_hb_recycler)
    RecyclerView homeHbRecycler;
    @Bind(R.id.home_kx_recycler)
    RecyclerView homeKxRecycler;
    @Bind(R.id.find2_refresh)
    SmartRefreshLayout find2Refresh;
    Context context;
    LoadingDialog loadingDialog;
    private Find2MiddleAdapter hbAdapter;
    private GridLayoutManager hbLayoutManager;
    private LinearLayoutManager kxLayoutManager;
    private LiveAdapter kxAdapter;
    /**
     * Paging cursor sent with every list request. "0" asks for the first page, and each successful
     * response replaces it with the maxid it reports: if a page reports 500, the next load-more
     * sends 500.
     */
    String maxId = "0";
    /**
     * currencyNames, currencyIds and currencyIcons are parallel arrays. initHbData loops over
     * currencyIcons.length, so the other two need at least seven entries.
     */
    private String currencyNames[] = {"人民币", "美元", "欧元", "英镑", "澳元", "韩元", "日元"};
    private String currencyIds[] = {"371", "372", "375", "373", "377", "2442", "374"};
    private int currencyIcons[] = {R.mipmap.rmb, R.mipmap.my, R.mipmap.oy, R.mipmap.yb, R.mipmap.ay, R.mipmap.hy,
            R.mipmap.ry};
    /**
     * When the queued message is handled, shows the loading dialog centred over the list. loadData
     * posts that message 100 ms after the load starts.
     */
    private Handler showLoadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.showAtLocation(homeKxRecycler, Gravity.CENTER, 0, 0);
        }
    };
    private List<InformationLiveBean.LiveDetail> liveDetails = new ArrayList<>();
    private List<Find2MiddleBean> hbItems = new ArrayList<>();

    @Override
    protected void loadData() {
        if (loadingDialog != null) {
            showLoadingHandler.sendEmptyMessageDelayed(0, 100);
        }
        // initHbData uses hbAdapter, and initViews creates hbAdapter, so createView must run
        // before loadData. loadingDialog also comes from initViews, so without it no dialog is
        // queued.
        initHbData();
        loadLives(0);
    }

    private void initHbData() {
        for (int i = 0; i < currencyIcons.length; i++) {
            hbItems.add(new Find2MiddleBean(currencyNames[i], currencyIds[i], currencyIcons[i]));
        }
        hbAdapter.setData(hbItems);
        hbAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find2, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(getActivity());
        // Four columns lay the seven currencies out as a row of four above a row of three.
        hbLayoutManager = new GridLayoutManager(context, 4);
        homeHbRecycler.setLayoutManager(hbLayoutManager);
        hbAdapter = new Find2MiddleAdapter(homeHbRecycler, context);
        homeHbRecycler.setAdapter(hbAdapter);
        kxAdapter = new LiveAdapter(homeKxRecycler);
        kxAdapter.setData(liveDetails);
        kxLayoutManager = new LinearLayoutManager(context);
        homeKxRecycler.setLayoutManager(kxLayoutManager);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // its parents.
        homeKxRecycler.setNestedScrollingEnabled(false);
        homeKxRecycler.setAdapter(kxAdapter);
        find2Refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current maxId, which is the cursor from the last successful
                // response.
                loadLives(1);
            }
        });

        find2Refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting maxId to "0" asks for the first page again, and loadType 0 makes
                // showLives replace the list.
                maxId = "0";
                loadLives(0);
            }
        });
    }

    private void loadLives(int tag) {
        Map<String, String> map = RequestParams.liveParams(maxId);
        // The tag comes back as response.loadType: 0 replaces the list and 1 appends to it.
        RequestManager.getInstance().request(context, map, this, 10012, 2, tag);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // 对话框消失
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // 直播控件停止刷新
        if (response.requestCode == 10012 && response.data != null) {
            if (response.loadType == 0) { // 下拉刷新
                InformationLiveBean informationLiveBean = (InformationLiveBean) response.data;
                // For code 10012 the data must be an InformationLiveBean. Its maxid becomes the
                // new cursor before the items are shown.
                maxId = informationLiveBean.getMaxid();
                showLives(informationLiveBean.getList(), 0);
                find2Refresh.finishRefresh();
            } else if (response.loadType == 1) { // 加载更多
                InformationLiveBean informationLiveBean = (InformationLiveBean) response.data;
                maxId = informationLiveBean.getMaxid();
                showLives(informationLiveBean.getList(), 1);
                find2Refresh.finishLoadMore();
            }
        } else if (response.requestCode == 10012) {
            // Null data ends the gesture too.
            if (response.loadType == 0) {
                find2Refresh.finishRefresh();
            } else {
                find2Refresh.finishLoadMore();
            }
        }
    }

    /**
     * Runs for any failed request, whatever its request code. It dismisses the dialog, ends the
     * gesture that matches loadType and shows a toast asking the user to retry.
     */
    @Override
    public void onFailure(ApiResponse response) {
        // 对话框消失
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Any non-zero loadType is treated as a load-more failure.
        if (response.loadType == 0) {
            find2Refresh.finishRefresh();
        } else {
            find2Refresh.finishLoadMore();
        }
        ToastUtils.show(getActivity(), "网络较差，请刷新重试！");
    }

    private void showLives(List<InformationLiveBean.LiveDetail> lives, int tag) {
        // With loadType 0, an empty or null result leaves the old list on screen. A non-empty
        // result replaces the list and scrolls back to the top.
        if (tag == 0) {
            if (lives != null && lives.size() > 0) {
                liveDetails.clear();
                liveDetails.addAll(lives);
                kxAdapter.setData(liveDetails);
                kxAdapter.notifyDataSetChanged();
                homeKxRecycler.scrollToPosition(0);
            }
        } else {
            // With loadType 1, the items are appended after those already shown. An empty or null
            // result only shows a no-more-data toast.
            if (lives != null && lives.size() > 0) {
                liveDetails.addAll(lives);
                kxAdapter.setData(liveDetails);
                kxAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.show("没有更多数据");
            }
        }
    }
}
