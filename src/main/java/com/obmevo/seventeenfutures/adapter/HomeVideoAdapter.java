/*
 * Plain RecyclerView adapter that gives each HomeAllBean.HomeBottom a JzvdStd player row. Each
 * player is set up with the item's video URL and title in normal window mode, and its thumbnail is
 * loaded from the item's image URL. There is only one view type, so onCreateViewHolder ignores
 * viewType and onBindViewHolder casts every holder to VideoViewHolder.
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.bean.HomeAllBean;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;

import java.util.List;

/**
 * video
 */
public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed to the constructor; getItemCount reads its size, so it must not be null.
     */
    List<HomeAllBean.HomeBottom> items;
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    public HomeVideoAdapter(List<HomeAllBean.HomeBottom> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout_ attributes of video_item are not applied to the
        // inflated view.
        View itemView = LayoutInflater.from(context).inflate(R.layout.video_item, null);
        return new VideoViewHolder(itemView);
    }

    public void bindVideoViewHolder(VideoViewHolder holder, int position) {
        // setUp runs on every bind, so a recycled player is pointed at the new item's video rather
        // than the old one.
        holder.videoPlayer.setUp(items.get(position).getUrl(), items.get(position).getTitle(), Jzvd.SCREEN_WINDOW_NORMAL);
        ImageLoader.load(context, items.get(position).getImg(), holder.videoPlayer.thumbImageView);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once when the holder is created and reused for every later bind.
         */
        JzvdStd videoPlayer;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.videoplayer);
        }
    }

}
