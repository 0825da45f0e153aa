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

import java.util.List;

/**
 * The movie tiles of one home page section: poster and name of each Home item.
 */
public class MyGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<Home> mList;

	public MyGridAdapter(List<Home> list, Context context) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
			holder = new ViewHolder();
			holder.poster = (ImageView) convertView.findViewById(R.id.video_img);
			holder.name = (TextView) convertView.findViewById(R.id.tv_movie);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Home item = mList.get(position);
		holder.name.setText(item.getName());
		MyApplication.mbitmapUtils.display(holder.poster, MyConfiguration.IMAGEHOST + item.getThumb());
		return convertView;
	}

	class ViewHolder {
		ImageView poster;
		TextView name;
	}
}
