/*
 * Shows the Home tiles of one movie section as a grid cell with the name and a poster. The poster
 * URL is IMAGEHOST followed by the item's relative thumb.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Home;
import com.pelvarex.launcher.util.Holder;

import java.util.List;

/**
 * The movie tiles of one home page section: poster and name of each Home item.
 */
public class MyGridAdapter extends AbsAdapter<Home> {

	public MyGridAdapter(List<Home> list, Context context) {
		super(context, list);
	}

	@Override
	public int newView(int position) {
		return R.layout.grid_item;
	}

	@Override
	public void bindView(Holder holder, Home item) {
		holder.setText(R.id.tv_movie, item.getName());
		// A null thumb would be appended as the text "null", so items are expected to carry one.
		MyApplication.mbitmapUtils.display(holder.getView(R.id.video_img), MyConfiguration.IMAGEHOST + item.getThumb());
	}
}
