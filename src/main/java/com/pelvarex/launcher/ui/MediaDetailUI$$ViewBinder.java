/*
 * Connects MediaDetailUI's layout to its fields. bind looks up each required view by id and casts
 * it into the matching field. It also attaches click listeners to the cast-screen and favorite
 * buttons, and both forward to the one onClick method. unbind clears the view fields.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvarex.launcher.R;

// Generated code from Butter Knife. Do not modify!
public class MediaDetailUI$$ViewBinder<T extends com.pelvarex.launcher.ui.MediaDetailUI> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, so the layout must contain all seven ids. The
   * quoted string names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_media_detail, "field 'mMeidaDetail'");
    target.mMeidaDetail = finder.castView(view, R.id.ll_media_detail, "field 'mMeidaDetail'");
    view = finder.findRequiredView(source, R.id.ll_control, "field 'mControlOne'");
    target.mControlOne = finder.castView(view, R.id.ll_control, "field 'mControlOne'");
    view = finder.findRequiredView(source, R.id.frame_video, "field 'mVideoFrame'");
    target.mVideoFrame = finder.castView(view, R.id.frame_video, "field 'mVideoFrame'");
    view = finder.findRequiredView(source, R.id.videotail_tv_decs, "field 'mIntroduceTv'");
    target.mIntroduceTv = finder.castView(view, R.id.videotail_tv_decs, "field 'mIntroduceTv'");
    view = finder.findRequiredView(source, R.id.ll_control_two, "field 'mControlTwo'");
    target.mControlTwo = finder.castView(view, R.id.ll_control_two, "field 'mControlTwo'");
    // Both click targets share target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.cast_srceen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.favorite_movie, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mMeidaDetail = null;
    target.mControlOne = null;
    target.mVideoFrame = null;
    target.mIntroduceTv = null;
    target.mControlTwo = null;
  }
}
