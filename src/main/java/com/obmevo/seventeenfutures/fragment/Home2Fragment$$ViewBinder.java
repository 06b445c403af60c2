/*
 * Copies the three views of Home2Fragment's layout into its fields and clears them again. bind
 * looks each view up by id in source, casts it to the field's type and assigns it. ButterKnife
 * fails the bind, naming the quoted field, if a view is missing or has the wrong type.
 */
package com.obmevo.seventeenfutures.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.obmevo.seventeenfutures.R;
import com.stx.xhb.xbanner.XBanner;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_new_bannar, "field 'home_new_bannar'");
    target.home_new_bannar = finder.castView(view, R.id.home_new_bannar, "field 'home_new_bannar'");
    view = finder.findRequiredView(source, R.id.home_new_tb, "field 'home_new_tb'");
    target.home_new_tb = finder.castView(view, R.id.home_new_tb, "field 'home_new_tb'");
    view = finder.findRequiredView(source, R.id.home_new_vp, "field 'home_new_vp'");
    target.home_new_vp = finder.castView(view, R.id.home_new_vp, "field 'home_new_vp'");
  }

  /**
   * Nulls each field so the fragment stops holding its views.
   */
  @Override public void unbind(T target) {
    target.home_new_bannar = null;
    target.home_new_tb = null;
    target.home_new_vp = null;
  }
}
