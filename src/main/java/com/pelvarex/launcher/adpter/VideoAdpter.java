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
 * The episode buttons of a series: its number, or the place in the list when it has none.
 */
public class VideoAdpter extends BaseAdapter {

	private List<Videodetail> mList;
	private Context mContext;

	public VideoAdpter(List<Videodetail> list, Context context) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_item, parent, false);
		}
		String number = mList.get(position).getNumber();
		((TextView) convertView.findViewById(R.id.tv_name)).setText(number == null || number.equals("") ? String.valueOf(position + 1) : number);
		return convertView;
	}
}
