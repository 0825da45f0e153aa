/*
 * Searches content by keyword and lists the results in a pull-to-refresh list that can be reloaded
 * from the top or extended from the bottom. A search tap resets paging, clears the list and
 * requests the first batch; every reply arrives in this activity's success or failure. The list
 * view and its adapter are set up only when a reply brings data into an empty list, so mListView
 * stays null until the first results. Tapping an item opens a detail screen chosen by the item's
 * type, fetching video detail first for "vod" items.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.SecoundCatalog;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.util.BitmapHelp;
import com.pelvarex.launcher.view.LoadingDialog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewUserSearchActivity extends AbsActionUI implements
		retrofit.Callback<Abs<SecoundCatalog>>, View.OnClickListener {
	private AutoCompleteTextView actvSearch;
	private ImageButton ibSearch;
	private boolean ClickSearch=false;
	private PullToRefreshListView mListView;
	private int length;
	private int start;
	private String search;
	private View mLoadingView;
	private ProgressBar mProgressBar;

	private SecoundCatalog newsData = new SecoundCatalog();

	public PullToRefreshListView getListView() {
		return mListView;
	}

	public ListAdapter getListAdapter() {
		return mListAdapter;
	}

	private List<SecoundCatalog> newsList = new ArrayList<SecoundCatalog>();
	private ListAdapter mListAdapter;
	// 配置两次请求的开始和位置以及范围
	private int initStart = 0;
	private int initSize = 10;
	/**
	 * Start value of the last pull-up request; it grows by one per pull up and goes back to 0 on a
	 * new search or a pull-down reload.
	 */
	private int downStart = 0;

	// 判断是不是属于下拉刷新
	private boolean isPulltoDown = false;
	ViewHolder viewHolder = null;
	/**
	 * Static, so it is shared across instances; it is configured in initBitMapUtil on each
	 * onCreate.
	 */
	public static BitmapUtils bitmapUtils;
	LoadingDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search_new);
		MyActivityManager manager = MyActivityManager.getInstance();
		// Registered with the activity manager here and removed again in onDestroy.
		manager.pushOneActivity(this);
		setTitle("搜索");
		dialog = new LoadingDialog(this);
		initBitMapUtil();
		mProgressBar = (ProgressBar) findViewById(R.id.refresh_loading);
		ibSearch = (ImageButton) findViewById(R.id.ibSearch);
		actvSearch = (AutoCompleteTextView) findViewById(R.id.actvSearch);
		// Only the search button is wired here; the list is built later from success.
		ibSearch.setOnClickListener(this);
	}

	private void initView() {
		initListView();
	}

	private void initListView() {
		mListView = (PullToRefreshListView) findViewById(R.id.list);

		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");

		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setEmptyView(mLoadingView);
		// The adapter wraps the current newsList; later replies reach it through refresh, except
		// when the list was empty and initView builds a new one.
		mListView.setAdapter(mListAdapter = new ListAdapter(this, newsList));

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int Id = ((SecoundCatalog) ((Adapter) parent.getAdapter())
						.getItem(position)).getId();
				String Type = ((SecoundCatalog) ((Adapter) parent.getAdapter())
						.getItem(position)).getType();
				@SuppressWarnings("unused")
				String Title = ((SecoundCatalog) ((Adapter) parent.getAdapter())
						.getItem(position)).getTitle();
				@SuppressWarnings("unused")
				String age_img = ((SecoundCatalog) ((Adapter) parent
						.getAdapter()).getItem(position)).getThumb();
				@SuppressWarnings("unused")
				String desc = ((SecoundCatalog) ((Adapter) parent.getAdapter())
						.getItem(position)).getDescription();
				// "vod" items need a detail fetch before opening; "tv" and "program" open directly
				// with the id; any other type does nothing.
				if (Type.equals("vod")) {
					YyApi.getYyApi().getvideodetail(Id, Type,
                            new retrofit.Callback<AbsObject<VideoCatalog>>() {

								@Override
								public void failure(RetrofitError arg0) {
									Toast.makeText(NewUserSearchActivity.this,
											"网络异常", Toast.LENGTH_SHORT).show();
								}

								@Override
								public void success(
                                        AbsObject<VideoCatalog> result,
										Response arg1) {

									if (result.isSuccess()) {
										Intent intent = new Intent(
												NewUserSearchActivity.this,
												MediaDetailUI.class);
										intent.putExtra("object", result.data);
										intent.putExtra("type", "vod");
										// The first detail entry's code is passed as the id when
										// present; otherwise the numeric list id is sent as text,
										// so 42 becomes "42".
										if (((Videodetail) result.data.getData().get(0))
												.getCode() != null) {
											intent.putExtra("id", ((Videodetail) result.data
													.getData().get(0)).getCode());
										} else {
											intent.putExtra("id", Id + "");
										}
										NewUserSearchActivity.this
												.startActivity(intent);
									}

								}
							});
				} else if (Type.equals("tv") || Type.equals("program")) {
					Intent intent = new Intent(NewUserSearchActivity.this,
							VideoDetailUI.class);
					intent.putExtra("id", "" + Id);
					intent.putExtra("type", Type);
					NewUserSearchActivity.this.startActivity(intent);
				}

			}

		});

		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The last-updated label shows the current date and time in abbreviated form.
				String lable = DateUtils
						.formatDateTime(
								NewUserSearchActivity.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lable);
				// Set before the request so success replaces the list instead of appending to it.
				isPulltoDown = true;
				NewUserSearchActivity.this.onPullDownToRefresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// After a search downStart is 0, so the first pull up asks for start 1 and the
				// second for start 2, each with size 10.
				downStart += 1;
				onPullUPToRefresh(downStart, initSize);
			}
		});
	}

	private void StartMediaPlayerActivity(String Type, String url) {

		Intent intent = new Intent(NewUserSearchActivity.this,
				MediaPlayerActivity.class);
		intent.putExtra("type", Type);
		intent.putExtra("videourl", url);
		startActivity(intent);

	}

	public void onPullDownToRefresh() {
			// A reload asks for page 0 with 10 items, the same page size (initSize) a pull up uses.
			YyApi.getYyApi().search(search, 0, 10, this);
	}

	public void onPullUPToRefresh(int start, int size) {
			// Replies go to this activity's success, which appends because isPulltoDown is false.
			YyApi.getYyApi().search(search, start, size, NewUserSearchActivity.this);
	    }

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ibSearch:
			
			// Trims and then removes every space, so " a b " is searched as "ab"; a blank entry
			// only shows a hint.
			search = actvSearch.getText().toString().trim().replaceAll(" ", "");
			if (search.length() == 0) {
				Toast.makeText(this, "请输入要搜索的关键字", 3000).show();
			} else {
				start = initStart;
				downStart = initStart;
				length = initSize;
				ClickSearch = true;
				dialog.show();
				// Clearing the list first means a non-reload reply finds it empty and rebuilds the
				// list view around the new results.
				newsList.clear();
				if (mListAdapter != null) {
					mListAdapter.notifyDataSetChanged();
				}
				YyApi.getYyApi().search(search, 0, 10, NewUserSearchActivity.this);

			}

			break;
		}

	}

	private void initBitMapUtil() {

		// BitmapHelp supplies the instance; the settings below apply to it, with RGB_565 using two
		// bytes per pixel instead of four.
		bitmapUtils = BitmapHelp.getBitmapUtils(this);

		bitmapUtils.configDefaultLoadFailedImage(R.drawable.applogo);

		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);

		ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(800);
		

	}

	@Override
	public void failure(RetrofitError arg0) {
		dialog.dismiss();
		// Clearing the flag keeps a failed reload from making the next reply replace the list.
		isPulltoDown = false;
		if (mListView != null) {
			// mListView is null until the first results arrive, hence the check before ending the
			// refresh indicator.
			mListView.onRefreshComplete();
		}
		Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(Abs<SecoundCatalog> result, Response arg1) {
		dialog.dismiss();
		if (result.isSuccess()) {

			// A reload discards the loaded items and restarts paging at 0, so the next pull up
			// asks for start 1 again.
			if (isPulltoDown) {
				isPulltoDown = false;
				downStart = 0;
				newsList.clear();
				newsList = result.data;
				mListAdapter.refresh(newsList);
			}

			else {
				
				// A total of "0" means nothing more to load; the list is left as it is and only
				// the refresh indicator stops.
				if ("0".equals(result.total)) {
					Toast.makeText(this, "全部加载完毕", Toast.LENGTH_SHORT)
							.show();
					if (mListView != null) {
						mListView.onRefreshComplete();
					}
				} else {
			
					// An empty list means a fresh search: the reply becomes the list and initView
					// builds the list view and a new adapter around it; otherwise the batch is
					// appended.
					if (newsList.size() <= 0) {
						newsList = result.data;
						initView();
					} else {
						newsList.addAll(result.data);

						mListAdapter.refresh(newsList);
						
					}
				}

		}

		} else {
			// A reply marked unsuccessful is shown as the end of results.
			Toast.makeText(this, "全部加载完毕", Toast.LENGTH_SHORT).show();
			if (mListView != null) {
				mListView.onRefreshComplete();
			}
		}

	}

	/**
	 * Adapter over the search results; its list is swapped through refresh, which also stops the
	 * pull indicator.
	 */
	public class ListAdapter extends BaseAdapter {

		private Context listContext;
		private List<SecoundCatalog> data = new ArrayList<SecoundCatalog>();
		private SecoundCatalog itemNews = new SecoundCatalog();

		ListAdapter(Context context, List<SecoundCatalog> data) {
			listContext = context;
			this.data = data;
		}

		private void refresh(List<SecoundCatalog> data) {
			this.data = data;
			// Refresh goes through the activity's current adapter and list view, so both must
			// already exist.
			mListAdapter.notifyDataSetChanged();
			mListView.onRefreshComplete();
		}

		@Override
		public int getCount() {
			if (data == null) {
				return 0;
			} else {
				return data.size();
			}
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Rows are inflated and injected once, then reused with the holder kept in the view's
			// tag.
			if (convertView == null) {
				view = LayoutInflater.from(NewUserSearchActivity.this).inflate(
						R.layout.home_news_item, null);
				viewHolder = new ViewHolder();
				ViewUtils.inject(viewHolder, view);

				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			String imgStr = data.get(position).getThumb();
			String type = data.get(position).getType();
			String title = data.get(position).getTitle();
			int id = data.get(position).getId();
			String desc = data.get(position).getDescription();
			itemNews = data.get(position);

			// setControlAttribute writes through the activity's viewHolder field, so that field
			// must hold this row's holder first, as set just above.
			viewHolder.setControlAttribute(imgStr,type, title, id, desc);
			return view;
		}
	}

	public class ViewHolder {
		@ViewInject(R.id.new_item_type_img)
		private ImageView mNewsTypeImg;

		@ViewInject(R.id.news_item_img)
		private ImageView mNewsImg;
		@ViewInject(R.id.news_item_title)
		private TextView mNewsTitle;
		@ViewInject(R.id.news_item_desc)
		private TextView mNewsDesc;
		@ViewInject(R.id.news_item_comment)
		private TextView mNewsComment;
		@ViewInject(R.id.relative_normal_item)
		RelativeLayout mNormalItem;

		
		private void setControlAttribute(
              String imgStr, String type, String title, int id, String desc){
              // Only the thumbnail, title and description are shown; the thumbnail path gets the
              // image host prefixed.
              MyApplication.mbitmapUtils.display(viewHolder.mNewsImg, com.pelvarex.launcher.MyConfiguration.IMAGEHOST+ imgStr);
             
				viewHolder.mNewsTitle.setText(title);
				viewHolder.mNewsDesc.setText(desc);

			}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyActivityManager manager = MyActivityManager.getInstance();
		// Removes the entry pushed in onCreate.
		manager.popOneActivity(this);
	}
}
