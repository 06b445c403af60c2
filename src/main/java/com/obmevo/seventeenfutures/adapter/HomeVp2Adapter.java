/*
 * BGA adapter that renders fixed home news HomeBean.Bottom items in vp2_item rows. Each row gets a
 * thumbnail with corner radius 5 when an image exists, plus title, content, time and page views
 * followed by " 阅读". Tapping a row opens NewsDetailsActivity with type "2". The image load is tied
 * to the fragment passed to the constructor.
 */
package com.obmevo.seventeenfutures.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;
import com.obmevo.seventeenfutures.utils.image.RoundCornerTransform;

/**
 *  首页主流固定新闻 recyclerview
 */
public class HomeVp2Adapter extends BGARecyclerViewAdapter<HomeBean.Bottom> {

    Context context;
    Fragment fragment;
    Activity activity;

    /**
     * The only constructor takes a fragment, which becomes the owner of every image load.
     */
    public HomeVp2Adapter(RecyclerView recyclerView, Context context, Fragment fragment) {
        super(recyclerView, R.layout.vp2_item);
        this.context = context;
        this.fragment = fragment;
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, HomeBean.Bottom bottom) {
        // Only a null image hides the view, and the branches below show it again for recycled
        // rows.
        if (bottom.getImg() == null) {
            viewHolder.getImageView(R.id.vp2_img).setVisibility(View.GONE);
        } else {
            // The fragment is preferred; the activity is checked only when the fragment is null.
            // With neither set, the view keeps its previous visibility.
            if (fragment != null) {
                viewHolder.getImageView(R.id.vp2_img).setVisibility(View.VISIBLE);
                ImageLoader.loadWithTransform(fragment, new RoundCornerTransform(context, 5), bottom.getImg(),
                        viewHolder.getImageView(R.id.vp2_img), R.mipmap.bg_default);
            } else if (activity != null){
                viewHolder.getImageView(R.id.vp2_img).setVisibility(View.VISIBLE);
                ImageLoader.loadWithTransform(activity, new RoundCornerTransform(context, 5), bottom.getImg(),
                        viewHolder.getImageView(R.id.vp2_img), R.mipmap.bg_default);
            }

        }

        viewHolder.getTextView(R.id.vp2_item_title).setText(bottom.getTitle());
        viewHolder.getTextView(R.id.vp2_item_content).setText(bottom.getContent());
        viewHolder.getTextView(R.id.vp2_item_time).setText(bottom.getTime());
        // Writes the page view count, a space and 阅读 into the view named vp2_item_from.
        viewHolder.getTextView(R.id.vp2_item_from).setText(bottom.getPageviews() + " 阅读");

        viewHolder.getView(R.id.vp2_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the URL under "news_detail" with type "2", the same as HomeCommentAdapter.
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", bottom.getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });

    }

}
