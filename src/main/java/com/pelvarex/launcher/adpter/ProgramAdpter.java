package com.pelvarex.launcher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Videodetail;

import java.util.List;

/**
 * The issues of a programme, one row each: its number and the date it was published.
 */
public class ProgramAdpter extends BaseAdapter {

	private List<Videodetail> mList;
	private Context mContext;

	public ProgramAdpter(List<Videodetail> list, Context context) {
		mList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.program_item, parent, false);
		}
		Videodetail item = mList.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNumber());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getPublished());
		return convertView;
	}
}
