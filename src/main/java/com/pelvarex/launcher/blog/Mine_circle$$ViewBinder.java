/*
 * Copies six views from the inflated Mine_circle layout into the activity's annotated fields by
 * resource id, and unbind clears those fields again. ButterKnife.bind(activity) finds this class
 * by the target's class name plus "$$ViewBinder" and calls bind with the activity as source.
 */
package com.pelvarex.launcher.blog;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class Mine_circle$$ViewBinder<T extends Mine_circle> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source lacks the id, and its message names the quoted field.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_mtopimg, "field 'iv_mtopimg'");
    target.iv_mtopimg = finder.castView(view, R.id.iv_mtopimg, "field 'iv_mtopimg'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'mPullToRefreshScrollView'");
    target.mPullToRefreshScrollView = finder.castView(view, R.id.pull_refresh_scrollview, "field 'mPullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.siv_img, "field 'siv_head'");
    target.siv_head = finder.castView(view, R.id.siv_img, "field 'siv_head'");
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lv_friend_msg'");
    target.lv_friend_msg = finder.castView(view, R.id.lv_main, "field 'lv_friend_msg'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.ll_nodata_tips, "field 'll_nodata_tips'");
    target.ll_nodata_tips = finder.castView(view, R.id.ll_nodata_tips, "field 'll_nodata_tips'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields that bind set.
    target.iv_mtopimg = null;
    target.mPullToRefreshScrollView = null;
    target.siv_head = null;
    target.lv_friend_msg = null;
    target.username = null;
    target.ll_nodata_tips = null;
  }
}
