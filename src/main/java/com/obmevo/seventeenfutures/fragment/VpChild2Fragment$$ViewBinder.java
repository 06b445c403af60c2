/*
 * Binds the refresh layout and list of a VpChild2Fragment from the shared layout ids, failing at
 * bind time with the quoted description when either is missing, and clears both fields in unbind.
 */
package com.obmevo.seventeenfutures.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obmevo.seventeenfutures.R;

public class VpChild2Fragment$$ViewBinder<T extends VpChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpchild_refresh1, "field 'live_refresh'");
    target.live_refresh = finder.castView(view, R.id.vpchild_refresh1, "field 'live_refresh'");
    view = finder.findRequiredView(source, R.id.stickyContentView1, "field 'stickyContentView'");
    target.stickyContentView = finder.castView(view, R.id.stickyContentView1, "field 'stickyContentView'");
  }

  @Override public void unbind(T target) {
    target.live_refresh = null;
    target.stickyContentView = null;
  }
}
