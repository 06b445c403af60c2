/*
 * Looks up the message detail screen's four text views in a source view or activity and stores
 * each in the matching field of the target. It also sends debounced clicks on the back button to
 * the target's onClick.
 */
package com.obmevo.seventeenfutures.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmevo.seventeenfutures.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so bind never returns with one of these fields unset.
    view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
    target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
    view = finder.findRequiredView(source, R.id.message_detail_title, "field 'message_detail_title'");
    target.message_detail_title = finder.castView(view, R.id.message_detail_title, "field 'message_detail_title'");
    view = finder.findRequiredView(source, R.id.message_detail_time, "field 'message_detail_time'");
    target.message_detail_time = finder.castView(view, R.id.message_detail_time, "field 'message_detail_time'");
    view = finder.findRequiredView(source, R.id.message_detail_content, "field 'message_detail_content'");
    target.message_detail_content = finder.castView(view, R.id.message_detail_content, "field 'message_detail_content'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the back button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.title_name = null;
    target.message_detail_title = null;
    target.message_detail_time = null;
    target.message_detail_content = null;
  }
}
