/*
 * Binds the three text views of a list row to a ShiXunActivity.ViewHolder: bind looks each one up
 * by id in the source view and casts it to TextView, mapping One to title, Two to time and Three
 * to content. A missing view makes findRequiredView fail with the quoted field name.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class ShiXunActivity$ViewHolder$$ViewBinder<T extends ShiXunActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.x_TextViewThree, "field '_TextViewContent'");
    target._TextViewContent = finder.<TextView>castView(view, R.id.x_TextViewThree, "field '_TextViewContent'");
    view = finder.findRequiredView(source, R.id.x_TextViewTwo, "field '_TextViewTime'");
    target._TextViewTime = finder.<TextView>castView(view, R.id.x_TextViewTwo, "field '_TextViewTime'");
    view = finder.findRequiredView(source, R.id.x_TextViewOne, "field '_TextViewTitle'");
    target._TextViewTitle = finder.<TextView>castView(view, R.id.x_TextViewOne, "field '_TextViewTitle'");
  }

  /**
   * Clears each bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target._TextViewContent = null;
    target._TextViewTime = null;
    target._TextViewTitle = null;
  }
}
