/*
 * Wires the profile screen's layout into a ProfileFragment. bind looks up each view by id in
 * source, stores the four that back fields on the target, and attaches a click listener that
 * forwards to target.onClick for eight clickable ids. unbind clears only those four fields; the
 * listeners stay on the views until the views themselves are discarded. bind must run before the
 * fragment touches any of these fields, and unbind only after it is done with them.
 */
package com.obmevo.seventeenfutures.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmevo.seventeenfutures.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.me_loginout, "field 'login_out' and method 'onClick'");
    target.login_out = finder.castView(view, R.id.me_loginout, "field 'login_out'");
    // Each listener is a debouncing wrapper, so quick repeated taps are collapsed; target is final
    // so the anonymous listeners can capture it and call onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_name, "field 'me_name'");
    target.me_name = finder.castView(view, R.id.me_name, "field 'me_name'");
    view = finder.findRequiredView(source, R.id.me_touxiang, "field 'me_touxiang' and method 'onClick'");
    target.me_touxiang = finder.castView(view, R.id.me_touxiang, "field 'me_touxiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_login_btn, "field 'me_login_btn' and method 'onClick'");
    target.me_login_btn = finder.castView(view, R.id.me_login_btn, "field 'me_login_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The remaining ids only need a click route, so no field is assigned for them and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.me_message, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_check, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_clearcache, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.me_fenxiang, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulling the fields lets the fragment drop its view references; the fragment must not touch
   * these fields again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.login_out = null;
    target.me_name = null;
    target.me_touxiang = null;
    target.me_login_btn = null;
  }
}
