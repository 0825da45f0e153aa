/*
 * Caches the child views of one list row, keyed by view id, so each id is looked up only once per
 * row. The adapter stores the current position with setPosition when it rebinds a recycled row.
 */
package com.pelvarex.launcher.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one row of an AbsAdapter, found once by id, and the position the row shows.
 */
public class Holder {

	private final View mConvertView;
	/**
	 * SparseArray avoids boxing the int ids. An id that is not found stays null and is searched
	 * for again on the next call.
	 */
	private final SparseArray<View> mViews = new SparseArray<View>();
	private int mPosition;

	public Holder(View convertView) {
		mConvertView = convertView;
	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public View getView(int id) {
		View view = mViews.get(id);
		if (view == null) {
			view = mConvertView.findViewById(id);
			mViews.put(id, view);
		}
		return view;
	}

	/**
	 * The view with this id must be a TextView or a subclass, or the cast throws.
	 */
	public void setText(int id, CharSequence text) {
		((TextView) getView(id)).setText(text);
	}

	public void setVisibility(int id, int visibility) {
		getView(id).setVisibility(visibility);
	}
}
