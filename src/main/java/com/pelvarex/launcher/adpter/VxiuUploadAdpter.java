package com.pelvarex.launcher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.VxiuClassfy;

import java.util.List;

/**
 * The categories to choose from on the V秀 upload screen; the chosen one is marked as the
 * screen's own buttons are (shape_selected / shape_nomal).
 */
public class VxiuUploadAdpter extends BaseAdapter {

	private Context mContext;
	private List<VxiuClassfy> mList;

	public VxiuUploadAdpter(Context context, List<VxiuClassfy> list) {
		mContext = context;
		mList = list;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vxiu_upload, parent, false);
		}
		VxiuClassfy item = mList.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.tv_name);
		name.setText(item.getName());
		name.setBackgroundResource(item.isSelected() ? R.drawable.shape_selected : R.drawable.shape_nomal);
		return convertView;
	}
}
