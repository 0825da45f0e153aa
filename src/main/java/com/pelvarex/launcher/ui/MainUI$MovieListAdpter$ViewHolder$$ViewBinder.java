/*
 * Binds the three views of one movie list row into MainUI.MovieListAdpter.ViewHolder, and unbind
 * nulls them again. The holder's constructor starts this through ButterKnife.bind(this, view).
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.view.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class MainUI$MovieListAdpter$ViewHolder$$ViewBinder<T extends com.pelvarex.launcher.ui.MainUI.MovieListAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view handed to the holder, so each ID is looked up inside that one row. A
    // missing view stops binding with an error.
    view = finder.findRequiredView(source, R.id.ll_tourism, "field 'll_tourism'");
    target.ll_tourism = finder.castView(view, R.id.ll_tourism, "field 'll_tourism'");
    view = finder.findRequiredView(source, R.id.tv_tourism, "field 'tv_tourism'");
    target.tv_tourism = finder.castView(view, R.id.tv_tourism, "field 'tv_tourism'");
    view = finder.findRequiredView(source, R.id.movie_grid, "field 'movie_grid'");
    target.movie_grid = finder.castView(view, R.id.movie_grid, "field 'movie_grid'");
  }

  @Override public void unbind(T target) {
    target.ll_tourism = null;
    target.tv_tourism = null;
    target.movie_grid = null;
  }
}
