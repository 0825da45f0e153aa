/*
 * Connects MineProfileEditUI's done, edit and list views to its fields and handlers, and clears
 * the fields again in unbind. Each lookup is required, so a missing id fails at bind time with the
 * quoted field description.
 */
package com.pelvarex.launcher.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvarex.launcher.R;

public class MineProfileEditUI$$ViewBinder<T extends MineProfileEditUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.done, "field 'mDone' and method 'done'");
    target.mDone = finder.castView(view, R.id.done, "field 'mDone'");
    // Clicks reach target.done() through ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList' and method 'itemClick'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Only the item position p2 is forwarded to itemClick, and the row view and id are
          // dropped.
          target.itemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mDone = null;
    target.mEdit = null;
    target.mList = null;
  }
}
