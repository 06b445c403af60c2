/*
 * Shows one channel's list as a paged RecyclerView inside a pull-to-refresh layout. The first
 * load, refresh, load-more and the retry text all call requestData with type 0 or 1 and the
 * current page, and RequestManager answers through onSuccess or onFailure, which fold the result
 * into the shared items list and end the gesture. page is the only paging state: refresh sets it
 * to 1, load-more raises it before asking, and every empty or failed load-more lowers it again.
 * viewType decides whether load-more and nested scrolling stay on.
 */
package com.obmevo.seventeenfutures.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.adapter.HomeVp1Adapter;
import com.obmevo.seventeenfutures.base.BaseFragment;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.callback.ItemCallback;
import com.obmevo.seventeenfutures.net.ApiResponse;
import com.obmevo.seventeenfutures.net.RequestManager;
import com.obmevo.seventeenfutures.net.RequestParams;
import com.obmevo.seventeenfutures.utils.SpaceItemDecoration;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class VpChild1Fragment extends BaseFragment implements ItemCallback {
    @Bind(R.id.vpchild_refresh1)
    SmartRefreshLayout live_refresh;
    @Bind(R.id.stickyContentView1)
    RecyclerView stickyContentView;
    @Bind(R.id.vp1_tv)
    TextView vp1_tv;
    @Bind(R.id.all_progress)
    ProgressBar all_progress;
    private LinearLayoutManager layoutManager;
    private HomeVp1Adapter adapter;
    /**
     * Both constructor arguments feed every request and initViews; nothing else sets them.
     */
    String channelId;
    /**
     * The page the next request asks for; starts at 1.
     */
    int page = 1;
    /**
     * One list instance handed to the adapter on every update; refresh replaces its contents and
     * load-more appends to it.
     */
    private List<HomeBean.Bottom> items = new ArrayList<>();
    String viewType;

    @SuppressLint("ValidFragment")
    public VpChild1Fragment(String id, String viewType) {
        channelId = id;
        this.viewType = viewType;
    }

    @Override
    protected void loadData() {
        // Shows the progress bar for the first load; onSuccess or onFailure hides it.
        all_progress.setVisibility(View.VISIBLE);
        requestData(0);
    }

    /**
     * Same as the load-more listener, for callers outside the fragment; page rises before the
     * request, so page 1 becomes 2.
     */
    public void loadMore() {
        page++;
        requestData(1);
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
        // onSuccess and onFailure branch on response.loadType using the same 0/1 values
        // passed here. Only request code 10028 is accepted.
        Map<String, String> map = RequestParams.channelPageParams(channelId, page);
        RequestManager.getInstance().request(getActivity(), map, this, 10028, 2, type);
    }

    private void initViews() {
        // viewType "1" turns off load-more and "2" stops the list's nested scrolling; any other
        // value keeps both as they are.
        if ("1".equals(viewType)) {
            live_refresh.setEnableLoadMore(false);
        } else if ("2".equals(viewType)) {
            stickyContentView.setNestedScrollingEnabled(false);
        }
        adapter = new HomeVp1Adapter(getActivity(), viewType, this);
        adapter.setItems(items);
        layoutManager = new LinearLayoutManager(getActivity());
        // Adds spacing between items, passing 10 to SpaceItemDecoration, once per inflated list.
        stickyContentView.addItemDecoration(new SpaceItemDecoration(10));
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
        vp1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry text, shown after a failed refresh, hides itself and asks again with
                // the current page, which that refresh left at 1.
                all_progress.setVisibility(View.VISIBLE);
                vp1_tv.setVisibility(View.GONE);
                requestData(0);
            }
        });
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Successful responses with another request code are ignored, leaving the progress bar and
        // the gesture untouched.
        if (response.requestCode == 10028) {
            vp1_tv.setVisibility(View.GONE);
            all_progress.setVisibility(View.GONE);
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
        all_progress.setVisibility(View.GONE);
        // Only a failed refresh shows the retry view; a failed load-more keeps the list on screen
        // and steps page back, so the next pull asks for the same page again.
        if (response.loadType == 0) {
            vp1_tv.setVisibility(View.VISIBLE);
            live_refresh.finishRefresh();
        } else {
            page--;
            live_refresh.finishLoadMore();
        }
        ToastUtils.show(getActivity(), "网络有点问题，请检查后重试");
    }

    private void addItems(List<HomeBean.Bottom> list, int type) {
        // A refresh with a null or empty list keeps the old items on screen; only a non-empty
        // result replaces them and scrolls back to the top.
        if (type == 0) {
            if (list != null && list.size() > 0) {
                items.clear();
                items.addAll(list);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                stickyContentView.scrollToPosition(0);
            }
        } else {
            // An empty load-more page lowers page once and shows a toast: after asking for page 3
            // and getting nothing, page returns to 2, so the next pull asks for 3 again.
            if (list != null && list.size() > 0) {
                items.addAll(list);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                ToastUtils.show("没有更多数据");
            }
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
