/*
 * Binds GuiJInShuBean.Data entries to guijinshu_item rows with title and content text. Tapping a
 * row starts NewsDetailsActivity with the entry's URL and type "2".
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.GuiJInShuBean;

/**
 * 贵金属
 */
public class GuiJInShuAdapter extends BGARecyclerViewAdapter<GuiJInShuBean.Data> {

    /**
     * Used only to start the detail screen from the click handler.
     */
    Context context;

    public GuiJInShuAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.guijinshu_item);
        this.context = context;
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, GuiJInShuBean.Data data) {
        // Text only; this row layout gets no image.
        viewHolder.getTextView(R.id.guijinshu_item_title).setText(data.getTitle());
        viewHolder.getTextView(R.id.guijinshu_item_content).setText(data.getContent());

        viewHolder.getView(R.id.guijinshu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same extras as the home news lists: the URL under "news_detail" and
                // "2" under "type".
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", data.getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });

    }
}
