/*
 * Binds the news list screen's title, recycler, refresh layout and failure views from a source
 * view or activity. Debounced clicks on both the retry button and the back button go to the
 * target's single onClick, which tells them apart by view id.
 */
package com.obmevo.seventeenfutures.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmevo.seventeenfutures.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    // load_fail_tv is also required, so a layout without it makes bind fail with an error naming
    // that field.
    view = finder.findRequiredView(source, R.id.load_fail_tv, "field 'load_fail_tv'");
    target.load_fail_tv = finder.castView(view, R.id.load_fail_tv, "field 'load_fail_tv'");
    // The retry button is looked up only to attach a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.load_fail_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five view fields; both click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.live_recycle = null;
    target.live_refresh = null;
    target.load_fail_ll = null;
    target.load_fail_tv = null;
  }
}
