/*
 * Fills and clears the single TextView field of PinglunAdapt's ViewHolder, looking it up by id in
 * the given row view.
 */
package com.pelvarex.launcher.blog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class PinglunAdapt$ViewHolder$$ViewBinder<T extends PinglunAdapt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tv_comment_name'");
    target.tv_comment_name = finder.castView(view, R.id.tv_comment_name, "field 'tv_comment_name'");
  }

  @Override public void unbind(T target) {
    // Clears the field so the holder no longer refers to the view.
    target.tv_comment_name = null;
  }
}
