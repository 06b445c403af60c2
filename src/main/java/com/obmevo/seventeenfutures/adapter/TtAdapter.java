/*
 * Fills comment_item rows from TtBean.TtDetail only when type is "1". Such a row gets a rounded
 * thumbnail, the title, a slice of the publish time and a random read count, and tapping it opens
 * NewsDetailsActivity by news id. For any other type, rows bind nothing and taps do nothing.
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.TtBean;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;
import com.obmevo.seventeenfutures.utils.image.RoundCornerTransform;

import java.util.Random;

/**
 * 头条
 */
public class TtAdapter extends BGARecyclerViewAdapter<TtBean.TtDetail>{

    Context context;
    /**
     * "1" is the only value this adapter acts on.
     */
    String type;
    Fragment fragment;

    public TtAdapter(RecyclerView recyclerView, Context context, String type) {
        super(recyclerView, R.layout.comment_item);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, TtBean.TtDetail bean) {
        if ("1".equals(type)) {
            // Here ImageLoader receives the context as owner, not a fragment or activity.
            ImageLoader.loadWithTransform(context, new RoundCornerTransform(context, 5), bean.getImage(),
                    viewHolder.getImageView(R.id.comment_item_img), R.mipmap.bg_default);

            viewHolder.getTextView(R.id.comment_item_title).setText(bean.getNewsTitle());
            // Characters 5 to 15 are kept, eleven in all. For a "yyyy-MM-dd HH:mm:ss" string this
            // yields "MM-dd HH:mm". A string shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            viewHolder.getTextView(R.id.comment_item_time).setText(bean.getPublishTime().substring(5,16));
            // A new number is drawn on each bind, so a row can show a different count after it
            // scrolls away and back.
            viewHolder.getTextView(R.id.comment_item_from).setText(""+randomViews());
        }

        viewHolder.getView(R.id.comment_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    Intent intent = new Intent(context, NewsDetailsActivity.class);
                    // Passes the news id instead of a URL, with type "3".
                    intent.putExtra("news_detail", bean.getId());
                    intent.putExtra("type", "3");
                    context.startActivity(intent);
                }
            }
        });
    }



    private int randomViews() {
        // nextInt(990) gives 0..989, and % 990 leaves that unchanged, so the count is 1..990.
        return 1 + new Random().nextInt(999 - 9) % (999 - 9);
    }


}
