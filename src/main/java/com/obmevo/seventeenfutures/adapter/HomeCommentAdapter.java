/*
 * Shared list row for HomeBean.Bottom news items. It hides the thumbnail when there is no image
 * URL; otherwise it loads the image with a corner radius of 5. It then fills title, content, time
 * and page views, and opens NewsDetailsActivity on tap. Two constructors let the list live in a
 * fragment or an activity, and whichever one is passed becomes the owner of the image load.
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
 * 每个fragment下面的点头列表，通用
 */
public class HomeCommentAdapter extends BGARecyclerViewAdapter<HomeBean.Bottom> {

    /**
     * Builds the corner transform and starts the detail screen, whichever constructor was used.
     */
    Context context;
    Activity activity;

    /**
     * Set only by the fragment constructor; the activity constructor leaves it null, and activity
     * is null after the fragment constructor.
     */
    Fragment fragment;

    public HomeCommentAdapter(RecyclerView recyclerView, Context context, Fragment fragment) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.fragment = fragment;
    }

    public HomeCommentAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, HomeBean.Bottom bean) {
        // Only a null image hides the view; an empty string still goes to the loader.
        if (bean.getImg() == null) {
            viewHolder.getImageView(R.id.comment_item_img).setVisibility(View.GONE);
        } else {
            // The fragment is checked first, and the activity only when there is no fragment. If
            // both are null, neither branch runs and the image view keeps the visibility from its
            // previous bind.
            if (fragment != null) {
                viewHolder.getImageView(R.id.comment_item_img).setVisibility(View.VISIBLE);
                ImageLoader.loadWithTransform(fragment, new RoundCornerTransform(context, 5), bean.getImg(),
                        viewHolder.getImageView(R.id.comment_item_img), R.mipmap.bg_default);
            } else if (activity != null){
                viewHolder.getImageView(R.id.comment_item_img).setVisibility(View.VISIBLE);
                ImageLoader.loadWithTransform(activity, new RoundCornerTransform(context, 5), bean.getImg(),
                        viewHolder.getImageView(R.id.comment_item_img), R.mipmap.bg_default);
            }

        }

        viewHolder.getTextView(R.id.comment_item_title).setText(bean.getTitle());
        viewHolder.getTextView(R.id.comment_item_content).setText(bean.getContent());
        viewHolder.getTextView(R.id.comment_item_time).setText(bean.getTime());
        // The view named comment_item_from receives the page view count.
        viewHolder.getTextView(R.id.comment_item_from).setText(bean.getPageviews());

        viewHolder.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the item's URL with type "2", the same value the other home lists send.
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", bean.getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });

    }
}
