/*
 * Stand-in for BGARecyclerViewAdapter of the BGA adapter library, which no registry here serves:
 * only the members that the app calls. Each row is the item layout, filled by the subclass's
 * fillData from the list given to setData.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ViewHolder> {

    protected Context mContext;
    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mContext = recyclerView.getContext();
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Shows this list; the caller notifies the change.
     */
    public void setData(List<M> data) {
        // The list is only stored here, unlike the library, whose setData also calls
        // notifyDataSetChanged.
        this.data = data;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        ViewHolder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }
}
