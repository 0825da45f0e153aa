/*
 * Binds Through_trainUI's phone field and confirm button by id, casting them to EditText and
 * Button, and unbind sets both fields back to null. ButterKnife.bind in onCreate runs this binder,
 * so a missing id fails there.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelvarex.launcher.R;

public class Through_trainUI$$ViewBinder<T extends Through_trainUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'");
    target.et_tel = finder.<EditText>castView(view, R.id.et_tel, "field 'et_tel'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok'");
    target.bt_ok = finder.<Button>castView(view, R.id.bt_ok, "field 'bt_ok'");
  }

  @Override public void unbind(T target) {
    target.et_tel = null;
    target.bt_ok = null;
  }
}
