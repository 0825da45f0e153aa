/*
 * Binds the fourteen views of one feed row into a Friend_Adpter.ViewHolder, and clears them on
 * unbind. The holder's constructor calls ButterKnife.bind(this, view) on a freshly inflated
 * friends_circle_item row. For recycled rows getView reads only these fields through the tag, so
 * each id must exist in that row layout.
 */
package com.pelvarex.launcher.blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.view.ItemListview;
import com.pelvarex.launcher.view.NoScrollGridView;

public class Friend_circle$Friend_Adpter$ViewHolder$$ViewBinder<T extends Friend_circle.Friend_Adpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id with findRequiredView, which fails on a missing view, then casts the view to
   * the field's declared type; the quoted field name appears in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Several ids differ from the field names: friend_liuyan feeds lv_pinglun_content,
    // tv_share_names feeds tv_userzan1, comment_img feeds iv_pinglun, rl_good_comment feeds
    // xianshi_bt_zan, good_img feeds iv_zan and content feeds tv_content. Friend_Adpter.updateItem
    // also looks up friend_liuyan, tv_share_names and zan directly by id, so renaming these ids
    // affects both places.
    view = finder.findRequiredView(source, R.id.friend_liuyan, "field 'lv_pinglun_content'");
    target.lv_pinglun_content = (ItemListview) finder.castView(view, R.id.friend_liuyan, "field 'lv_pinglun_content'");
    view = finder.findRequiredView(source, R.id.tv_share_names, "field 'tv_userzan1'");
    target.tv_userzan1 = (TextView) finder.castView(view, R.id.tv_share_names, "field 'tv_userzan1'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (NoScrollGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.comment_img, "field 'iv_pinglun'");
    target.iv_pinglun = (ImageView) finder.castView(view, R.id.comment_img, "field 'iv_pinglun'");
    view = finder.findRequiredView(source, R.id.rl_good_comment, "field 'xianshi_bt_zan'");
    target.xianshi_bt_zan = (RelativeLayout) finder.castView(view, R.id.rl_good_comment, "field 'xianshi_bt_zan'");
    view = finder.findRequiredView(source, R.id.bt_pinglun, "field 'bt_pinglun'");
    target.bt_pinglun = (ImageView) finder.castView(view, R.id.bt_pinglun, "field 'bt_pinglun'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = (ImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.good_img, "field 'iv_zan'");
    target.iv_zan = (ImageView) finder.castView(view, R.id.good_img, "field 'iv_zan'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = (LinearLayout) finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'iv_friend'");
    target.iv_friend = (ImageView) finder.castView(view, R.id.iv_friend, "field 'iv_friend'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_showorhide, "field 'tv_showorhide'");
    target.tv_showorhide = (TextView) finder.castView(view, R.id.tv_showorhide, "field 'tv_showorhide'");
  }

  /**
   * Nulls every holder field; a holder still kept as a row tag after this would give getView null
   * views.
   */
  @Override public void unbind(T target) {
    target.lv_pinglun_content = null;
    target.tv_userzan1 = null;
    target.gridView = null;
    target.tv_name = null;
    target.iv_pinglun = null;
    target.xianshi_bt_zan = null;
    target.bt_pinglun = null;
    target.iv_head = null;
    target.iv_zan = null;
    target.zan = null;
    target.iv_friend = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_showorhide = null;
  }
}
