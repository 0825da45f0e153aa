/*
 * Fills the four row widgets of a live-list item holder from a row view, then clears them on
 * unbind so the holder stops pointing at that row. In bind, each widget is looked up as a required
 * view by id, cast to its declared type and stored on the holder.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class LiveListUI$LiveAdpter$ViewHolder$$ViewBinder<T extends com.pelvarex.launcher.ui.LiveListUI.LiveAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup names the field in the error the finder
    // raises when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.news_item_desc, "field 'news_item_desc'");
    target.news_item_desc = (TextView) finder.castView(view, R.id.news_item_desc, "field 'news_item_desc'");
    view = finder.findRequiredView(source, R.id.news_item_title, "field 'news_item_title'");
    target.news_item_title = (TextView) finder.castView(view, R.id.news_item_title, "field 'news_item_title'");
    view = finder.findRequiredView(source, R.id.news_item_img, "field 'news_item_img'");
    target.news_item_img = (ImageView) finder.castView(view, R.id.news_item_img, "field 'news_item_img'");
    view = finder.findRequiredView(source, R.id.new_item_type_img, "field 'new_item_type_img'");
    target.new_item_type_img = (ImageView) finder.castView(view, R.id.new_item_type_img, "field 'new_item_type_img'");
  }

  @Override public void unbind(T target) {
    target.news_item_desc = null;
    target.news_item_title = null;
    target.news_item_img = null;
    target.new_item_type_img = null;
  }
}
