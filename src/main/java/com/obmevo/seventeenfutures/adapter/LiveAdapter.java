/*
 * Shows each live entry's time and title in a live_item row, with no image and no click handling.
 */
package com.obmevo.seventeenfutures.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.bean.InformationLiveBean;

public class LiveAdapter extends BGARecyclerViewAdapter<InformationLiveBean.LiveDetail> {

    public LiveAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.live_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, InformationLiveBean.LiveDetail liveDetail) {
        // The row's content view receives the entry's title.
        viewHolder.getTextView(R.id.live_time).setText(liveDetail.getTime());
        viewHolder.getTextView(R.id.live_content).setText(liveDetail.getTitle());
    }
}
