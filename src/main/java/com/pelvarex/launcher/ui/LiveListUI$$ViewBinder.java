/*
 * Binds the activity's pull-to-refresh list field to the view with id live_list, failing through
 * the finder if that view is missing or of another type, and clears the field again on unbind.
 */
package com.pelvarex.launcher.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.R;

public class LiveListUI$$ViewBinder<T extends com.pelvarex.launcher.ui.LiveListUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_list, "field 'live_list'");
    target.live_list = (PullToRefreshListView) finder.castView(view, R.id.live_list, "field 'live_list'");
  }

  @Override public void unbind(T target) {
    target.live_list = null;
  }
}
