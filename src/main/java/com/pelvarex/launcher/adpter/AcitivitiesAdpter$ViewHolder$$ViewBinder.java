/*
 * Connects the four views of an activity list row to the holder's fields. bind looks up each id in
 * the source through the finder, which requires the view to exist, and casts it into the matching
 * field. unbind clears the same four fields so the holder no longer refers to the row's views.
 */
package com.pelvarex.launcher.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class AcitivitiesAdpter$ViewHolder$$ViewBinder<T extends AcitivitiesAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view id is
    // not found in the row.
    view = finder.findRequiredView(source, R.id.activity_time_tip, "field 'activity_time_tip'");
    target.activity_time_tip = finder.castView(view, R.id.activity_time_tip, "field 'activity_time_tip'");
    view = finder.findRequiredView(source, R.id.activity_name, "field 'activity_name'");
    target.activity_name = finder.castView(view, R.id.activity_name, "field 'activity_name'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'image_view'");
    target.image_view = finder.castView(view, R.id.image_view, "field 'image_view'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activity_time'");
    target.activity_time = finder.castView(view, R.id.activity_time, "field 'activity_time'");
  }

  /**
   * Only the fields that bind assigned are cleared; after this the holder must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.activity_time_tip = null;
    target.activity_name = null;
    target.image_view = null;
    target.activity_time = null;
  }
}
