/*
 * Fills the video list screen's recycler, refresh layout, failure layout and title fields from a
 * source view or activity. It also routes debounced back-button clicks to the target's onClick.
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

public class MoreVidelActivity$$ViewBinder<T extends MoreVidelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_recycle, "field 'live_recycle'");
    target.live_recycle = finder.castView(view, R.id.live_recycle, "field 'live_recycle'");
    view = finder.findRequiredView(source, R.id.live_refresh, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.live_refresh, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.load_fail_ll, "field 'load_fail_ll'");
    target.load_fail_ll = finder.castView(view, R.id.load_fail_ll, "field 'load_fail_ll'");
    // The layout id title_name is stored in the field titleName, and the description string used
    // in error messages names that field.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // The back button is looked up as required, so binding fails with an error if its id is
    // absent.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the four view fields; the back button listener stays attached.
   */
  @Override public void unbind(T target) {
    target.live_recycle = null;
    target.live_refresh = null;
    target.load_fail_ll = null;
    target.titleName = null;
  }
}
