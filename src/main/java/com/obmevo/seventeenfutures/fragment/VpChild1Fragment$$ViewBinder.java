/*
 * Binds the four views of a VpChild1Fragment by id into its fields, failing at bind time with the
 * quoted description if any id is absent, and clears the same four fields in unbind.
 */
package com.obmevo.seventeenfutures.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;

public class VpChild1Fragment$$ViewBinder<T extends VpChild1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.vpchild_refresh1, "field 'live_refresh'");
    // vpchild_refresh1 and stickyContentView1 are also bound by VpChild2Fragment's binder, since
    // both fragments inflate the same layout.
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
    view = finder.findRequiredView(source, R.id.vp1_tv, "field 'vp1_tv'");
    target.vp1_tv = finder.castView(view, R.id.vp1_tv, "field 'vp1_tv'");
    view = finder.findRequiredView(source, R.id.all_progress, "field 'all_progress'");
    target.all_progress = finder.castView(view, R.id.all_progress, "field 'all_progress'");
  }

  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.stickyContentView = null;
    target.vp1_tv = null;
    target.all_progress = null;
  }
}
