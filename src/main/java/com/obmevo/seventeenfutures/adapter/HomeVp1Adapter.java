/*
 * Hand-built RecyclerView adapter for HomeBean.Bottom news rows in vp1_item. setItems supplies the
 * list after construction, and getItemCount trims it to four rows when type is "1". Each bind
 * shows or hides the rounded thumbnail, fills four text views and wires a tap that opens
 * NewsDetailsActivity. Image loads are tied to the fragment given at construction.
 */
package com.obmevo.seventeenfutures.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.NewsDetailsActivity;
import com.obmevo.seventeenfutures.bean.HomeBean;
import com.obmevo.seventeenfutures.utils.image.ImageLoader;
import com.obmevo.seventeenfutures.utils.image.RoundCornerTransform;

import java.util.List;

public class HomeVp1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is called; getItemCount and bindVp1ViewHolder dereference it, so they
     * throw NullPointerException before then.
     */
    List<HomeBean.Bottom> items;
    Context context;
    Fragment fragment;
    /**
     * Compared only with "1", through the row cap in getItemCount.
     */
    String type;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVp1ViewHolder((Vp1ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVp1ViewHolder(parent, viewType);
    }

    public HomeVp1Adapter(Context context, String type, Fragment fragment) {
        this.context = context;
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Only swaps the reference. If the adapter is already attached, a notify call has to follow
     * before the new list is drawn.
     */
    public void setItems(List<HomeBean.Bottom> items) {
        this.items = items;
    }

    public Vp1ViewHolder createVp1ViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout_ attributes of vp1_item are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.vp1_item, null);
        return new Vp1ViewHolder(itemView);
    }

    public void bindVp1ViewHolder(Vp1ViewHolder holder, int position) {
        // A null image hides the view, and a non-null one shows it again. Setting visibility both
        // ways matters because recycled holders keep the previous row's state.
        if (items.get(position).getImg() != null) {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.loadWithTransform(fragment, new RoundCornerTransform(this.context, 4),
                    items.get(position).getImg(), holder.image, R.mipmap.bg_default);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.title.setText(items.get(position).getTitle());
        // The vp1_item_time view receives the channel, and vp1_item_from receives the time. The
        // views count receives the page views with 阅读 appended.
        holder.time.setText(items.get(position).getChannel());
        holder.from.setText(items.get(position).getTime());
        holder.views.setText(items.get(position).getPageviews() + "阅读");

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailsActivity.class);
                // The list is read at tap time, using the position captured when this row was
                // bound.
                intent.putExtra("news_detail", items.get(position).getUrl());
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });

    }

    // type "1" shows at most 4 items
    @Override
    public int getItemCount() {
        // For example, type "1" with 7 items gives 4 and with 3 items gives 3; any other type with
        // 7 items gives 7.
        return "1".equals(type) && items.size() > 4 ? 4 : items.size();
    }

    /**
     * Holds the view lookups made once in the constructor, so binding does no findViewById calls.
     */
    class Vp1ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, from, views;
        ImageView image;
        RelativeLayout container;

        public Vp1ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vp1_item_title);
            time = itemView.findViewById(R.id.vp1_item_time);
            from = itemView.findViewById(R.id.vp1_item_from);
            views = itemView.findViewById(R.id.vp1_item_views);
            image = itemView.findViewById(R.id.vp1_item_img);
            container = itemView.findViewById(R.id.vp1_ll);
        }
    }

}
