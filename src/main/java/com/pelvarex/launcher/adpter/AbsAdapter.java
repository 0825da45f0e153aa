/*
 * Supplies a base list adapter where a subclass gives a row layout id and fills one recycled row
 * from its item. getView inflates a row only when the list has none to reuse, wraps it in a Holder
 * kept as the view's tag, and hands that Holder and the item to bindView. Because a reused row
 * keeps its first layout, every row of one adapter must use the same layout.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvarex.launcher.util.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter where a subclass only names the row layout (newView) and fills a row from its
 * item (bindView); rows are recycled with their Holder, so all rows share one layout.
 */
public abstract class AbsAdapter<T> extends BaseAdapter {

	/**
	 * Only used to inflate rows.
	 */
	private Context mContext;
	/**
	 * Held by reference, so a caller that changes the list must then call notifyDataSetChanged.
	 */
	private List<T> mData;

	public AbsAdapter(Context context) {
		// Starts with an empty list, so getCount is 0 until items are added.
		this(context, new ArrayList<T>());
	}

	public AbsAdapter(Context context, List<T> data) {
		mContext = context;
		mData = data;
	}

	/** The layout of the row at position. */
	public abstract int newView(int position);

	public abstract void bindView(Holder holder, T model);

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public T getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; ids are not stable if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// attachToRoot is false because the ListView or GridView adds the row itself.
			convertView = LayoutInflater.from(mContext).inflate(newView(position), parent, false);
			holder = new Holder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Set before bindView so a subclass can read the row's position from the Holder, as
		// VideoAdpter does for unnumbered episodes.
		holder.setPosition(position);
		bindView(holder, getItem(position));
		return convertView;
	}
}
