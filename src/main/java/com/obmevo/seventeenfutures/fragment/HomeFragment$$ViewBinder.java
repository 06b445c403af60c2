/*
 * Copies the two RecyclerViews and the SmartRefreshLayout of HomeFragment's layout into its fields
 * and clears them again. bind finds each view by id in source and casts it to the field's type.
 * ButterKnife aborts the bind, naming the quoted field, when a view is missing or mismatched.
 */
package com.obmevo.seventeenfutures.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_hb_recycler, "field 'homeHbRecycler'");
    target.homeHbRecycler = finder.castView(view, R.id.home_hb_recycler, "field 'homeHbRecycler'");
    view = finder.findRequiredView(source, R.id.home_kx_recycler, "field 'homeKxRecycler'");
    target.homeKxRecycler = finder.castView(view, R.id.home_kx_recycler, "field 'homeKxRecycler'");
    view = finder.findRequiredView(source, R.id.find2_refresh, "field 'find2Refresh'");
    target.find2Refresh = finder.castView(view, R.id.find2_refresh, "field 'find2Refresh'");
  }

  /**
   * Drops the fragment's references to these views.
   */
  @Override public void unbind(T target) {
    target.homeHbRecycler = null;
    target.homeKxRecycler = null;
    target.find2Refresh = null;
  }
}
