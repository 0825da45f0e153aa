/*
 * Copies the views of a MainUI layout into its annotated fields, and later clears them. bind asks
 * the Finder for each view by resource ID and casts it to the field's declared type. unbind nulls
 * the same seven fields so the activity stops holding the view tree. The two methods must list the
 * same fields, matching the @Bind annotations in MainUI.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.view.ItemListview;
import com.pelvarex.launcher.view.NoScrollGridView;
import com.makeramen.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class MainUI$$ViewBinder<T extends com.pelvarex.launcher.ui.MainUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the ID is absent, so a layout missing
    // any of these views stops binding there. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lv_main'");
    target.lv_main = finder.castView(view, R.id.lv_main, "field 'lv_main'");
    view = finder.findRequiredView(source, R.id.main_page_gridview, "field 'main_page_gridview'");
    target.main_page_gridview = finder.castView(view, R.id.main_page_gridview, "field 'main_page_gridview'");
    view = finder.findRequiredView(source, R.id.action_user, "field 'action_user'");
    target.action_user = finder.castView(view, R.id.action_user, "field 'action_user'");
    view = finder.findRequiredView(source, R.id.action_user_nologin, "field 'action_user_nologin'");
    target.action_user_nologin = finder.castView(view, R.id.action_user_nologin, "field 'action_user_nologin'");
    // The field name differs from the resource ID here, so the error text names mHomeRightButton
    // rather than the ID.
    view = finder.findRequiredView(source, R.id.home_buton_serach, "field 'mHomeRightButton'");
    target.mHomeRightButton = finder.castView(view, R.id.home_buton_serach, "field 'mHomeRightButton'");
    view = finder.findRequiredView(source, R.id.main_slider, "field 'mDemoSlider'");
    target.mDemoSlider = finder.castView(view, R.id.main_slider, "field 'mDemoSlider'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
    target.pull_refresh_scrollview = finder.castView(view, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
  }

  /**
   * Meant to run after bind. It nulls exactly the fields bind filled so the released views can be
   * collected.
   */
  @Override public void unbind(T target) {
    target.lv_main = null;
    target.main_page_gridview = null;
    target.action_user = null;
    target.action_user_nologin = null;
    target.mHomeRightButton = null;
    target.mDemoSlider = null;
    target.pull_refresh_scrollview = null;
  }
}
