/*
 * Shows each commentary's author name, time and title in a futures_commentary_item row, and opens
 * its URL in NewsDetailsActivity when the row is tapped. Unlike most adapters here, it keeps no
 * context or activity field of its own.
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.FuturesCommentaryBean;

/**
 * 期货评论
 */
public class FuturesCommentaryAdapter extends BGARecyclerViewAdapter<FuturesCommentaryBean.FuturesCommentary> {

    /**
     * No context is passed in. The click handler below uses mContext, the base adapter's context.
     */
    public FuturesCommentaryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.futures_commentary_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, FuturesCommentaryBean.FuturesCommentary comment) {
        // These rows are text only; no image is loaded.
        viewHolder.getTextView(R.id.futures_commentary_item_name).setText(comment.getName());
        viewHolder.getTextView(R.id.futures_commentary_item_time).setText(comment.getTime());
        viewHolder.getTextView(R.id.futures_commentary_item_title).setText(comment.getTitle());
        viewHolder.getView(R.id.futures_commentary_item_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commentary's URL is sent as "news_detail" with "1" as "type".
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("news_detail", comment.getUrl());
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });
    }
}
