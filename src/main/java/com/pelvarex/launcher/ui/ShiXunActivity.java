/*
 * Shows a paged news list in a pull-to-refresh list view, loading pages from YyApi.getnews and
 * handling every reply through this activity's success and failure callbacks. onCreate requests
 * the first page. success then either replaces newsList after a pull down or appends the reply to
 * it, and builds the list through initListView when no adapter exists. initListView also installs
 * the refresh listener, which sets isPulltoDown before a pull down and increments start before a
 * pull up. That flag and that page counter are the state shared between the listener and the
 * callback, and ListAdapter renders newsList rows through ViewHolder.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.ShiXunResult;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShiXunActivity extends AbsActionUI implements retrofit.Callback<AbsObject<List<ShiXunResult>>> {
	@ViewInject(R.id.shixun_list)
	private PullToRefreshListView mListView;
	private ListAdapter mListAdapter;
	/**
	 * Page index sent to getnews. Each pull up increments it by one, so two pull ups after
	 * onCreate request index 2 with length 20. A pull-down reply resets it to 0.
	 */
	private int start = 0;
	private int length = 20;
	private String title;
	private ShiXunResult shixunResult = new ShiXunResult();
	/**
	 * Set by the pull-down listener and read by success to choose replacing over appending;
	 * success and failure both reset it.
	 */
	private boolean isPulltoDown = false;
	private List<ShiXunResult> newsList = new ArrayList<ShiXunResult>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shixun);
		ViewUtils.inject(this);
		title = this.getIntent().getStringExtra("name");
		this.setTitle(title);
		YyApi.getYyApi().getnews(start, length, this);
	}

	@Override
	public void success(AbsObject<List<ShiXunResult>> absObject, Response response) {
		// A pull-down reply replaces the shown rows with the fresh first page instead of adding to
		// them.
		if (isPulltoDown) {
			isPulltoDown = false;
			start = 0;
			newsList.clear();
			newsList = absObject.data;
			if (null != mListAdapter) {
				mListAdapter.refresh(newsList);
			} else {
				initListView();
				mListView.onRefreshComplete();
			}
		} else {
			// The total arrives as a string; "0" means nothing more to load, so a toast reports
			// that everything is loaded, the indicator stops and newsList is left unchanged.
			if ("0".equals(absObject.total)) {
				Toast.makeText(ShiXunActivity.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
				mListView.onRefreshComplete();
			} else {
				// With rows already shown the reply is appended and the adapter redrawn; refresh
				// also stops the indicator. Otherwise this is the first page with data, so the
				// list is built by initListView.
				if (null != newsList && newsList.size() > 0) {
					newsList.addAll(absObject.data);
					if (null != mListAdapter) {
						mListAdapter.refresh(newsList);
					}
				} else {
					newsList = absObject.data;
					initListView();
					mListView.onRefreshComplete();
				}
			}
		}
	}

	/**
	 * Any failed request shows a toast, stops the indicator and clears the pull-down flag, so the
	 * next successful reply is handled as an append.
	 */
	@Override
	public void failure(RetrofitError error) {
		Toast.makeText(ShiXunActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
		isPulltoDown = false;
		mListView.onRefreshComplete();
	}

	/**
	 * Sets the header and footer labels, enables pulling from both ends, attaches an adapter when
	 * newsList has items and installs the refresh listener. success calls it whenever no adapter
	 * exists, so this setup can run more than once.
	 */
	private void initListView() {
		// The (true, false) proxy targets the header used on pull down; the (false, true) proxy
		// below targets the footer used on pull up.
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");
		
		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");
		// 下拉刷新和上拉加载
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter is created only when the first page has items. Until then `mListAdapter`
		// stays null and a refresh builds the list view through this method.
		if (null != newsList && newsList.size() > 0) {
			mListAdapter = new ListAdapter(newsList, this);
			mListView.setAdapter(mListAdapter);
		}
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stamps the header with the current date and time, abbreviated, as its
				// last-updated label.
				String label = DateUtils.formatDateTime(ShiXunActivity.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// The flag must be set before the request so that success replaces the list
				// instead of appending to it.
				isPulltoDown = true;
				ShiXunActivity.this.onPullDownToRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// start is bumped before the request, so the first pull up after onCreate asks for
				// index 1.
				start++;
				onPullUPToRefresh(start);
			}
		});
	}

	public void onPullDownToRefresh() {
		// Always requests index 0 with 20 items, regardless of the start and length fields;
		// success resets start when the reply arrives.
		YyApi.getYyApi().getnews(0, 20, this);
	}

	public void onPullUPToRefresh(int start) {
		YyApi.getYyApi().getnews(start, length, this);
	}
	class ViewHolder {
		@Bind(R.id.x_TextViewOne) TextView _TextViewTitle;
		@Bind(R.id.x_TextViewTwo) TextView _TextViewTime;
		@Bind(R.id.x_TextViewThree) TextView _TextViewContent;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	/**
	 * Adapter over a list of ShiXunResult. refresh swaps in a new list, redraws it and stops the
	 * enclosing activity's pull-to-refresh indicator.
	 */
	public class ListAdapter extends BaseAdapter {
		private List<ShiXunResult> mList;
		private Context mContext;

		public ListAdapter(List<ShiXunResult> list, Context context) {
			this.mList = list;
			this.mContext = context;
		}

		public void refresh(List<ShiXunResult> dataList) {
			this.mList = dataList;
			notifyDataSetChanged();
			mListView.onRefreshComplete();
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so no rows are requested from getView.
			return mList == null ? 0 : mList.size();
		}

		@Override
		public String getItem(int position) {
			// Returns the item's id string rather than the item itself.
			return mList.get(position).getId();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mviewHolder;
			// Rows are inflated once and then recycled; the ViewHolder kept in the view's tag
			// avoids repeating the lookups of the three text views.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.shixun_item, null);
				mviewHolder = new ViewHolder(convertView);
				convertView.setTag(mviewHolder);
			} else {
				mviewHolder = (ViewHolder) convertView.getTag();
			}
			mviewHolder._TextViewTitle.setText(mList.get(position).getTitle());
			mviewHolder._TextViewContent.setText(mList.get(position).getContent());
			mviewHolder._TextViewTime.setText(mList.get(position).getPublish());
			return convertView;
		}
	}
}
