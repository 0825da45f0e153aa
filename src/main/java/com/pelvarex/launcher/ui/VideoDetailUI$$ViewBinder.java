/*
 * Binds the views of a VideoDetailUI screen to its fields and clears them again. bind looks up
 * each of seventeen view ids in the given source through the Finder, casts the view to the field's
 * declared type and assigns it. unbind sets the same seventeen fields back to null. bind must run
 * after the layout holding these ids is in place, because every lookup is required and a missing
 * id makes the lookup fail with the field's description in the message.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

/**
 * The type parameter lets one binder serve VideoDetailUI or any subclass, since it only touches
 * fields declared on VideoDetailUI.
 */
public class VideoDetailUI$$ViewBinder<T extends VideoDetailUI> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. For an activity bound with ButterKnife.bind(this), it
   * is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds a required view first and then casts it. A view of the wrong widget
    // type fails at the cast, naming the same field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.tab_btn_link_list, "field 'tab_btn_link_list'");
    target.tab_btn_link_list = finder.castView(view, R.id.tab_btn_link_list, "field 'tab_btn_link_list'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.actor, "field 'actor'");
    target.actor = finder.castView(view, R.id.actor, "field 'actor'");
    view = finder.findRequiredView(source, R.id.tab_btn_recommend_list, "field 'tab_btn_recommend_list'");
    target.tab_btn_recommend_list = finder.castView(view, R.id.tab_btn_recommend_list, "field 'tab_btn_recommend_list'");
    view = finder.findRequiredView(source, R.id.detail_descible, "field 'detail_descible'");
    target.detail_descible = finder.castView(view, R.id.detail_descible, "field 'detail_descible'");
    view = finder.findRequiredView(source, R.id.director, "field 'director'");
    target.director = finder.castView(view, R.id.director, "field 'director'");
    view = finder.findRequiredView(source, R.id.detail_listView, "field 'detail_listView'");
    target.detail_listView = finder.castView(view, R.id.detail_listView, "field 'detail_listView'");
    view = finder.findRequiredView(source, R.id.ads_container, "field 'ads_container'");
    target.ads_container = finder.castView(view, R.id.ads_container, "field 'ads_container'");
    view = finder.findRequiredView(source, R.id.tab_btn_description, "field 'tab_btn_description'");
    target.tab_btn_description = finder.castView(view, R.id.tab_btn_description, "field 'tab_btn_description'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.lv_program, "field 'lv_program'");
    target.lv_program = finder.castView(view, R.id.lv_program, "field 'lv_program'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    // The field is named types while the view id is type, so the description carries the field
    // name, which is what an error would report.
    view = finder.findRequiredView(source, R.id.type, "field 'types'");
    target.types = finder.castView(view, R.id.type, "field 'types'");
  }

  /**
   * Dropping the references keeps the target from holding the view tree after teardown. Any later
   * access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.year = null;
    target.tab_btn_link_list = null;
    target.area = null;
    target.img2 = null;
    target.actor = null;
    target.tab_btn_recommend_list = null;
    target.detail_descible = null;
    target.director = null;
    target.detail_listView = null;
    target.ads_container = null;
    target.tab_btn_description = null;
    target.img1 = null;
    target.lv_program = null;
    target.img3 = null;
    target.pic = null;
    target.types = null;
  }
}
