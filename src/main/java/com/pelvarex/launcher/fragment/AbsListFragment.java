/*
 * Shows one category's videos in a pull-to-refresh list. onAttach reads the category id and name
 * from the fragment arguments, and onCreate requests the first page. Every reply lands in the same
 * success and failure callbacks, whether it answers the first load, a pull-down or a pull-up.
 * Those callbacks tell the cases apart through the shared isPulltoDown flag and the downStart
 * counter, then replace or extend newsList before handing it to the adapter. Tapping a row opens
 * MediaDetailUI, VideoDetailUI or WebActivity according to the row's type; vod rows first fetch
 * their detail from the server.
 */
package com.pelvarex.launcher.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.SecoundCatalog;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.ui.MediaDetailUI;
import com.pelvarex.launcher.ui.MediaPlayerActivity;
import com.pelvarex.launcher.ui.VideoDetailUI;
import com.pelvarex.launcher.ui.WebActivity;
import com.pelvarex.launcher.util.Utils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AbsListFragment extends Fragment implements Callback<Abs<SecoundCatalog>> {
	
	public static BitmapUtils bitmapUtils;
	/**
	 * These are argument keys; only CATID and NAME are read in this class, both in onAttach.
	 */
	public static String CATID = "key:catid";
	public static String NAME = "key:name";
	public static String PROGRAMA_TYPE = "key:programa_type";
	public static String GROUPS = "key:groups";

	private int catid;
	private String name;

	private Context mContext;
	private PullToRefreshListView mListView;
	private ProgressBar mProgressBar;
	protected TextView mloadingTxt;
	private View mContainer;
	private View mLoadingView;
	private ListAdapter mListAdapter;
	private List<SecoundCatalog> newsList = new ArrayList<SecoundCatalog>();
	private int initStart=0;
	/**
	 * Page size for pull-up requests only; the first load and pull-down pass 15 directly, so
	 * changing this field leaves them unchanged.
	 */
	private int initSize=15;
	/**
	 * Pull-up counter sent as the start argument: it is 0 after the first load or a pull-down,
	 * then 1, 2, 3 on successive pull-ups.
	 */
	private int downStart = 0;
	/**
	 * Set just before a pull-down request so that success replaces the list instead of appending;
	 * whatever reply arrives while it is true is handled as the pull-down's.
	 */
	private boolean isPulltoDown=false;

	public PullToRefreshListView getListView() {
		return mListView;
	}

	public ListAdapter getListAdapter() {
		return mListAdapter;
	}

	//设置catid和name
	public void setter(int catid, String name) {
		// Values set here before attachment are overwritten by onAttach from the arguments.
		this.catid = catid;
		this.name = name;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.e("AbsListFragment", "onAttach");
		this.mContext = activity;
		// CATID must be stored as a decimal string; a missing or non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		catid = Integer.valueOf(getArguments().getString(CATID, ""));
		name = getArguments().getString(NAME, "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("AbsListFragment", "onCreate");
		// catid is already set here because onAttach runs before onCreate.
		initData();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("AbsListFragment", "onCreateView");
		mContainer = inflater.inflate(R.layout.activity_list, container, false);
		mProgressBar = (ProgressBar) mContainer.findViewById(R.id.refresh_loading);
		initView();
		return mContainer;
	}


	@Override
	public void onStart() {
		Log.e("AbsListFragment", "onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		Log.e("AbsListFragment", "onResume");
		super.onResume();
	}


	@Override
	public void onPause() {
		Log.e("AbsListFragment", "onPause");
		super.onPause();
	}

	@Override
	public void onDestroy() {
		Log.e("AbsListFragment", "onDestroy");
		super.onDestroy();
	}

	// 联网获取分类视频列表
	private void initData() {
		// Asks for the same first page as a pull-down (start 0, size 15), with this fragment as
		// the callback.
		YyApi.getYyApi().getVideosByCategory(catid, 0 , 15, this);
	}

	private void initView() {
		initListView();
	}

	private void initListView() {
		mListView = (PullToRefreshListView) mContainer.findViewById(R.id.list);
		ILoadingLayout startLabels = mListView .getLoadingLayoutProxy(true, false);// 得到头部的loading图
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true); // 得到底部的loading图
		endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
		// BOTH enables the header (pull-down) and footer (pull-up) gestures labelled above.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setEmptyView(mLoadingView);
		// The adapter is created only once newsList holds items; after the first non-empty reply,
		// success calls initView again to create it.
		if (newsList != null && newsList.size() > 0) {
			mListView.setAdapter(mListAdapter = new ListAdapter(mContext,newsList));
		}
		//click
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Nothing happens when Utils.isFastClick returns true.
				if (!Utils.isFastClick()){
					int Id = ((SecoundCatalog)parent.getAdapter().getItem(position)).getId();
					String Type = ((SecoundCatalog)parent.getAdapter().getItem(position)).getType();
					String title = ((SecoundCatalog)parent.getAdapter().getItem(position)).getTitle();
					String thumb = ((SecoundCatalog)parent.getAdapter().getItem(position)).getThumb();
					String description = ((SecoundCatalog)parent.getAdapter().getItem(position)).getDescription();
					String url = ((SecoundCatalog)parent.getAdapter().getItem(position)).getUrl();
					
					// vod rows need a server round trip because the detail reply, not the row,
					// supplies the extras. tv and program rows pass the row id as a string, and
					// url rows pass the row's url and title. Any other type does nothing.
					if(Type.equals("vod")){
						YyApi.getYyApi().getvideodetail(Id, Type, 
								new Callback<AbsObject<VideoCatalog>>(){
							public void failure(RetrofitError error) {
								Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
							}
							
							public void success(AbsObject<VideoCatalog> absobject, Response response) {
								// a fragment that was left before the reply starts nothing
								if(absobject.isSuccess() && isAdded()){
									Intent intent = new Intent(mContext, MediaDetailUI.class);
									intent.putExtra("object", absobject.data);
									intent.putExtra("type", "vod");
									intent.putExtra("id", ((Videodetail) absobject.data.getData().get(0)).getCode());
									startActivity(intent);
								}
							}
						});
					}else if(Type.equals("tv") || Type.equals("program")){
						Intent intent = new Intent(mContext, VideoDetailUI.class);
						intent.putExtra("id", Id + "");
						intent.putExtra("type", Type);
						startActivity(intent);
					}else if(Type.equals("url")){
						Intent intent = new Intent(mContext, WebActivity.class);
						intent.putExtra("key:load_url", url);
						intent.putExtra("key:cntent_name", title);
						startActivity(intent);
					}
				}
			}
		});
		
		//下拉刷新，上拉加载
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The header's last-updated label shows the time of this pull.
				String label = DateUtils.formatDateTime(mContext,System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// 给isPulltoDown赋值，解析获取的数据用到
				isPulltoDown = true;
				AbsListFragment.this.onPullDownToRefresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Incremented before the request is sent, so the first pull-up after a load asks
				// for start 1 with size 15.
				downStart = downStart + 1;
				onPullUPToRefresh(downStart,initSize);
			}
			
		});
	}
	
	private void StartMediaPlayerActivity(String mcode,String murl){
		Intent in = new Intent(mContext, MediaPlayerActivity.class);
		in.putExtra("type", mcode);
		in.putExtra("videourl", murl);
		startActivity(in);
	}

	/**
	 * Requests start 0, size 15 without setting isPulltoDown, so on a direct call the reply is
	 * appended as if it were a pull-up; only the listener sets the flag first.
	 */
	public void onPullDownToRefresh() {
		YyApi.getYyApi().getVideosByCategory(catid, 0 , 15, this);

	}

	public void onPullUPToRefresh(int st, int si) {
		YyApi.getYyApi().getVideosByCategory(catid, st , si, this);
	}

	@Override
	public void success(Abs<SecoundCatalog> data,Response response) {
		// mContext must be the host Activity; replies that arrive after it is finishing or
		// destroyed are dropped.
		if(isValidContext(mContext)){
			if(data.isSuccess()){
				if(isPulltoDown){
					isPulltoDown = false;
					downStart = 0;
					// Clearing empties the old list, which the adapter still holds until refresh
					// gives it the new one. newsList then becomes the reply's own list, and later
					// pull-ups append to it.
					newsList.clear();
					newsList = data.data;
					if(mListAdapter != null){
						mListAdapter.refresh(newsList);
					}else{
						// A missing adapter means nothing has been shown yet; initView builds one
						// if this reply has items.
						initView();
						mListView.onRefreshComplete();
					}
				}else{
					// A total of "0" is handled as the end of the data: a toast is shown and the
					// list is left unchanged.
					if("0".equals(data.total)){
						Toast.makeText(mContext, "全部加载完毕", 0).show();
						mListView.onRefreshComplete();
					}else{
						// Items already shown are extended. Otherwise this reply becomes the first
						// content and initView creates the adapter.
						if(newsList!=null&&newsList.size()>0){
							newsList.addAll(data.data);
							if(mListAdapter != null){
								mListAdapter.refresh(newsList);
							}
						}else{
							newsList = data.data;
							initView();
							mListView.onRefreshComplete();
						}
					}
				}
			}	
		}
	}

	@Override
	public void failure(RetrofitError error) {
		Toast.makeText(mContext, error.toString(), 0).show();
		// After a failed pull-down the next reply is read as a pull-up again; after a failed
		// pull-up the next one asks for the same page.
		if(isPulltoDown){
			isPulltoDown = false;
		}else if(downStart > 0){
			downStart = downStart - 1;
		}
		// Ends the header or footer animation whichever gesture failed.
		mListView.onRefreshComplete();
	}

	@SuppressLint("NewApi")
	private boolean isValidContext(Context c) {
		Activity a = (Activity) c;
		boolean valid = true;
		// Activity.isDestroyed needs API 17, hence the NewApi suppression on this method.
		if (a.isDestroyed() || a.isFinishing()) {
			valid = false;
			Log.i("ContextCheck", "Activity is invalid. isDestoryed-->"+a.isDestroyed()+" isFinishing-->"+a.isFinishing());
		}
		return valid;
	}

	/**
	 * Shared by getView and ViewHolder.setControlAttribute. The latter reads this field rather
	 * than its own instance, so getView must assign it before calling.
	 */
	ViewHolder viewHolder = null;

	public class ListAdapter extends BaseAdapter {
		private List<SecoundCatalog> data = new ArrayList<SecoundCatalog>();
		SecoundCatalog itemNews = new SecoundCatalog();
		private Context listContext;

		ListAdapter(Context mContext,List<SecoundCatalog> mlist) {
			listContext = mContext;
			data = mlist; 
		}

		/**
		 * Swaps in the list, redraws and ends the refresh animation, which is why success calls
		 * onRefreshComplete only on the paths that skip refresh.
		 */
		private void refresh(List<SecoundCatalog> list) {
			data = list;
			mListAdapter.notifyDataSetChanged();
			mListView.onRefreshComplete();
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are plain positions, so they change whenever the list is replaced.
			return position;
		}

		@SuppressLint("InflateParams") 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled rows reuse the holder stored in their tag. New rows get their holder fields
			// filled by ViewUtils.inject from the @ViewInject ids.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.home_news_item, null);
				viewHolder = new ViewHolder();
				ViewUtils.inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String imgStr = data.get(position).getThumb();
			String type = data.get(position).getType();
			String title = data.get(position).getTitle();
			int id = data.get(position).getId();
			String desc = data.get(position).getDescription();
			itemNews = data.get(position);
			viewHolder.setControlAttribute(imgStr, type, title, id, desc);
			return convertView;
		}
	}
	public class ViewHolder {

		@ViewInject(R.id.news_item_img)
		private ImageView mNewsImg;
		@ViewInject(R.id.new_item_type_img)
		private ImageView mNewsTypeImg;
		@ViewInject(R.id.news_item_title)
		private TextView mNewsTitle;
		@ViewInject(R.id.news_item_desc)
		private TextView mNewsDesc;
		@ViewInject(R.id.news_item_comment)
		@SuppressWarnings("unused")
		private TextView mNewsComment;
		@ViewInject(R.id.relative_normal_item)
		RelativeLayout mNormalItem;

		/**
		 * Only the thumbnail, title and description are shown; Type and Id are ignored. The image
		 * URL is MyConfiguration.IMAGEHOST followed by the thumb path.
		 */
		private void setControlAttribute(String ImgStr, String Type,String Title, int Id, String Desc) {

			MyApplication.mbitmapUtils.display(viewHolder.mNewsImg,com.pelvarex.launcher.MyConfiguration.IMAGEHOST + ImgStr);
			viewHolder.mNewsTitle.setText(Title);
			viewHolder.mNewsDesc.setText(Desc);
		}
	}
}
