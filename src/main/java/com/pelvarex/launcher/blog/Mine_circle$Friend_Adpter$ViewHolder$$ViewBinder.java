/*
 * Fills the sixteen view fields of one Friend_Adpter row holder from a row view, and unbind nulls
 * them again. The ViewHolder constructor calls ButterKnife.bind(this, view), so bind runs once per
 * newly inflated mine_circle_item row with that row as source. A recycled row keeps the fields
 * already set, because the holder travels in the row's tag.
 */
package com.pelvarex.launcher.blog;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class Mine_circle$Friend_Adpter$ViewHolder$$ViewBinder<T extends Mine_circle.Friend_Adpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the id up in the row view and casts it to the field's type. If the row
    // layout lacks any of these ids, findRequiredView throws with the field's name, so the layout
    // and the holder must change together.
    view = finder.findRequiredView(source, R.id.comment_img, "field 'iv_pinglun'");
    target.iv_pinglun = finder.castView(view, R.id.comment_img, "field 'iv_pinglun'");
    view = finder.findRequiredView(source, R.id.tv_share_names, "field 'tv_userzan1'");
    target.tv_userzan1 = finder.castView(view, R.id.tv_share_names, "field 'tv_userzan1'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_showorhide, "field 'tv_showorhide'");
    target.tv_showorhide = finder.castView(view, R.id.tv_showorhide, "field 'tv_showorhide'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.bt_pinglun, "field 'bt_pinglun'");
    target.bt_pinglun = finder.castView(view, R.id.bt_pinglun, "field 'bt_pinglun'");
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'iv_friend'");
    target.iv_friend = finder.castView(view, R.id.iv_friend, "field 'iv_friend'");
    view = finder.findRequiredView(source, R.id.delete, "field 'tv_delet'");
    target.tv_delet = finder.castView(view, R.id.delete, "field 'tv_delet'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.good_img, "field 'iv_zan'");
    target.iv_zan = finder.castView(view, R.id.good_img, "field 'iv_zan'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The id and the field name differ here: rl_good_comment binds to xianshi_bt_zan. Further on,
    // friend_liuyan binds to lv_pinglun_content and content binds to tv_content.
    view = finder.findRequiredView(source, R.id.rl_good_comment, "field 'xianshi_bt_zan'");
    target.xianshi_bt_zan = finder.castView(view, R.id.rl_good_comment, "field 'xianshi_bt_zan'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.friend_liuyan, "field 'lv_pinglun_content'");
    target.lv_pinglun_content = finder.castView(view, R.id.friend_liuyan, "field 'lv_pinglun_content'");
    view = finder.findRequiredView(source, R.id.content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content, "field 'tv_content'");
  }

  @Override
  public void unbind(T target) {
    // Sets back to null every field that bind filled. The holder cannot be used until it is bound
    // again.
    target.iv_pinglun = null;
    target.tv_userzan1 = null;
    target.tv_day = null;
    target.tv_showorhide = null;
    target.tv_name = null;
    target.bt_pinglun = null;
    target.iv_friend = null;
    target.tv_delet = null;
    target.tv_month = null;
    target.iv_zan = null;
    target.gridView = null;
    target.xianshi_bt_zan = null;
    target.zan = null;
    target.tv_time = null;
    target.lv_pinglun_content = null;
    target.tv_content = null;
  }
}
