/*
 * Q&A rows that always show the question, time and nickname, and show the answer only while the
 * bean's selected flag is set. Tapping a row flips that flag on the bean and asks for the row to
 * be rebound. The expanded state therefore lives in the data and survives recycling.
 */
package com.obmevo.seventeenfutures.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.bean.WendaBean;

/**
 * 问答
 */
public class WendaAdapter extends BGARecyclerViewAdapter<WendaBean> {


    public WendaAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.wenda);
    }


    @Override
    protected void fillData(BGAViewHolderHelper viewHolder, int position, WendaBean wendaBean) {
        viewHolder.getTextView(R.id.wenda_question).setText(wendaBean.getTitle());
        viewHolder.getTextView(R.id.wenda_time).setText(wendaBean.getTime());
        viewHolder.getTextView(R.id.wenda_from).setText(wendaBean.getNickname());
        // getAnswer() must not return null, or binding throws.
        viewHolder.getTextView(R.id.wenda_answer).setText(wendaBean.getAnswer().getContent());

        // Both visibility and the TextView's selected state follow the flag, so a recycled row
        // never keeps another item's expansion.
        if (wendaBean.isSelected()) {
            viewHolder.getTextView(R.id.wenda_answer).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.wenda_answer).setSelected(true);
        } else {
            viewHolder.getTextView(R.id.wenda_answer).setVisibility(View.GONE);
            viewHolder.getTextView(R.id.wenda_answer).setSelected(false);
        }
        viewHolder.getView(R.id.wenda_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wendaBean.isSelected()) {
                    wendaBean.setSelected(false);
                } else {
                    wendaBean.setSelected(true);
                }
                // Rebinds this row, which reruns the visibility branch above using the position
                // captured at this bind.
                notifyItemChanged(position);
            }
        });

    }

}
