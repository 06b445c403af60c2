/*
 * Fills futures_item rows with a FuturesBean's title, source and time, shows at most one rounded
 * thumbnail, and opens NewsDetailsActivity with the item's URL when the row is tapped. ImageLoader
 * is bound to the activity passed in. The context builds the RoundCornerTransform and starts the
 * detail screen.
 */
package com.obmevo.seventeenfutures.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.FuturesBean;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;
import com.obmevo.seventeenfutures.utils.image.RoundCornerTransform;

/**
 * 期货
 */
public class FuturesAdapter extends BGARecyclerViewAdapter<FuturesBean> {

    Context context;
    /**
     * Passed to ImageLoader as the owner of each image load, separate from context.
     */
    Activity activity;

    public FuturesAdapter(RecyclerView recyclerView, Context context, Activity activity) {
        super(recyclerView, R.layout.futures_item);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, FuturesBean bean) {
        viewHolder.getTextView(R.id.futures_item_title).setText(bean.getTitle());
        viewHolder.getTextView(R.id.futures_item_from).setText(bean.getSource());
        viewHolder.getTextView(R.id.futures_item_time).setText(bean.getCtime());
        // Only the first picture is shown; an empty list hides the image view, and a recycled row
        // shows it again. getAllPics() must not return null, or this throws.
        if (bean.getAllPics().getPics().size() == 0) {
            viewHolder.getImageView(R.id.futures_item_img).setVisibility(View.GONE);
        } else {
            viewHolder.getImageView(R.id.futures_item_img).setVisibility(View.VISIBLE);
            // The corner radius here is 4, where the home lists use 5.
            ImageLoader.loadWithTransform(activity, new RoundCornerTransform(context, 4),
                    bean.getAllPics().getPics().get(0).getImgurl(),
                    viewHolder.getImageView(R.id.futures_item_img), R.mipmap.bg_default);
        }
        // Set again on every bind, so the listener always captures the bean that the row is
        // currently showing.
        viewHolder.getView(R.id.futures_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article URL goes under "news_detail" with "4" under "type". The other
                // adapters here use the same keys with "1", "2" or "3".
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                intent.putExtra("news_detail", bean.getURL());
                intent.putExtra("type", "4");
                context.startActivity(intent);
            }
        });
    }
}
