/*
 * Makes a ListView measure every row at full height instead of scrolling them, so the list can sit
 * inside a scrolling parent.
 */
package com.pelvarex.launcher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that shows all its rows at full height, for lists inside a scroll view.
 */
public class ItemListview extends ListView {

	public ItemListview(Context context) {
		super(context);
	}

	public ItemListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ItemListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its mode in the top two bits, so the largest size it can carry is
		// Integer.MAX_VALUE >> 2. With AT_MOST, ListView measures all its rows and reports their
		// total height. The parent's height limit is ignored.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
