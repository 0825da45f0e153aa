/*
 * Lists a programme's issues in program_item rows. Each row shows the issue number and its publish
 * text exactly as the server sent them, with no formatting.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.util.Holder;

import java.util.List;

/**
 * The issues of a programme, one row each: its number and the date it was published.
 */
public class ProgramAdpter extends AbsAdapter<Videodetail> {

	public ProgramAdpter(List<Videodetail> list, Context context) {
		super(context, list);
	}

	@Override
	public int newView(int position) {
		return R.layout.program_item;
	}

	@Override
	public void bindView(Holder holder, Videodetail item) {
		// Both values are strings set straight into the two TextViews.
		holder.setText(R.id.tv_name, item.getNumber());
		holder.setText(R.id.tv_time, item.getPublished());
	}
}
