/*
 * Wires the profile screen's views for ButterKnife: bind finds the head image and the name and
 * gender text views by id, casts them into the target's fields, and attaches debounced click
 * listeners that send head, name-frame and gender-frame taps to the target's single onClick, which
 * tells them apart by view id. unbind clears the three view fields.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvarex.launcher.R;

public class MineprofileUI$$ViewBinder<T extends MineprofileUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so each of these five ids must exist in it.
    view = finder.findRequiredView(source, R.id.profile_gender, "field 'mProfileGender'");
    target.mProfileGender = finder.castView(view, R.id.profile_gender, "field 'mProfileGender'");
    view = finder.findRequiredView(source, R.id.profile_head, "field 'mProfileHead' and method 'onClick'");
    target.mProfileHead = finder.castView(view, R.id.profile_head, "field 'mProfileHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_name, "field 'mProfileName'");
    target.mProfileName = finder.castView(view, R.id.profile_name, "field 'mProfileName'");
    // The name and gender frames get only a listener and no field; their taps reach the same
    // onClick as the head image.
    view = finder.findRequiredView(source, R.id.profile_name_frame, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_gender_frame, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mProfileGender = null;
    target.mProfileHead = null;
    target.mProfileName = null;
  }
}
