/*
 * Fills a grid from the getmore answer and opens a web page for a tapped item. The title comes
 * from the "name" extra, or 更多 when that is missing. Tapping an item of type "url" or "vip" starts
 * WebActivity, passing the page address and the item's name as extras. Other types do nothing.
 */
package com.pelvarex.launcher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.MenuButton_GirdAdpter;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.Home;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 功能描述:更多应用（首页菜单 "more"），列表来自 getmore，点击打开应用的网页
 */
public class MoreUI extends AbsActionUI implements Callback<Abs<Home>> {

	private GridView mGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		setTitle(getIntent().getStringExtra("name") == null ? "更多" : getIntent().getStringExtra("name"));
		mGrid = (GridView) findViewById(R.id.more_grid);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read back from the adapter, so the click matches what the grid shows
				// even after the list is replaced.
				Home item = (Home) parent.getAdapter().getItem(position);
				if ("url".equals(item.getType()) || "vip".equals(item.getType())) {
					Intent intent = new Intent(MoreUI.this, WebActivity.class);
					// A "vip" item always opens MainUI.VIP_URL and ignores its own url.
					intent.putExtra("key:load_url", "vip".equals(item.getType()) ? MainUI.VIP_URL : item.getUrl());
					intent.putExtra("key:cntent_name", item.getName());
					startActivity(intent);
				}
			}
		});
		YyApi.getYyApi().getmore(this);
	}

	@Override
	public void success(Abs<Home> result, Response response) {
		if (result.isSuccess() && result.data != null) {
			// The answer's list is copied into a new ArrayList before it goes to the adapter. A
			// failed answer leaves the grid as it was.
			mGrid.setAdapter(new MenuButton_GirdAdpter(this, new ArrayList<Home>(result.data)));
		}
	}

	@Override
	public void failure(RetrofitError error) {
		makeToast("网络异常");
	}
}
