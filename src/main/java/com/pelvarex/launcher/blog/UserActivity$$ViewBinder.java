/*
 * Connects UserActivity's nine @Bind fields to the views with matching ids in the source, and sets
 * them all back to null on unbind. Each field is found as a required view and then cast to the
 * field's declared type.
 */
package com.pelvarex.launcher.blog;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a string naming the field, so an error about a missing or mistyped view
    // says which field it was.
    view = finder.findRequiredView(source, R.id.address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.concern, "field 'bt_concern'");
    target.bt_concern = finder.castView(view, R.id.concern, "field 'bt_concern'");
    view = finder.findRequiredView(source, R.id.friend_fans, "field 'tv_friendfans'");
    target.tv_friendfans = finder.castView(view, R.id.friend_fans, "field 'tv_friendfans'");
    view = finder.findRequiredView(source, R.id.user_frame, "field 'mUserFrame'");
    target.mUserFrame = finder.castView(view, R.id.user_frame, "field 'mUserFrame'");
    view = finder.findRequiredView(source, R.id.birth, "field 'tv_birth'");
    target.tv_birth = finder.castView(view, R.id.birth, "field 'tv_birth'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'username'");
    target.username = finder.castView(view, R.id.user_name, "field 'username'");
    view = finder.findRequiredView(source, R.id.sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.qianming, "field 'tv_qianming'");
    target.tv_qianming = finder.castView(view, R.id.qianming, "field 'tv_qianming'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'headpicture'");
    target.headpicture = finder.castView(view, R.id.user_img, "field 'headpicture'");
  }

  /**
   * Clears every reference set in bind so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tv_address = null;
    target.bt_concern = null;
    target.tv_friendfans = null;
    target.mUserFrame = null;
    target.tv_birth = null;
    target.username = null;
    target.tv_sex = null;
    target.tv_qianming = null;
    target.headpicture = null;
  }
}
