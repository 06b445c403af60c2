/*
 * Shows one channel's list like VpChild1Fragment, but with a LoadingDialog popup instead of an
 * inline progress bar and retry text, and without ever switching load-more off. Refresh and
 * load-more call requestData with type 0 or 1 and the current page; RequestManager answers through
 * onSuccess or onFailure, which dismiss the popup, merge results into the shared items list and
 * end the gesture. page starts at 1, refresh resets it, load-more raises it first, and every empty
 * or failed load-more lowers it again.
 */
package com.obmevo.seventeenfutures.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.adapter.HomeVp2Adapter;
import com.obmevo.seventeenfutures.base.BaseFragment;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.net.RequestParams;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.obmevo.seventeenfutures.View.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChild2Fragment extends BaseFragment implements ItemCallback {
    @Bind(R.id.vpchild_refresh1)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.stickyContentView1)
    RecyclerView stickyContentView;
    private LinearLayoutManager layoutManager;
    private HomeVp2Adapter adapter;
    String channelId;
    /**
     * Created in initViews, so it is null until the view exists; loadData and both callbacks check
     * it before use.
     */
    LoadingDialog loadingDialog2;
    int page = 1;
    private List<HomeBean.Bottom> items = new ArrayList<>();

    @SuppressLint("ValidFragment")
    public VpChild2Fragment(String id) {
        channelId = id;
    }

    @Override
    protected void loadData() {
        // The popup is anchored to the list, so it can only show once the view is inflated;
        // without a dialog the request still goes out.
        if (loadingDialog2 != null) {
            loadingDialog2.showAtLocation(stickyContentView, Gravity.CENTER, 0, 0);
        }
        requestData(0);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vpchild_recycler1, null);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    // type: 0 刷新, 1 加载更多
    private void requestData(int type) {
        Map<String, String> map = RequestParams.channelPageParams(channelId, page);
        // Same request code 10028 and arguments as VpChild1Fragment, so onSuccess filters on that
        // code and loadType brings the 0/1 type back.
        RequestManager.getInstance().request(getActivity(), map, this, 10028, 2, type);
    }

    private void initViews() {
        loadingDialog2 = new LoadingDialog(getActivity());
        // This adapter receives the RecyclerView itself and takes its items through setData; no
        // item decoration is added to this list.
        adapter = new HomeVp2Adapter(stickyContentView, getActivity(), this);
        adapter.setData(items);
        layoutManager = new LinearLayoutManager(getActivity());
        stickyContentView.setLayoutManager(layoutManager);
        stickyContentView.setAdapter(adapter);
        live_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, whatever load-more had reached.
                page = 1;
                requestData(0);
            }
        });
        live_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                requestData(1);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.requestCode == 10028) {
            // Only responses to request code 10028 close the popup here, while onFailure closes it
            // for any failure.
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            // Null data ends the gesture too, and after a load-more steps page back.
            if (response.data != null) {
                if (response.loadType == 0) {
                    addItems((List<HomeBean.Bottom>) response.data, 0);
                    live_refresh.finishRefresh();
                } else if (response.loadType == 1) {
                    addItems((List<HomeBean.Bottom>) response.data, 1);
                    live_refresh.finishLoadMore();
                }
            } else if (response.loadType == 0) {
                live_refresh.finishRefresh();
            } else {
                page--;
                live_refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
        // A failure ends whichever gesture loadType names and shows the same toast; a failed
        // load-more steps page back, so the next pull asks for the same page again.
        if (response.loadType == 0) {
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
        ToastUtils.show(getActivity(), "网络有点问题，请检查后重试");
    }

    private void addItems(List<HomeBean.Bottom> list, int type) {
        // A refresh with a null or empty list keeps the old items; a non-empty one replaces them
        // and scrolls to the top. Load-more appends, or lowers page once and shows a toast when
        // nothing came back, so the next pull repeats that page.
        if (type == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
                stickyContentView.scrollToPosition(0);
            }
        } else {
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
