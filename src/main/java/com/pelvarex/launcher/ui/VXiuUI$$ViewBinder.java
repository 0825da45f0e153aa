/*
 * Fills the eight annotated view fields of a VXiuUI instance from a view hierarchy and later
 * clears them. bind looks each view up by resource ID through the Finder and casts it to the
 * field's declared type, so it can only run after the layout has been set. unbind nulls the same
 * fields so the target stops holding the views.
 */
package com.pelvarex.launcher.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class VXiuUI$$ViewBinder<T extends com.pelvarex.launcher.ui.VXiuUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a missing ID stops binding, and the quoted field description
   * says which field was being filled in the resulting error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vxiu_mine_imgv, "field 'mMineImgv'");
    target.mMineImgv = finder.castView(view, R.id.vxiu_mine_imgv, "field 'mMineImgv'");
    view = finder.findRequiredView(source, R.id.upload_menu_layout, "field 'mMenuLin'");
    target.mMenuLin = finder.castView(view, R.id.upload_menu_layout, "field 'mMenuLin'");
    view = finder.findRequiredView(source, R.id.upload_cancel, "field 'upload_cancel'");
    target.upload_cancel = finder.castView(view, R.id.upload_cancel, "field 'upload_cancel'");
    view = finder.findRequiredView(source, R.id.vxiu_take_imgv, "field 'mTackImgv'");
    target.mTackImgv = finder.castView(view, R.id.vxiu_take_imgv, "field 'mTackImgv'");
    view = finder.findRequiredView(source, R.id.upload_ftp_listView_two, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.upload_ftp_listView_two, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.vxiu_btn_back, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.vxiu_btn_back, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.upload_carmer, "field 'upload_carmer'");
    target.upload_carmer = finder.castView(view, R.id.upload_carmer, "field 'upload_carmer'");
    view = finder.findRequiredView(source, R.id.upload_select, "field 'upload_select'");
    target.upload_select = finder.castView(view, R.id.upload_select, "field 'upload_select'");
  }

  /**
   * Clears exactly the fields that bind assigned, so no view reference is left on the target after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mMineImgv = null;
    target.mMenuLin = null;
    target.upload_cancel = null;
    target.mTackImgv = null;
    target.mListView = null;
    target.mBackBtn = null;
    target.upload_carmer = null;
    target.upload_select = null;
  }
}
