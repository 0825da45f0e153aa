package com.pelvarex.launcher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Home;

import java.util.ArrayList;

/**
 * The menu buttons of the home page and of "more": icon and name of each Home item.
 */
public class MenuButton_GirdAdpter extends BaseAdapter {

	private Context mContext;
	private ArrayList<Home> mList;

	public MenuButton_GirdAdpter(Context context, ArrayList<Home> list) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.home_button_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_home_button);
			holder.name = (TextView) convertView.findViewById(R.id.tv_home_button);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Home item = mList.get(position);
		holder.name.setText(item.getName());
		MyApplication.mbitmapUtils.display(holder.icon, MyConfiguration.IMAGEHOST + item.getThumb());
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView name;
	}
}
