/*
 * Binds the feed screen's seven views, looked up by id, into the matching Friend_circle fields,
 * and clears them again on unbind. ButterKnife.bind(this) in Friend_circle.onCreate runs bind
 * right after setContentView, so every id used here must exist in the friend_circle layout.
 */
package com.pelvarex.launcher.blog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.view.ItemListview;

public class Friend_circle$$ViewBinder<T extends Friend_circle> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails when the id is absent, and is then cast
   * to the field's declared type. The quoted text names the field in that failure message. Field
   * names do not always match ids: lv_friend_msg comes from R.id.lv_main and siv_head from
   * R.id.siv_img.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lv_friend_msg'");
    target.lv_friend_msg = (ItemListview) finder.castView(view, R.id.lv_main, "field 'lv_friend_msg'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'mPullToRefreshScrollView'");
    target.mPullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(view, R.id.pull_refresh_scrollview, "field 'mPullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.siv_img, "field 'siv_head'");
    target.siv_head = (SquareImageView) finder.castView(view, R.id.siv_img, "field 'siv_head'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.iv_mtopimg, "field 'iv_mtopimg'");
    target.iv_mtopimg = (ImageView) finder.castView(view, R.id.iv_mtopimg, "field 'iv_mtopimg'");
  }

  /**
   * Nulls every bound field so the activity no longer holds these views; any use after this sees
   * null.
   */
  @Override public void unbind(T target) {
    target.lv_friend_msg = null;
    target.username = null;
    target.container = null;
    target.mPullToRefreshScrollView = null;
    target.siv_head = null;
    target.ll_all = null;
    target.iv_mtopimg = null;
  }
}
