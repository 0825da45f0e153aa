/*
 * Shows each Home menu item as a button with its name and an icon loaded through the shared xUtils
 * loader. Every row uses home_button_item.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Home;
import com.pelvarex.launcher.util.Holder;

import java.util.ArrayList;

/**
 * The menu buttons of the home page and of "more": icon and name of each Home item.
 */
public class MenuButton_GirdAdpter extends AbsAdapter<Home> {

	public MenuButton_GirdAdpter(Context context, ArrayList<Home> list) {
		super(context, list);
	}

	@Override
	public int newView(int position) {
		return R.layout.home_button_item;
	}

	@Override
	public void bindView(Holder holder, Home item) {
		holder.setText(R.id.tv_home_button, item.getName());
		// thumb is a path relative to the image host; for example a thumb of "x.png" loads
		// MyConfiguration.IMAGEHOST + "x.png".
		MyApplication.mbitmapUtils.display(holder.getView(R.id.iv_home_button), MyConfiguration.IMAGEHOST + item.getThumb());
	}
}
