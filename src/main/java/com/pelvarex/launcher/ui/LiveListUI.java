/*
 * Shows a pull-to-refresh list of either live channels or activities, chosen by the intent's
 * "type" extra, and fetches its pages through YyApi with Retrofit callbacks. The first successful
 * page finds an empty list, stores the data and calls initlistview, which builds the adapter, the
 * refresh labels, the refresh listener and the item click handler. A pull-down sets isPulltoDown
 * and reloads from initStart, so the next success replaces the list. A pull-up raises downStart
 * and appends the page it gets. Tapping a live item looks up the channel URL with the EPG service
 * on a background thread, then posts a result code to handler, which opens the detail screen or
 * shows a toast.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.AcitivitiesAdpter;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.Activities;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.util.Utils;
import com.huawei.epg.main.EpgServiceManager;
import com.huawei.mediawork.lib.service.ServiceResult;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LiveListUI extends AbsActionUI implements OnClickListener, Callback<Abs<VideoCatalog>> {

	/**
	 * Filled by ButterKnife.bind in onCreate, so it must not be touched before that call.
	 */
	@Bind(R.id.live_list)
	PullToRefreshListView live_list;
	public LiveAdpter adpter;
	public AcitivitiesAdpter acitivitiesAdpter;
	private int catid;
	private String title;
	private String type;
	/**
	 * Reassigned to the list returned by the API on a pull-down or on the first load, so the
	 * reference changes over time and the adapter is handed the new one through refresh.
	 */
	private List<VideoCatalog> newslist = new ArrayList<VideoCatalog>();
	private List<Activities> activitieslist = new ArrayList<Activities>();
	/**
	 * Page index used for every pull-down reload.
	 */
	private int initStart = 0;
	/**
	 * Page size for reloads and pull-ups, and the minimum first-page size for enabling both pull
	 * directions in initlistview.
	 */
	private int initSize = 10;
	/**
	 * Last page requested by a pull-up; reset to 0 when a pull-down succeeds.
	 */
	private int downStart = 0;
	/**
	 * Set by a pull-down so the next successful response replaces the list instead of appending;
	 * cleared on success and on failure.
	 */
	private boolean isPulltoDown = false;
	/**
	 * The live item last tapped, held until the background URL lookup reports back through
	 * handler.
	 */
	private VideoCatalog mVideo;
	private View mLoadingView; // 加载中布局
	
	/**
	 * ButterKnife.bind must run before any request, because the callbacks call
	 * live_list.onRefreshComplete.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newlist);
		MyActivityManager manager = MyActivityManager.getInstance();
		ButterKnife.bind(this);
		manager.pushOneActivity(this);
		type = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("name");
		setTitle(title);
		// Only "live" and "activity" start a load; for any other type nothing is requested and the
		// list is never set up.
		if(type.equals("live"))
		{
			// This activity is the callback, so the result arrives in success or failure below.
			YyApi.getYyApi().getlive(0, 10, this);
		}else if(type.equals("activity"))
		{
			loadactivity(0, 10);
		}		
	}

	/**
	 * Loads one activities page; the anonymous callback mirrors the live-channel success and
	 * failure handlers but works on activitieslist and acitivitiesAdpter.
	 */
	public void loadactivity(int page, int pagesize)
	{
		
		YyApi.getYyApi().getactivity(page, pagesize, new Callback<Abs<Activities>>() 
		{
			
			@Override
			public void failure(RetrofitError arg0) {
				isPulltoDown = false;
				live_list.onRefreshComplete();
				
			}
			
			@Override
			public void success(Abs<Activities> result, Response response) {
				// An unsuccessful result or an empty page falls to the else branch, which shows
				// the end-of-data toast and stops the spinner.
				if(result.isSuccess() && result.data.size()>0 ){
					if(isPulltoDown==true){
						isPulltoDown = false;
						downStart = 0;		
						activitieslist.clear();
						activitieslist = result.data;
						if(acitivitiesAdpter!=null){
							acitivitiesAdpter.refresh(activitieslist);
							live_list.onRefreshComplete();
						}
					}else{
						// A total of "0" is taken as no more data, so the page is not appended.
						if("0".equals(result.total)){
							Toast.makeText(LiveListUI.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
							live_list.onRefreshComplete();
						}else{
							// With items already shown the page is appended. On the first load the
							// list is empty, so the data is stored and initlistview builds the
							// adapter.
							if(activitieslist!=null && activitieslist.size()>0){
								activitieslist.addAll(result.data);
								if(acitivitiesAdpter!=null){
									acitivitiesAdpter.refresh(activitieslist);
									live_list.onRefreshComplete();
								}
							}else{
								activitieslist = result.data;
								initlistview();
							}
					    }
					}
				}else{
					Toast.makeText(LiveListUI.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
					live_list.onRefreshComplete();
				}
			}
		});   	
	}
	
	public void initlistview()
	{		
		// The two flags select the header (pull-down) or footer (pull-up) loading layout, so each
		// direction gets its own labels.
		ILoadingLayout startLabels = live_list.getLoadingLayoutProxy(true, false);// 得到头部的下拉刷新LoadingLayout
		startLabels.setPullLabel("下拉刷新...");// 下拉刷新
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels = live_list.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");// 上拉刷新
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开加载...");// 下来达到一定距离时，显示的提示
		
		if(type.equals("live"))
		{
			// Both directions are enabled only when the first page is full. For example, 10 items
			// with initSize 10 enables pull-up, while 7 items leaves the mode as it was.
			if(newslist.size()>=initSize){
				live_list.setMode(Mode.BOTH); // Mode.BOTH表示上拉和下拉都可以加载
				live_list.setEmptyView(mLoadingView);
			}
			adpter = new LiveAdpter(LiveListUI.this, newslist);
			live_list.setAdapter(adpter);
		}else if(type.equals("activity"))
		{
			if(activitieslist.size()>=initSize){
				live_list.setMode(Mode.BOTH); // Mode.BOTH表示上拉和下拉都可以加载
				live_list.setEmptyView(mLoadingView);
			}
			acitivitiesAdpter = new AcitivitiesAdpter(LiveListUI.this, activitieslist);
			live_list.setAdapter(acitivitiesAdpter);
		}
				
		live_list.setOnRefreshListener(new OnRefreshListener2<ListView>(){

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 更新头部刷新标签并执行刷新操作
				String label = DateUtils.formatDateTime(LiveListUI.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
	            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	            // Set before the request so that success replaces the list rather than appending
	            // to it.
	            isPulltoDown = true;
				LiveListUI.this.onPullDownToRefresh();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// 加载下一页
				downStart=downStart+1;
				onPullUPToRefresh(downStart, initSize);
			}
		});
		
		live_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Taps act only when Utils.isFastClick() returns false.
				if (!Utils.isFastClick()) {
					if(type.equals("live"))
					{
						 int  catid = Integer.valueOf(((VideoCatalog) parent.getAdapter().getItem(position)).getId());
						 String channelid = (((VideoCatalog) parent.getAdapter().getItem(position)).getChannelid());
						 // Kept in a field because the background lookup finishes later and
						 // handler needs the item to pass to the detail screen.
						 mVideo = (VideoCatalog) parent.getAdapter().getItem(position);
						 loadvideourl(channelid);    
				    }else if(type.equals("activity"))
					{
						  Activities cur = (Activities) parent.getAdapter().getItem(position);
					      String aurl = cur.getType();
					      // Only items whose type is "url" open a web page; other types do nothing
					      // on tap.
					      if(aurl.equals("url"))
					      {
					    	 	Intent intent = new Intent(LiveListUI.this, WebActivity.class);
								intent.putExtra("key:load_url", cur.getUrl());//要load的页面地址
								intent.putExtra("key:cntent_name", cur.getTitle());//标题
								startActivity(intent);
					      }
					}	
			   }
			}
		});
	}
	
	/**
	 * Reloads the first page (initStart, initSize); isPulltoDown was already set by the listener.
	 */
	public void onPullDownToRefresh()
	{
		if(type.equals("live"))
		{
		   YyApi.getYyApi().getlive(initStart, initSize, this);
		}else if(type.equals("activity"))
		{
			loadactivity(initStart, initSize);
		}
	   
	}
	/**
	 * Requests page start of the given size; the result is appended in success unless it ends
	 * paging.
	 */
	public void onPullUPToRefresh(int start, int size)
	{
		if(type.equals("live"))
		{
		   YyApi.getYyApi().getlive(start, size, this);
		}else if(type.equals("activity"))
		{
		    loadactivity(start, size);
		}
	}
	
	@Override
	public void onClick(View arg0) 
	{
		switch (arg0.getId()) 
		{
		
		}
	}

	/**
	 * Clears the pull-down flag so a later success is not treated as a reload, and stops the
	 * spinner.
	 */
	@Override
	public void failure(RetrofitError arg0) 
	{
		isPulltoDown = false;
		live_list.onRefreshComplete();
		
	}

	/**
	 * On a pull-down the flag causes the list to be replaced and downStart to reset. Otherwise the
	 * page is appended, or it starts the list on the first load.
	 */
	@Override
	public void success(Abs<VideoCatalog> result, Response response) 
	{
			if(result.isSuccess() && result.data.size()>0 ){
				if(isPulltoDown==true){
					isPulltoDown = false;
					downStart = 0;		
					newslist.clear();
					newslist = result.data;
					if(adpter!=null){
						adpter.refresh(newslist);
					}
				}else{
					// The server total is compared as a string with the size before appending. For
					// example, total "20" with 20 items shown ends paging, while total "25" with
					// 20 shown appends the new page.
					if(result.total.equals(newslist.size()+"")){
						Toast.makeText(LiveListUI.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
						live_list.onRefreshComplete();
					}else{
						if(newslist!=null && newslist.size()>0){
							newslist.addAll(result.data);
							if(adpter!=null){
								adpter.refresh(newslist);
							}
						}else{
							// First load: initlistview creates the adapter over this list.
							newslist = result.data;
							initlistview();
						}
				    }
				}
			}else{
				Toast.makeText(LiveListUI.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
				live_list.onRefreshComplete();
			}
	}

	/**
	 * Opens MediaPlayerActivity with the given type and URL as the "type" and "videourl" extras.
	 */
	private void StartMediaPlayerActivity(String type,String url)
	{
		Intent intent = new Intent(LiveListUI.this,MediaPlayerActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("videourl", url);
		startActivity(intent);
	}
	
	/**
	 * Adapter over VideoCatalog rows; refresh swaps in a new list, redraws and ends the
	 * pull-to-refresh animation.
	 */
	public class LiveAdpter extends BaseAdapter
	{
		private Context listContext;  
		public List<VideoCatalog> myList = new ArrayList<VideoCatalog>();
		private LayoutInflater mInflater;

		public LiveAdpter(Context context,List<VideoCatalog> myList)
		{
			this.myList = myList;
			listContext = context;
		}
		
		/**
		 * Stores the given list by reference and notifies through the outer adpter field, which is
		 * this instance once initlistview has run.
		 */
		private void refresh(List<VideoCatalog> myList) {
			this.myList = myList;
			adpter.notifyDataSetChanged();
			live_list.onRefreshComplete();
		}

		@Override
		public int getCount() {
			// A null list shows zero rows.
			return myList == null ? 0 : myList.size();
		}

		@Override
		public Object getItem(int position) {
			return myList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id.
			return position;
		}
		/**
		 * Caches a row's widgets so recycled rows skip the view lookups; the generated binder
		 * fills the fields.
		 */
		class ViewHolder {

			@Bind(R.id.news_item_desc)
			TextView news_item_desc;

			@Bind(R.id.news_item_title)
			TextView news_item_title;

			@Bind(R.id.news_item_img)
			ImageView news_item_img;

			@Bind(R.id.new_item_type_img)
			ImageView new_item_type_img;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	    
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mviewHolder;
			// A row is inflated only when no recycled view is offered. Its holder is kept in the
			// view's tag so reuse can fetch it back.
			if (convertView == null) {
				convertView = LayoutInflater.from(LiveListUI.this).inflate(R.layout.activity_liveitem, null);
				mviewHolder = new ViewHolder(convertView);
				convertView.setTag(mviewHolder);
			} else {
				mviewHolder = (ViewHolder) convertView.getTag();
			}
			// The image address is MyConfiguration.IMAGEHOST followed by the item's thumb path.
			MyApplication.mbitmapUtils.display(mviewHolder.news_item_img, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + myList.get(position).getThumb());
			mviewHolder.news_item_title.setText(myList.get(position).getTitle());
			mviewHolder.news_item_desc.setText(myList.get(position).getDescription());			
			return convertView;
		}
	}
	
	/**
	 * Runs the EPG calls off the main thread and reports through handler. Code 1 means login
	 * failed, 2 means a URL was found (carried in obj), 3 means a signed-in lookup failed and 4
	 * means a guest lookup failed.
	 */
	public void loadvideourl(final String channelid)
	{
		   new Thread(new Runnable() {
				@Override
				public void run() {
					// init runs before the instance is used for login or lookup.
					EpgServiceManager.getInstance().init(getApplicationContext());
					EpgServiceManager epgService = EpgServiceManager.getInstance();
					// Signed-in users log in with the stored phone and password before the channel
					// lookup; others use the guest lookup.
					if (isSign()) 
					{
					    ServiceResult retVod = epgService.login(getUser_2().getTel(),getUser_2().getPassword());   
						if (retVod.success) 
						{
							String hwurl = "";
							ServiceResult ret = epgService.getChannelUrl(channelid);
							if (ret.success) 
							{
								hwurl = ret.msg;
								Message message = handler.obtainMessage();
								message.what = 2;
								message.obj = hwurl;
								handler.sendMessage(message);
							}
							else
							{
								handler.sendEmptyMessage(3);
							}
						}
						else
						{
							handler.sendEmptyMessage(1);
						}
						
					}
					else
					{
						ServiceResult retVod = epgService.getChannelUrlByGuest(channelid);   
						if (retVod.success) 
						{
							String hwurl = retVod.msg;
							Message message = handler.obtainMessage();
							message.what = 2;
							message.obj = hwurl;
							handler.sendMessage(message);
						}
						else
						{
							handler.sendEmptyMessage(4);
						}
					}
				}
			}).start();
	    }
		/**
		 * Created with the no-argument constructor while the activity is constructed, so it uses
		 * that thread's looper and handleMessage runs there rather than on the worker.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what==1) {
					makeToast("用户鉴权失败,请重新登录!");
					// Clears the saved user under "key:user" before sending the user to the login
					// screen.
					getPreference().put("key:user", "");
					startActivity(new Intent(LiveListUI.this,MemberLoginActivity.class));	
				}else if(msg.what==2){
					// Opens the detail screen with the resolved URL, type "live" and the tapped
					// item saved in mVideo.
					Intent intent = new Intent(LiveListUI.this,MediaDetailUI.class);
					intent.putExtra("url", msg.obj.toString());
					intent.putExtra("type", "live");
					intent.putExtra("object", mVideo);
					startActivity(intent);
				}else if(msg.what==3){
					makeToast("用户权限不足不能播放，请订购！");
				}else if(msg.what==4)
				{
					makeToast("游客权限不足不能播放，请登录！");
				}
			};
		};
}
