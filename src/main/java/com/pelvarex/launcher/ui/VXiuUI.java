/*
 * Shows a pull-to-refresh list of V秀 items fetched page by page from YyApi, and lets a logged-in
 * user record or pick a video to upload. onCreate requests the first page, and every later request
 * (pull-down, pull-up, or a result with code 1001) also reports back to success or failure on this
 * activity. success merges the data into mList and refreshes the adapter. initView, which wires
 * the list and buttons, is only called from success when no items are held yet. Recorded or picked
 * videos return through onActivityResult, which resolves a file path and passes it to
 * VideoUploadUI.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.ItemAdapter;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.VXiuInfo;
import com.pelvarex.launcher.util.VideoSelect;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VXiuUI extends AbsUI implements Callback<Abs<VXiuInfo>>,
		OnClickListener {
	/**
	 * Items currently shown; success either replaces this reference with the response list or
	 * appends to it, then refreshes the adapter with it.
	 */
	private List<VXiuInfo> mList = new ArrayList<VXiuInfo>();
	private ItemAdapter  mAdapt;
	@Bind(R.id.upload_ftp_listView_two)PullToRefreshListView mListView; 
	private View mLoadingView;
	@Bind(R.id.vxiu_btn_back)Button mBackBtn;
	/**
	 * Request code for the video-capture intent, matched in onActivityResult; it is kept apart
	 * from IMAGE_CODE and 1001.
	 */
	private int CASE_CAMERA = 3;   
	private final static  int IMAGE_CODE = 101;//相册
	@Bind(R.id.upload_carmer)Button upload_carmer;
	@Bind(R.id.upload_select)Button upload_select;
	@Bind(R.id.upload_cancel)Button upload_cancel;
	@Bind(R.id.vxiu_take_imgv)ImageView mTackImgv;
	@Bind(R.id.vxiu_mine_imgv)ImageView mMineImgv;
	@Bind(R.id.upload_menu_layout)LinearLayout mMenuLin;
	/**
	 * Page size for the first request and for pull-up requests, and also the item count at which
	 * initView enables pulling at both ends.
	 */
	private int initSize = 10;
	/**
	 * Page index for pull-up loading: it starts at 0, is incremented before each pull-up request
	 * and reset to 0 by a refresh. For example, two pull-ups request pages 1 and then 2, each with
	 * size 10.
	 */
	private int downStart=0;
	/**
	 * Set by the pull-down listener so that success replaces the list instead of appending;
	 * cleared when that reply arrives.
	 */
	private boolean isPulltoDown = false;
	private boolean isback = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vxiu);
		ButterKnife.bind(this);
		setTitle("V秀");
		//根据用户登录状态显示列表接口不同 (用户ID)
		if (getUserId() == 0 ) {
			// First page: index downStart (still 0 here) with size initSize, sending ID 0 when
			// nobody is logged in.
			YyApi.getYyApi().getVXiuList(1,0, downStart, initSize, this);	
		}else {
			YyApi.getYyApi().getVXiuList(1,getUserId(), downStart, initSize, this);	
		}

	}

	/**
	 * Called from success once the first batch is in mList, because the mode check below depends
	 * on how many items arrived.
	 */
	private void initView() {
		mBackBtn.setOnClickListener(this);
		upload_carmer.setOnClickListener(this);
		upload_select.setOnClickListener(this);
		upload_cancel.setOnClickListener(this);

		// 头部显示文字(拖动中、松开)
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		// 底部显示文字
		ILoadingLayout endLabels = mListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");

		// Pulling up is enabled only when the first batch filled a whole page. For example, 10
		// items with initSize 10 give Mode.BOTH, while 7 items leave the mode unchanged.
		if (mList.size() >= initSize) {
			mListView.setMode(Mode.BOTH);
			mListView.setEmptyView(mLoadingView);
		}

		if (mAdapt == null) {
			mAdapt  = new ItemAdapter(this, mList);
			mListView.setAdapter(mAdapt);
		} else {
			mAdapt.refresh(mList);
		}

		mListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) 
			{
				// 更新显示更新时间
				String str = DateUtils.formatDateTime(VXiuUI.this,
						System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
				// Marks the coming reply as a refresh so that success discards the old items.
				isPulltoDown = true;
				VXiuUI.this.onPullDownToRefresh();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) 
			{
				// Advances the page before the request, so the first pull-up asks for page 1 after
				// the initial page 0.
				downStart++;
				onPullUPToRefresh(downStart,initSize);
			}

		});

		mTackImgv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uploading needs a logged-in user; otherwise only a toast is shown.
				if (getUser_2() == null) {
					makeToast("亲，你还没登录噢");
				}else {				
					// The popup shows itself from its constructor, so the instance does not need
					// to be kept.
					new PopupWindows(VXiuUI.this, mTackImgv);
				}				
			}
		});
		
		mMineImgv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (getUserId() == 0 ) {
					makeToast("亲，你还没登录噢");
				}else {
					
					startActivity(new Intent(VXiuUI.this, MyUploadActivity.class));
				}

				
			}
		});
		
		
		mAdapt = new ItemAdapter(this, mList);
		mListView.setAdapter(mAdapt);
		
	}	
	/**
	 * Requests the given page with the user's ID, or with 0 when nobody is logged in; the reply
	 * goes to success or failure.
	 */
	protected void onPullUPToRefresh(int page,int pageSize) 
	{
		if (getUserId() == 0 ) {
			YyApi.getYyApi().getVXiuList(1,0, page, pageSize, this);	
		}else {
			YyApi.getYyApi().getVXiuList(1,getUserId(), page, pageSize, this);	
		}

		
	}

	/**
	 * Re-requests page 0 with 10 items; because isPulltoDown is set, success replaces the list
	 * with the reply.
	 */
	protected void onPullDownToRefresh() 
	{
		if (getUserId() == 0 ) {
			YyApi.getYyApi().getVXiuList(1,0, 0, 10, this);	
		}else {
			YyApi.getYyApi().getVXiuList(1,getUserId(), 0, 10, this);	
		}
		
	}

	
	/**
	 * Only status "000001" with non-empty data counts as new items; any other reply, including an
	 * empty page, ends the refresh with the all-loaded message.
	 */
	@Override
	public void success(Abs<VXiuInfo> result, Response response) 
	{
		/**
		 * 下来刷新、加载更多，采用一种方法
		 * 判断实际集合数据和	返回的数据相比较
		 * 相等时，给与下拉弹放提示 
		 * （方案：数据与返回相等直接弹放提示）
 		 */
		if (result.status.equals("000001") && result.data.size() > 0) 
		{
		// Refresh path: paging restarts at 0, and mList becomes the response list itself, so later
		// appends go into that list.
		if (isPulltoDown) 
		{
			isPulltoDown = false;
			downStart = 0;
			mList.clear();
			mList = result.data;
			if (mAdapt != null) 
			{
				mAdapt.refresh(mList);
				mListView.onRefreshComplete();
			}
		}else //上拉加载更多
		{ 
			// The server total is compared as a string with the held count. For example, total
			// "20" with 20 items held means everything is loaded, and this page's data is not
			// added.
			if (result.total.equals(new Integer(mList.size()).toString())) 
			{
				makeToast("全部加载完毕");
				mListView.onRefreshComplete();
			}else if(mList != null && mList.size() > 0){
				mList.addAll(result.data);
				if ( mAdapt != null) 
				{
					mAdapt.refresh(mList);
					mListView.onRefreshComplete();
				}
			}else {
				// No items are held yet, as on the first load: the response becomes the list and
				// initView builds the list views and the adapter.
				mList = result.data;
				initView();
			}

		}
		}else {
			makeToast("全部加载完毕");
			mListView.onRefreshComplete();
		}
	
	}



	@Override
	public void failure(RetrofitError error) 
	{
		// On failure the refresh indicator is completed so the list leaves the refreshing state.
		makeToast(error.toString());
		mListView.onRefreshComplete();
	}

	@Override
	public  boolean onKeyDown (int keyCode, KeyEvent event)
	{		 	
		boolean c = true;
		 // Back first closes the upload menu if it is visible and consumes the key; any other key,
		 // or Back with the menu hidden, gets the default handling.
		 if(keyCode == KeyEvent.KEYCODE_BACK &&mMenuLin.isShown() )
		 {    		 
			 mMenuLin.setVisibility(View.GONE);
			 return c;
		 }else {
			 c = super.onKeyDown(keyCode, event);
		 }

       return c;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vxiu_btn_back:
			finish();
			break;
			
		case R.id.upload_carmer:
			// Request code CASE_CAMERA sends the result to the branch that reads the video's path
			// from the content resolver.
			Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
			startActivityForResult(intent, CASE_CAMERA);
			break;
		case R.id.upload_select:
			// Opens any openable video picker; its result comes back under IMAGE_CODE.
			Intent  CASE_ALBUM = new Intent();
			CASE_ALBUM.setAction(Intent.ACTION_GET_CONTENT);
			CASE_ALBUM.addCategory(Intent.CATEGORY_OPENABLE);
			CASE_ALBUM.setType("video/*");
			startActivityForResult(CASE_ALBUM,IMAGE_CODE);
			break;
		case R.id.upload_cancel:
			mMenuLin.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Turns a recorded or picked video into a file path for VideoUploadUI, and ignores results
		// other than RESULT_OK. Code 1001 instead clears the list and reloads the first page of
		// 10.
		if(requestCode == CASE_CAMERA){
			if (resultCode == RESULT_OK) {
				Uri uriVideo = data.getData(); 
				// The camera returns a content Uri; only the first row of the query is read, and
				// its "_data" column gives the path.
				Cursor cursor = this.getContentResolver().query(uriVideo, null, null, null, null);  
				if (cursor.moveToNext())  
				{  
					/** 
					 * _id:4 
					 * _display_name:media%3A47 
					 * mime_type:video/mp4 
					 * title:test003 
					 * _data:/storage/emulated/0/test003.mp4 
					 */
					String filePath = cursor.getString(cursor.getColumnIndex("_data"));  
					/** 
					 * 将视频路径传到上传界面
					 * */  
					Intent intent = new Intent();
					intent.setClass(VXiuUI.this, VideoUploadUI.class);
					intent.putExtra("filePath", filePath);
					startActivity(intent);
				}  
			}
		}else if(requestCode == IMAGE_CODE){
			if (resultCode == RESULT_OK) {
				Uri contentUri = data.getData();
				// Gallery results are resolved to a path through VideoSelect.getPath instead of
				// being queried directly.
				String filePath = VideoSelect.getPath(this, contentUri);
				Intent intent = new Intent(VXiuUI.this, VideoUploadUI.class);
				intent.putExtra("filePath", filePath);
				startActivity(intent);
			}
		}
        else if(requestCode == 1001)
        {
        	if (resultCode == RESULT_OK) 
        	{
        		// Clearing while isPulltoDown stays false makes success take its empty-list
        		// branch, unless the server total is "0", so initView rebuilds the list from the
        		// new data.
        		mList.clear();
        		if (getUserId() == 0) {
        			YyApi.getYyApi().getVXiuList(1, 0, 0, 10, VXiuUI.this);
        		}else {
        			YyApi.getYyApi().getVXiuList(1, getUserId(), 0, 10, VXiuUI.this);
        		}

        	}
        }
	};
	


	/**
	 * Full-screen popup with record, pick and cancel choices, shown below the anchor as soon as it
	 * is constructed. As an inner class, its buttons start the activity's own requests, so their
	 * results reach VXiuUI.onActivityResult.
	 */
	public class PopupWindows extends PopupWindow
	{

		@SuppressWarnings("deprecation")
		public PopupWindows(Context mContext, View parent) 
		{

			View view = View
					.inflate(mContext, R.layout.activity_vshowpop, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view
					.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_bottom_in_2));

			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAsDropDown(parent, 0, 10);
			update();

			Button bt1 = (Button) view
					.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view
					.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view
					.findViewById(R.id.item_popupwindows_cancel);

			bt1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
					// Uses the same request code as the in-layout camera button, so both routes
					// share one result branch.
					startActivityForResult(intent, CASE_CAMERA);
					dismiss();

				}
			});

			bt2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent  CASE_ALBUM = new Intent();
					CASE_ALBUM.setAction(Intent.ACTION_GET_CONTENT);
					CASE_ALBUM.addCategory(Intent.CATEGORY_OPENABLE);
					CASE_ALBUM.setType("video/*");
					startActivityForResult(CASE_ALBUM,IMAGE_CODE);
					dismiss();

				}
			});

			bt3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();					
				}
			});
			
			/** 点击其它地方消失 **/
			view.setOnTouchListener(new OnTouchListener() {

				// Any touch on the popup's root that its buttons do not handle dismisses the
				// popup; returning true consumes the event.
				public boolean onTouch(View v, MotionEvent event) {

					dismiss();
					return true;
				}
			});
		}
	}
}
