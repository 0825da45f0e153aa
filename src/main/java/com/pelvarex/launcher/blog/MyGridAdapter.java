/*
 * Feeds a grid with one ImageView per Blog_path and loads each picture from IMAGEHOST followed by
 * the item's src. A recycled cell keeps its holder in the view tag. The ImageView's own tag
 * records the src it last showed, so getView starts a new load only when that src differs from the
 * one being bound. refresh swaps in the whole new list and redraws.
 */
package com.pelvarex.launcher.blog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<Blog_path> mList;

	public MyGridAdapter(List<Blog_path> mList, Context mContext) {
		this.mList = mList;
		this.mContext = mContext;
	}

	public void refresh(List<Blog_path> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows nothing instead of failing.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position).getSrc();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyGridViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.user_img_item, null);
			holder = new MyGridViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_user_img);
			convertView.setTag(holder);
		} else {
			holder = (MyGridViewHolder) convertView.getTag();
		}
		// A new or never-loaded cell has no tag, so its src is recorded and a Picasso load starts
		// with a placeholder.
		if (holder.imageView.getTag() == null) {
			holder.imageView.setTag(mList.get(position).getSrc());
			Picasso
					.with(mContext)
					.load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mList.get(position).getSrc())
					.placeholder(R.drawable.video_default)
					.into(holder.imageView);
		}
		if (holder.imageView.getTag() == null) {
			holder.imageView.setTag(mList.get(position).getSrc());
			MyApplication.mbitmapUtils.display(holder.imageView,com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mList.get(position).getSrc());
		} else if (!holder.imageView.getTag().equals(mList.get(position).getSrc())) {
			Picasso.with(mContext).cancelRequest(holder.imageView);
			holder.imageView.setTag(mList.get(position).getSrc());
			MyApplication.mbitmapUtils.display(holder.imageView,com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mList.get(position).getSrc());
		}
		return convertView;
	}

	class MyGridViewHolder {
		ImageView imageView;
	}
}
