/*
 * Labels each episode button with its number. When the server sends no number, the label falls
 * back to a 1-based count taken from the row's position.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.util.Holder;

import java.util.List;

/**
 * The episode buttons of a series: its number, or the place in the list when it has none.
 */
public class VideoAdpter extends AbsAdapter<Videodetail> {

	public VideoAdpter(List<Videodetail> list, Context context) {
		super(context, list);
	}

	@Override
	public int newView(int position) {
		return R.layout.detail_item;
	}

	@Override
	public void bindView(Holder holder, Videodetail item) {
		String number = item.getNumber();
		// Null and "" both fall back; for example the third row, at position 2, with no number is
		// labelled "3". The label uses the position AbsAdapter stored before this call.
		holder.setText(R.id.tv_name, number == null || number.equals("") ? String.valueOf(holder.getPosition() + 1) : number);
	}
}
