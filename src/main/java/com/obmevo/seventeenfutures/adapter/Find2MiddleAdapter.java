/*
 * Shows each Find2MiddleBean in a find2_middle row with its title and a bundled image, and opens
 * HomeBtnActivity for that entry when the row is tapped. The image is an Android resource id set
 * as the view's background, so nothing is fetched over the network.
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.HomeBtnActivity;
import com.obmevo.seventeenfutures.bean.Find2MiddleBean;

/**
 * 点头
 */
public class Find2MiddleAdapter extends BGARecyclerViewAdapter<Find2MiddleBean> {

    /**
     * Used only by the row click handler, to start HomeBtnActivity.
     */
    Context context;

    public Find2MiddleAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.find2_middle);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, Find2MiddleBean bean) {
        viewHolder.getTextView(R.id.find2_middle_tv).setText(bean.getTitle());
        viewHolder.getImageView(R.id.find2_middle_img).setBackgroundResource(bean.getImg());

        viewHolder.getView(R.id.find2_middle_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and channel number travel as the "title" and "channelNumber" extras.
                // The listener is replaced on every bind, so a recycled row opens the entry it
                // currently shows.
                context.startActivity(new Intent(context, HomeBtnActivity.class)
                        .putExtra("title", bean.getTitle())
                        .putExtra("channelNumber", bean.getChannel()));
            }
        });

    }
}
