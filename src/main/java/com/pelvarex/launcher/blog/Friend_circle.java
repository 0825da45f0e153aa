/*
 * Shows the social feed screen: the signed-in user's header with avatar, name and background, and
 * a list of posts loaded through YyApi.getFriendList. A first load or pull-down fetches from 0,
 * while a pull-up asks for the next counter value and appends. The activity's own Retrofit success
 * and failure callbacks use isPulltoDown, back_refresh and downStart to decide whether to replace
 * the list, append to it or build the adapter. Liking, commenting and deleting a reply each call
 * the API and then Friend_Adpter.refreshdata, which refetches the loaded range into newlist and
 * rebinds just that row through a Handler.
 */
package com.pelvarex.launcher.blog;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.ui.AbsActionUI;
import com.pelvarex.launcher.util.Utils;
import com.pelvarex.launcher.util.DateUtil;
import com.pelvarex.launcher.util.DensityUtil;
import com.pelvarex.launcher.view.ItemListview;
import com.pelvarex.launcher.view.LoadingDialog;
import com.pelvarex.launcher.view.NoScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Friend_circle extends AbsActionUI implements Callback<AbsObject<List<Blog>>> {
	/**
	 * Filled from the display metrics in onCreate and read by getView for the text column width;
	 * because it is static it keeps the last value set by any instance.
	 */
	public static  int screenWidth;//屏幕宽度
	@Bind(R.id.lv_main)
	ItemListview lv_friend_msg;// listview展示所有
	@Bind(R.id.username)
	TextView username;//用户名
	@Bind(R.id.container)
	FrameLayout container;//用于刷新使用
	@Bind(R.id.pull_refresh_scrollview)
	PullToRefreshScrollView mPullToRefreshScrollView;// 刷新组件
	@Bind(R.id.siv_img)
	SquareImageView siv_head;// 用户头像
	@Bind(R.id.ll_all)
	LinearLayout ll_all; // 主要用来刷新使用
	@Bind(R.id.iv_mtopimg) 
	ImageView iv_mtopimg;// 更换背景图
	private Friend_Adpter friend_adpter;// 好友圈适配器
	/**
	 * Reassigned in getView for every row that has replies, so it points at the adapter of the
	 * most recently bound row; updateItem only checks it for null.
	 */
	private PinglunAdapt mPinglunAdapt; //评论列表适配器
	/**
	 * Created by showPopwindowEdit; callers set its hint right after opening the editor, so that
	 * call must come first.
	 */
	private EditText edit_pinglun;
	/**
	 * Shared by the background, copy and like/comment popups: opening one replaces the reference,
	 * and each dismiss listener nulls it.
	 */
	private PopupWindow window;
	private PopupWindow window_edit;
	public final static int fabiao_requestCode=1; //发表
	public final static int changeback_requesCode=2; //更换背景图
	public String uid; //登录的ID
	/**
	 * Chosen when the like/comment popup opens ("1" when the post's oper is "0", otherwise "0")
	 * and sent when the like button is clicked.
	 */
	private String oper;
	/**
	 * Page size for pull-up; setData and refreshdata ask for (downStart+1)*initSize rows from 0,
	 * so downStart 2 gives 30.
	 */
	private  int initSize=10; //加载的条目数
	/**
	 * Incremented before each pull-up request, taken back by failure, and reset to 0 after a
	 * pull-down succeeds.
	 */
	private  int downStart=0;//上拉次数
	/**
	 * Set before a pull-down request so that success replaces the list instead of appending to it;
	 * cleared on any response.
	 */
	private boolean isPulltoDown=false;//判断是否下拉
	private List<Blog> bloglist=new ArrayList<Blog>();//接收bloglist的list
	/**
	 * Holds the latest result of refreshdata; updateItemData looks up the changed blog here by id.
	 */
	private List<Blog> newlist=new ArrayList<Blog>();//接收bloglist的list
	LoadingDialog loading;
	/**
	 * Makes setData show the loading dialog only on its first call; success and failure both
	 * dismiss it.
	 */
	private boolean isfirstloading=true;//判断是否是第一次加载。
	/**
	 * Set when a child screen returns RESULT_OK, so the next success into an empty list refreshes
	 * the existing adapter instead of calling initview.
	 */
	private boolean back_refresh=false;//判断发表之后返回是否刷新
	/**
	 * Both values are set in getView when a row is first inflated: screenWidth minus 72dp, and six
	 * times that for availableTextWidth.
	 */
	private int linewidth;
	private int availableTextWidth;
	/**
	 * The tapped user's background path from getFriendInfo, passed on to Mine_circle; null becomes
	 * an empty string.
	 */
	private String background; //接收背景图
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_circle);
		ButterKnife.bind(this);
		setTitle("热播圈");
		setMoreText("发表");
		// The dialog must exist before setData, which shows it on the first load.
		loading=new LoadingDialog(Friend_circle.this);
		loading.setTxt("正在加载...");
	    // screenWidth has to be set before any row is bound; rows only appear after initview,
	    // which runs on the first successful response.
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    screenWidth = dm.widthPixels;

	   if (!getUser_2().getHead_picture().equals("")) {
			if (getUser_2().getHead_picture().startsWith("http")) {
				Picasso.with(this).load(getUser_2().getHead_picture()).into(siv_head);
			} else {
				ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getHead_picture(), siv_head, DisplayImageOptionSetting.options);// 用户头像imageview
			}
		} else {
			String imageUri = "drawable://" + R.drawable.spear_default_headicon;
			ImageLoader.getInstance().displayImage(imageUri, siv_head, DisplayImageOptionSetting.options);
		}
		//加载背景图
		if(getUser_2().getCfbackimg()!=null){
			// A non-null background, even an empty one, is appended to IMAGEHOST; null falls
			// through to the bundled default below.
			ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getCfbackimg(), iv_mtopimg, DisplayImageOptionSetting.options);// 背景图imageview
		}else{
			String imageUri = "drawable://" + R.drawable.friends_sends_pictures_no;
			 ImageLoader.getInstance().displayImage(imageUri, iv_mtopimg, DisplayImageOptionSetting.options);	
		}
		//点击头像
		siv_head.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the user's own circle with fabiao_requestCode, so a RESULT_OK return
				// reloads the feed in onActivityResult; a null background is sent as an empty
				// string.
				String userid=getUser_2().getUser_id()+"";
				String head_pic=getUser_2().getHead_picture();
				String name=getUser_2().getName();
				String cfbackimg=getUser_2().getCfbackimg();
				if(cfbackimg==null){
					cfbackimg="";
				}
				Intent intent2 = new Intent();
				intent2.setClass(Friend_circle.this, Mine_circle.class);
				intent2.putExtra("userid", userid);
				intent2.putExtra("head_pic", head_pic);
				intent2.putExtra("name", name);
				intent2.putExtra("background", cfbackimg);
				startActivityForResult(intent2,fabiao_requestCode);
			}
		});
		//点击主页图片
		iv_mtopimg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dims this window and offers to change the background image.
				showPopwindowText(iv_mtopimg);
			}
		});
		
		// Shows the name, or the numeric user id when the name is empty; getName must not be null.
		if(!getUser_2().getName().equals("")){
			username.setText(getUser_2().getName());//用户名称textview
		}else{
			username.setText(getUser_2().getUser_id()+"");//用户UId
		}
		// Starts the first load; the adapter and the pull listeners are created only in initview,
		// after the response arrives.
		setData(); // 加载数据
	}
	
	//初始化数据方法
	public void initview(){
		// getLoadingLayoutProxy(true, false) targets the header shown when pulling down, and
		// (false, true) targets the footer shown when pulling up.
		ILoadingLayout startLabels=mPullToRefreshScrollView.getLoadingLayoutProxy(true, false);
				startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
				startLabels.setRefreshingLabel("正在载入...");// 刷新时
				startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels=mPullToRefreshScrollView.getLoadingLayoutProxy(false, true);
				endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
				endLabels.setRefreshingLabel("正在载入...");// 刷新时
				endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示
		// BOTH enables pull-down refresh and pull-up loading, and both are routed to the listener
		// set below.
		mPullToRefreshScrollView.setMode(Mode.BOTH);
		// The adapter receives bloglist itself, so later changes to that list show after
		// notifyDataSetChanged. initview can run more than once, and each run replaces the
		// adapter.
		friend_adpter = new Friend_Adpter(Friend_circle.this, bloglist);
		friend_adpter.setListView(lv_friend_msg);
		lv_friend_msg.setAdapter(friend_adpter); // listView展示信息详情bloglist集合对象
		// Queues a scroll of the pull-to-refresh view back to offset 0 before its next draw.
		scrollToTop(mPullToRefreshScrollView, ll_all);
		mPullToRefreshScrollView.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		            // The label records when this pull happened. isPulltoDown has to be set before
		            // the request so that success takes the replace branch.
		            String label = DateUtils.formatDateTime(Friend_circle.this, System.currentTimeMillis(),
		                    DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);//下拉刷新
		            isPulltoDown=true;//下拉刷新
		            Friend_circle.this.onPullDownToRefresh();
					}
				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {//上拉加载
					   // The counter is raised before the request, and failure takes it back.
					   downStart++;
					onPullUPToRefresh(downStart,initSize);
				}
		});
		
	}
	
	
	/**
	 * 下拉刷新方法
	 */
	public void onPullDownToRefresh() {
			// Always asks for the first 10 items from 0, however many pages are loaded; success
			// then resets downStart and replaces the list.
			YyApi.getYyApi().getFriendList(getUser_2().getUser_id()+"","1", 0, 10,Friend_circle.this);
	}

	/**
	 * 上拉加载方法
	 */
	public void onPullUPToRefresh(int start,int size) {
		
		// start is the already incremented downStart and size is initSize, so the second pull-up
		// sends start 2 and size 10; success appends the result.
		YyApi.getYyApi().getFriendList(getUser_2().getUser_id()+"","1", start, size,Friend_circle.this);
	}
	
	/**
	 * 点击发表事件，到发表页面
	 */
	@Override
	public void onMore() {
		super.onMore();
		// Uses fabiao_requestCode so that a successful post triggers the reload in
		// onActivityResult.
		Intent intent=new Intent(Friend_circle.this,FabiaoUI.class);
		 startActivityForResult(intent,fabiao_requestCode);
	}
	
	/**
	 * 获取数据初始化listview
	 */
	public void setData(){
		if(isfirstloading==true){//第一次加载，进度对话框显示，
			loading.show();//进度框显示
			isfirstloading=false;
		}
		// With no pull-ups yet, asks for 10 items from 0. Otherwise it asks from 0 for everything
		// loaded so far, so downStart 2 with initSize 10 requests 30 and a reload keeps the same
		// depth.
		if(downStart==0){
			YyApi.getYyApi().getFriendList(getUser_2().getUser_id()+"","1", 0, 10, Friend_circle.this);
		}else{
			YyApi.getYyApi().getFriendList(getUser_2().getUser_id()+"","1", 0, ((downStart+1)*initSize), Friend_circle.this);
		}
	}



	/**
	 * Handles every getFriendList response sent to this activity. A pull-down replaces the list
	 * and a non-empty page appends to a non-empty list. A response into an empty list either
	 * builds the adapter on a first load or refreshes it after returning from a child screen.
	 */
	@Override
	public void success(AbsObject<List<Blog>> listAbs, Response response) {
		loading.dismiss();//对话框隐藏
		if(listAbs.isSuccess()){//判断数据请求是否成功
			if(isPulltoDown==true){//判断是否下拉刷新
				isPulltoDown=false;
				downStart=0;
				// refresh points the adapter at the new list and also ends the pull animation.
				bloglist.clear();
				bloglist=listAbs.data;//重新获取一次
				friend_adpter.refresh(bloglist);
				scrollToTop(mPullToRefreshScrollView, ll_all);
			}else{
				// An empty page means there is nothing more to load. The animation is ended
				// directly here because refresh is not called.
				if(listAbs.data.isEmpty()){//当listAbs.data 为空是，数据已经加载完，就不要再刷新
					Toast.makeText(Friend_circle.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
					mPullToRefreshScrollView.onRefreshComplete();
				}else{
					// Appending changes the same list object the adapter holds; refresh then
					// notifies it and stops the animation.
					if(bloglist.size()>0){//判断bloglist.size()>0时，说明不是第一次加载
						bloglist.addAll(listAbs.data);//数据增加
						friend_adpter.refresh(bloglist);//数据刷新
						scrollToTop(mPullToRefreshScrollView, ll_all);
					}else{
						// friend_adpter is null only before the first initview. back_refresh false
						// means nothing was posted, so the adapter and listeners are built with
						// this page.
						if(back_refresh==false || friend_adpter==null){//列表尚未初始化时先初始化
							back_refresh=false;
							bloglist=listAbs.data;
							initview();
						}else{//发表以后返回的刷新
							back_refresh=false;
							bloglist=listAbs.data;
							friend_adpter.refresh(bloglist);
							scrollToTop(mPullToRefreshScrollView, ll_all);	
						}
					}
			}
		 }
		}else{
			// A response reporting failure leaves the list untouched and only stops the pull
			// animation.
			isPulltoDown=false;
			mPullToRefreshScrollView.onRefreshComplete();
		}
	}


	@Override
	public void failure(RetrofitError error) {
		  loading.dismiss();
		  // A failed pull-up takes back its page count
		  if(!isPulltoDown && !bloglist.isEmpty() && downStart>0){
			  downStart--;
		  }
		  // Cleared only after the rollback check above, which needs to know whether this was a
		  // pull-down.
		  isPulltoDown=false;
		  mPullToRefreshScrollView.onRefreshComplete();
	}
	
	
	@Override
	protected void onResume() {
		// Re-runs the head-picture logic on every resume, so the header reflects whatever
		// getUser_2 returns at that point, for example after coming back from another screen.
		super.onResume();
		// Like onCreate, absolute URLs go through Picasso and relative paths get the media host
		// prefixed.
		if (!getUser_2().getHead_picture().equals("")) {
			if (getUser_2().getHead_picture().startsWith("http")) {
				Picasso.with(this).load(getUser_2().getHead_picture()).into(siv_head);
			} else {
				ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getHead_picture(), siv_head, DisplayImageOptionSetting.options);// 用户头像imageview
			}
		} else {
			String imageUri = "drawable://" + R.drawable.spear_default_headicon;
			ImageLoader.getInstance().displayImage(imageUri, siv_head, DisplayImageOptionSetting.options);
		}
	}
	
	/**
	 * 返回数据处理回调方法
	 * 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clearing bloglist also empties the adapter, because they share one list. With the list
		// empty and back_refresh set, success then refreshes the existing adapter with the
		// reloaded range.
		if(requestCode==fabiao_requestCode && resultCode==RESULT_OK){
			if(!bloglist.isEmpty()){
				bloglist.clear();
				friend_adpter.notifyDataSetChanged();
			}
			back_refresh=true;
			setData();
		} else if(requestCode==changeback_requesCode && resultCode==RESULT_OK){
			ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getCfbackimg(), iv_mtopimg, DisplayImageOptionSetting.options);// 背景图imageview
		}
	}
	
	
	/**
	 * 计算text用textView的画笔绘制时的像素宽度
	 */
	public static int getTextViewLength(TextView textView, String text) {
		TextPaint paint = textView.getPaint();
		// 得到使用该paint写上text的时候,像素为多少
		int textLength = (int) paint.measureText(text);
		// The cast truncates, so a measured width of 57.8 px returns 57.
		return textLength;
	}
	
	
	
	/**
	 * 评论面板显示
	 * @param fromview  弹出位置参照的view
	 * @param reply_uid  被回复用户的id，评论时为"0"
	 * @param item    当前blog对象
	 * @param reply_type   "1"为评论，"2"为回复
	 * @param position  当前条目位置
	 */
	private void showPopwindowEdit(View fromview,String reply_uid,final Blog item,final String reply_type,final int position) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.edittext_popupwindow, null);
		window_edit = new PopupWindow(view, LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		// Focusable so the EditText can take keyboard input; ADJUST_RESIZE lets the popup's layout
		// shrink above the soft keyboard.
		window_edit.setFocusable(true);
		window_edit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);   
       ColorDrawable dw = new ColorDrawable(0xb0000000);  
       window_edit.setBackgroundDrawable(dw);
       edit_pinglun=(EditText) view.findViewById(R.id.edit_pinglun);
		Button bt_fasong = (Button) view.findViewById(R.id.pinglun_send);
				bt_fasong.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only empty text is refused; text made only of spaces is still sent.
				if(edit_pinglun.getText().toString().isEmpty()){
					makeToast("亲，您还未评论哟！");
				}else{
					//接口api发送评论
					loading.show();
					// Sends reply_uid ("0" for a top-level comment), the typed text and reply_type
					// for this blog id; the remaining arguments are fixed values.
					YyApi.getYyApi().sendFriendMessage(getUser_2().getUser_id()+"", reply_uid, "", edit_pinglun.getText().toString(), "char", "1", item.getId(), reply_type, new Callback<AbsObject>(){
						@Override
						public void success(AbsObject abs, Response response) {
							// On success the popup closes whether or not the server accepted the
							// comment, and only an accepted one refreshes the row. On a network
							// failure the popup stays open with the text still in it.
							if(abs.isSuccess()){
								friend_adpter.refreshdata(item,position);
							}
							loading.dismiss();
							if(window_edit!=null){
								window_edit.dismiss();
							}
						}
						@Override
						public void failure(RetrofitError error) {
							makeToast("评论失败");
							loading.dismiss();
						}
					});
				}
			}
		});
		
		window_edit.showAtLocation(fromview, Gravity.BOTTOM, 0, 0);
		// pop消失事件
		window_edit.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				System.out.println("popWindow消失");
				// Nulls the field and sets the window alpha back to 1.
				if (window_edit != null) {
					window_edit.dismiss();
					window_edit = null;
					WindowManager.LayoutParams params = getWindow().getAttributes();
					

					// Popupwindow消失时，背景恢复
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}
	
	private void showPopwindowText(View fromview) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.textview_popupwindow, null);
		window = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
       ColorDrawable dw = new ColorDrawable(0xb0000000);  
       window.setBackgroundDrawable(dw);
		// Halves the window's alpha while the popup is showing; the dismiss listener sets it back
		// to 1.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		window.showAtLocation(fromview, Gravity.CENTER, 0, 0);
		TextView tv_photo= (TextView) view.findViewById(R.id.tv_photo);
		tv_photo.setText("更换背景图");
		tv_photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ChangeBackUI returns through changeback_requesCode, where onActivityResult
				// reloads the background.
				Intent i = new Intent(Friend_circle.this,ChangeBackUI.class);
				startActivityForResult(i, changeback_requesCode);
				window.dismiss();
			}
		});
		// pop消失事件
		window.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				System.out.println("popWindow消失");
				if (window != null) {
					window.dismiss();
					window = null;
					WindowManager.LayoutParams params = getWindow().getAttributes();
					// Popupwindow消失时，背景恢复
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}
	//复制
	private void showPopwindow(View fromview,final Context mContext, final String text) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.textview_popupwindow, null);
		window = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
       ColorDrawable dw = new ColorDrawable(0xb0000000);  
       window.setBackgroundDrawable(dw);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		// Opens 50 px right of and below the long-pressed text.
		window.showAsDropDown(fromview, 50, 50);
		LinearLayout copyLL=(LinearLayout) view.findViewById(R.id.ll_copy);
		copyLL.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Copies the whole text of the post. The text-only setText of
				// android.content.ClipboardManager is deprecated, which the annotation above
				// suppresses.
				ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				 cm.setText(text);
				window.dismiss();
			}
		});
		// pop消失事件
		window.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				System.out.println("popWindow消失");
				if (window != null) {
					window.dismiss();
					window = null;
					WindowManager.LayoutParams params = getWindow().getAttributes();
					// Popupwindow消失时，背景恢复
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}
	//listview加载Adapter
 public class Friend_Adpter extends BaseAdapter {
	/**
	 * Holds the rows' blogs in myList. The constructor and every shown call to refresh receive
	 * bloglist, so the activity's list and this one are the same object.
	 */
	private ListView mListView;
	private Context mContext;
	private LayoutInflater mInflater;
	private List<Blog> myList = new ArrayList<Blog>();
	public Friend_Adpter(Context context, List<Blog> myList) {
      this.myList=myList;
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Needed by updateItem to find a row's current child view; without it, single-row updates do
	 * nothing.
	 */
	public void setListView(ListView lisv){
		    mListView=lisv;
		}
	/**
	 * Also ends the pull-to-refresh animation, and the success paths rely on it for that.
	 */
	public void refresh(List<Blog> dataList) {
		    myList=dataList;
			this.notifyDataSetChanged();
			mPullToRefreshScrollView.onRefreshComplete();
		}
	
	/**
	 * Takes newlist's copy of the blog with the same id; the last match wins. If none is found the
	 * row is left as it is.
	 */
	public void updateItemData(Blog item,int postion){
		Message msg = Message.obtain();
		int ids=-1;
		for (int i = 0; i <newlist.size(); i++) {
			if(newlist.get(i).getId().equals(item.getId())){
				ids=i;
			}
		}
		if(ids==-1){
			return;
		}
		// The row index travels in arg1 to han, which calls updateItem on the thread that owns
		// that Handler.
		msg.arg1 = postion;
		myList.set(postion, newlist.get(ids));
		han.sendMessage(msg);
	}
	
	/**
	 * Holds the fourteen row views bound by ButterKnife in the constructor. getView stores it as
	 * the row's tag, so recycled rows skip the lookup.
	 */
	class ViewHolder {
		@Bind(R.id.content)
		TextView tv_content;	//内容
		@Bind(R.id.tv_time)
		TextView tv_time; //发表时间
		@Bind(R.id.tv_showorhide)
		TextView tv_showorhide;//显示隐藏的内容textview
		@Bind(R.id.iv_head)
		ImageView iv_head; //用户头像
		@Bind(R.id.gridView)
		NoScrollGridView gridView;//不带滚动条GridView
		@Bind(R.id.zan)
		LinearLayout zan;
		@Bind(R.id.tv_share_names)
		TextView tv_userzan1;
		@Bind(R.id.bt_pinglun)
		ImageView bt_pinglun;
		//==点==赞==
		@Bind(R.id.rl_good_comment)
		RelativeLayout xianshi_bt_zan;
		//评论
		@Bind(R.id.comment_img)
		ImageView iv_pinglun;
		@Bind(R.id.friend_liuyan)
		ItemListview lv_pinglun_content; //评论之后会显示的listview
		// 主要设置用户名
		@Bind(R.id.tv_name)
		TextView tv_name;
		//主要点赞图标
		@Bind(R.id.good_img)
		ImageView iv_zan;// 点赞图标
		//用来显示一张图片的布局
		@Bind(R.id.iv_friend)
		ImageView iv_friend; //关联的用户图片
		ViewHolder(View view) {
		ButterKnife.bind(this, view);
		}
	}
	@Override
	public int getCount() {
		return myList.size();
	}
	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	/**
	 * Created with no Looper argument, so it uses the Looper of the thread that builds the
	 * adapter, and row updates run there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler han = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			updateItem(msg.arg1);
		};
	};
	
	/**
	 * Refetches everything from 0 down to the loaded depth so the changed post's new likes and
	 * replies arrive, then updates only this row. downStart 0 asks for 10 items and downStart 1
	 * for 20.
	 */
	public void refreshdata(final Blog item,final int position){
		final int page;
		if(downStart==0){
			page=10;
		}else{
			page=(downStart+1)*initSize;
		}
		YyApi.getYyApi().getFriendList(getUser_2().getUser_id()+"","1", 0, page, new Callback<AbsObject<List<Blog>>>(){
			@Override
			public void success(AbsObject<List<Blog>> listAbs, Response response) {
				// newlist gets the fresh data; a response reporting failure, or a network failure,
				// leaves the row unchanged.
				if (listAbs.isSuccess()) {
					if(!newlist.isEmpty()){
						newlist.clear();
						newlist=listAbs.data;
					}else{
						newlist=listAbs.data;
					}
					friend_adpter.updateItemData(item,position);
				}
			}
			
			@Override
			public void failure(RetrofitError error) {
				makeToast("网络错误");
			}
		});
	}

	private void updateItem(int index) {
		if (mListView!=null) {
			// ListView children cover only the visible rows, so the child index is the adapter
			// index minus the first visible position: index 5 with row 3 first gives child 2.
			int visiblePosition = mListView.getFirstVisiblePosition();
			View view = mListView.getChildAt(index - visiblePosition);
			// Only the reply list and the like names are rebound; the rest of the row keeps its
			// last binding.
			ListView lv_pinglun_content=(ItemListview) view.findViewById(R.id.friend_liuyan);
			TextView tv_userzan1=(TextView) view.findViewById(R.id.tv_share_names);
			LinearLayout zan=(LinearLayout) view.findViewById(R.id.zan);
			Blog data=(Blog) getItem(index);
			if(data.getReply().size() > 0){
				lv_pinglun_content.setVisibility(View.VISIBLE);
				// Both branches build a new PinglunAdapt for this row's replies; the field is set
				// only when it was null.
				if(mPinglunAdapt!=null){
					lv_pinglun_content.setAdapter(new PinglunAdapt(mContext, data.getReply()));
				}else{
					mPinglunAdapt=new PinglunAdapt(mContext, data.getReply());
					lv_pinglun_content.setAdapter(mPinglunAdapt);
				}
			}else{
				lv_pinglun_content.setVisibility(View.GONE);
			}
			if(data.getPrizenames().size() > 0){
				zan.setVisibility(View.VISIBLE);
				String prizenames = "";
				List<Blog_prizenames> list= data.getPrizenames();
				for (Blog_prizenames mlist : list) {
					// Names after the first are preceded by a comma.
					if(prizenames.length()>0){
						prizenames = prizenames+","+mlist.getName();
					}else{
						prizenames = prizenames+mlist.getName();
					}
				}
				tv_userzan1.setVisibility(View.VISIBLE);
				tv_userzan1.setText(prizenames);
			}else{
				zan.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 加载数据进view
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mviewHolder;
		// A new row is inflated and its holder kept in the tag, while recycled rows reuse theirs.
		// Each view below therefore needs its visibility and content set in both the shown and
		// hidden cases.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.friends_circle_item, null);  
			mviewHolder=new ViewHolder(convertView);
			// 72dp is taken off the screen width for the text column, and six lines of that width
			// give availableTextWidth; this runs only when a row is inflated.
			linewidth=screenWidth-dip2px(72);
			availableTextWidth = (screenWidth - dip2px(72))*6;
			convertView.setTag(mviewHolder);
		} else {
			mviewHolder = (ViewHolder) convertView.getTag();
		}
		// 显示
		if (myList.get(position).getMsg().isEmpty()) {
			mviewHolder.tv_content.setVisibility(View.GONE);// 内容
			mviewHolder.tv_showorhide.setVisibility(View.GONE);
		} else {
			mviewHolder.tv_content.setVisibility(View.VISIBLE);// 内容
			mviewHolder.tv_content.setText(myList.get(position).getMsg());
			final ViewHolder holder=mviewHolder;
			// The line count is known only after layout, so the check runs in a global-layout
			// listener; more than 6 lines shows the toggle.
			ViewTreeObserver observer = mviewHolder.tv_content.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if(holder.tv_content.getLineCount()>6){
						holder.tv_showorhide.setVisibility(View.VISIBLE);
						holder.tv_showorhide.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The toggle's own text holds the state. "全文" (full text) expands
								// to 1024 lines and switches the label to "收起" (collapse);
								// anything else collapses to 6 lines. A scroll back to the top
								// follows either way.
								if(holder.tv_showorhide.getText().equals("全文")){
									holder.tv_content.setMaxLines(1024);
									holder.tv_showorhide.setText("收起");
									scrollToTop(mPullToRefreshScrollView, ll_all);
								}else{
									holder.tv_content.setMaxLines(6);
									holder.tv_showorhide.setText("全文");
									scrollToTop(mPullToRefreshScrollView, ll_all);
								}
							}
						});
					}else{
						holder.tv_showorhide.setVisibility(View.GONE);
					}
				}
			});
			
			// Linkify works on the text already in the view, so this has to run after setText.
			extractUrl2Link(mviewHolder.tv_content);
			mviewHolder.tv_content.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					showPopwindow(holder.tv_content, Friend_circle.this, holder.tv_content.getText().toString());
					// Returning false leaves the long click unconsumed.
					return false;
				}
			});
		}
		// create_time is a decimal string of seconds, and times 1000 gives milliseconds, so "1500"
		// becomes a Date 1,500,000 ms after the epoch. A non-numeric value throws
		// NumberFormatException.
		long l = Long.valueOf(myList.get(position).getCreate_time());
		// 设置时间
		mviewHolder.tv_time.setText(DateUtil.fromToday(new Date(l * 1000)));// 时间
		// 设置对应名称
		if(!myList.get(position).getUsername().equals("")){
			mviewHolder.tv_name.setText(myList.get(position).getUsername());
		}else{
			mviewHolder.tv_name.setText(myList.get(position).getUser_id());
		}
		//名字点击事件
		mviewHolder.tv_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loaduesrinfo(myList.get(position).getUser_id(),myList.get(position).getHead_picture(),myList.get(position).getUsername());
			}
		});
		// 设置对应头像
		if (mviewHolder.iv_head.getTag() == null) {
			mviewHolder.iv_head.setTag(myList.get(position).getHead_picture());
			if (myList.get(position).getHead_picture().startsWith("http")) {
				MyApplication.mbitmapUtils.display(mviewHolder.iv_head,myList.get(position).getHead_picture());
			} else {
				MyApplication.mbitmapUtils.display(mviewHolder.iv_head, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + myList.get(position).getHead_picture());
			}
		} else if (!mviewHolder.iv_head.getTag().equals(myList.get(position).getHead_picture())) {
			mviewHolder.iv_head.setTag(myList.get(position).getHead_picture());
			if (myList.get(position).getHead_picture().startsWith("http")) {
				MyApplication.mbitmapUtils.display(mviewHolder.iv_head,myList.get(position).getHead_picture());
			} else {
				MyApplication.mbitmapUtils.display(mviewHolder.iv_head, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + myList.get(position).getHead_picture());
			}
		}
		
		
		/*****
		 * 点击进到某人主页
		 */
		mviewHolder.iv_head.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skips the lookup when the list has been emptied, for example by onActivityResult
				// clearing it before a reload.
				if(myList.size()>0){
					loaduesrinfo(myList.get(position).getUser_id(),myList.get(position).getHead_picture(),myList.get(position).getUsername());
				}
			}
		});
		
		
		// 加载图片
		if (myList.get(position).getPath().size() > 0) {
			if(myList.get(position).getPath().size()==1){
				mviewHolder.iv_friend.setVisibility(View.VISIBLE);
				mviewHolder.gridView.setVisibility(View.GONE);
				// The tag stores the full image path, while the display loads the first thumbnail,
				// or the full image when there is no thumbnail.
				if (mviewHolder.iv_friend.getTag() == null) {// 第一次拿不到tag
					mviewHolder.iv_friend.setTag(myList.get(position).getPath().get(0).getSrc());
					MyApplication.mbitmapUtils.display(mviewHolder.iv_friend, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + (myList.get(position).getThumb().size() > 0 ? myList.get(position).getThumb().get(0).getSrc() : myList.get(position).getPath().get(0).getSrc()));
				} else if (!mviewHolder.iv_friend.getTag().equals(myList.get(position).getPath().get(0).getSrc())) {// 设置相关图片
					mviewHolder.iv_friend.setTag(myList.get(position).getPath().get(0).getSrc());
					MyApplication.mbitmapUtils.display(mviewHolder.iv_friend, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + (myList.get(position).getThumb().size() > 0 ? myList.get(position).getThumb().get(0).getSrc() : myList.get(position).getPath().get(0).getSrc()));
				}
				mviewHolder.iv_friend.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Friend_circle.this, ImagePagerActivity.class);
						intent.putExtra("position", 1);
						ArrayList<Blog_path> imgs = new ArrayList<Blog_path>();
						if(imgs.isEmpty()){
							imgs.addAll(myList.get(position).getPath());
						}else{
							imgs.clear();
							imgs.addAll(myList.get(position).getPath());
						}
						intent.putParcelableArrayListExtra("data", imgs);
						startActivity(intent);
					}
				});
			}else{
				mviewHolder.iv_friend.setVisibility(View.GONE);
				mviewHolder.gridView.setVisibility(View.VISIBLE);
				// Two or four images get 2 columns, giving a 2x2 block for four; any other count
				// gets 3, so 5 images fill one row of 3 and one of 2.
				if(myList.get(position).getPath().size() == 2 || myList.get(position).getPath().size() == 4){
					mviewHolder.gridView.setNumColumns(2);
				}else{
					mviewHolder.gridView.setNumColumns(3);
				}
				// The tag holds the path list and is compared with List.equals. On a change the
				// existing grid adapter is refreshed instead of replaced, preferring thumbnails
				// whenever any exist.
				if (mviewHolder.gridView.getTag() == null) {// 第一次拿不到tag
					mviewHolder.gridView.setTag(myList.get(position).getPath());// 设置holder
					if (myList.get(position).getThumb().size() > 0) {
						MyGridAdapter girdAdpter = new MyGridAdapter(myList.get(position).getThumb(), mContext);
						mviewHolder.gridView.setAdapter(girdAdpter);
					} else {
						MyGridAdapter girdAdpter = new MyGridAdapter(myList.get(position).getPath(), mContext);
						mviewHolder.gridView.setAdapter(girdAdpter);
					}
				} else if (!mviewHolder.gridView.getTag().equals(myList.get(position).getPath())) {// 设置相关 图列表
					mviewHolder.gridView.setTag(myList.get(position).getPath());
					if (myList.get(position).getThumb().size() > 0) {
						((MyGridAdapter) mviewHolder.gridView.getAdapter()).refresh(myList.get(position).getThumb());
					} else {
						((MyGridAdapter) mviewHolder.gridView.getAdapter()).refresh(myList.get(position).getPath());
					}
				}
				mviewHolder.gridView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int loc, long id) {
						Intent intent = new Intent(Friend_circle.this, ImagePagerActivity.class);
						// The pager receives the full-size paths and the tapped grid index.
						intent.putExtra("position", loc);
						ArrayList<Blog_path> imgs = new ArrayList<Blog_path>();
						if(imgs.isEmpty()){
							imgs.addAll(myList.get(position).getPath());
						}else{
							imgs.clear();
							imgs.addAll(myList.get(position).getPath());
						}
						intent.putParcelableArrayListExtra("data", imgs);
						startActivity(intent);
					}
				});
			}
		}else{
			mviewHolder.gridView.setVisibility(View.GONE);
			mviewHolder.iv_friend.setVisibility(View.GONE);
		}
		// 设置点赞 评论
		mviewHolder.bt_pinglun.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when Utils.isFastClick(2000) returns false. The popup goes at the
				// button's screen y and at its x minus twice 75dp, converted to pixels by
				// DensityUtil.dip2px.
				if (!Utils.isFastClick(2000)) {
					Blog item = (Blog) getItem(position);
					// 得到按钮所在的位置
					int[] arrayOfInt = new int[2];
					v.getLocationOnScreen(arrayOfInt);// 获得点击按钮的坐标，用来确定弹出位置
					int x = arrayOfInt[0];
					int y = arrayOfInt[1];
					showPopwindowImageview_pinglun(v, x - DensityUtil.dip2px(Friend_circle.this,75) * 2, y,position,item);
				}
			}
		});
		// Each bind builds a new PinglunAdapt for this row and stores it in mPinglunAdapt.
		if(myList.get(position).getReply().size() > 0){//判断回复
			mviewHolder.lv_pinglun_content.setVisibility(View.VISIBLE);
			mPinglunAdapt=new PinglunAdapt(mContext, myList.get(position).getReply());

			mviewHolder.lv_pinglun_content.setAdapter(mPinglunAdapt);
			final ViewHolder  holder=mviewHolder;
			mviewHolder.lv_pinglun_content.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int loc,long id) {
					// Tapping your own reply opens the delete popup, while tapping someone else's
					// opens the editor as a reply (type "2") to that user. The hint must be set
					// after showPopwindowEdit, which creates edit_pinglun.
					if((getUser_2().getUser_id()+"").equals(myList.get(position).getReply().get(loc).user_id)){
						Blog item = (Blog) getItem(position);
						new PopupWindows(Friend_circle.this,item,position,myList.get(position).getReply().get(loc).id,lv_friend_msg);
					}else{
						Blog item = (Blog) getItem(position);
						showPopwindowEdit(holder.lv_pinglun_content,myList.get(position).getReply().get(loc).user_id,item,"2",position);
						openKeyboard(new Handler(), 100);
						edit_pinglun.setHint("回复"+myList.get(position).getReply().get(loc).username+":");
					}
					}
			});
		}else{
			mviewHolder.lv_pinglun_content.setVisibility(View.GONE);
		}
		if(myList.get(position).getPrizenames().size() > 0){
				mviewHolder.zan.setVisibility(View.VISIBLE);
				String prizenames = "";
				List<Blog_prizenames> list= myList.get(position).getPrizenames();
				// Names are joined with commas and no spaces, so likers A, B and C show as
				// "A,B,C".
				for (Blog_prizenames mlist : list) {
					if(prizenames.length()>0){
						prizenames = prizenames+","+mlist.getName();
					}else{
						prizenames = prizenames+mlist.getName();
					}
				}
				mviewHolder.tv_userzan1.setVisibility(View.VISIBLE);
				mviewHolder.tv_userzan1.setText(prizenames);
		}else{
			mviewHolder.zan.setVisibility(View.GONE);
		}
		return convertView;
	}

}

/**
 * Shows the like/comment popup at screen position x, y. The like button sends the oper value
 * chosen here, and the comment button opens the comment editor.
 */
@SuppressLint("InflateParams")
private void showPopwindowImageview_pinglun(View fromview, int x,int y,final int position,final Blog item) {
	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	View view = inflater.inflate(R.layout.activity_pop_pl, null);
	window = new PopupWindow(view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	window.setFocusable(true);
	ColorDrawable dw = new ColorDrawable(0xb0000000);  
	window.setBackgroundDrawable(dw);
	window.showAtLocation(fromview, Gravity.NO_GRAVITY, x, y);
    final ImageView iv_zan= (ImageView) view.findViewById(R.id.good_img);
    ImageView iv_conment= (ImageView) view.findViewById(R.id.comment_img);
    // getOper "0" means the next click sends "1" and shows the feed_praise icon; any other value
    // sends "0" and shows feed_yizan. The value goes into the shared oper field, which is read
    // when the like is clicked.
    if(item.getOper().equals("0")){
    	oper="1" ;
    	iv_zan.setImageResource(R.drawable.feed_praise);  
    }else{
    	oper="0";
    	iv_zan.setImageResource(R.drawable.feed_yizan);
    }
    iv_zan.setOnClickListener(new OnClickListener() {
		@Override 
		public void onClick(View v) {
			loading.show();
			// The popup closes as soon as the request starts; only a success the server accepts
			// refreshes the row.
			YyApi.getYyApi().dianzan(item.getId(), getUser_2().getUser_id()+"", oper,new Callback<AbsObject>(){
				@Override
				public void success(AbsObject abs, Response response) {
					loading.dismiss();
					if(abs.isSuccess()){
						friend_adpter.refreshdata(item,position);
					}
				}
				@Override
				public void failure(RetrofitError error) {
					loading.dismiss();
				}
			});
			window.dismiss();
		}
	});
    
    iv_conment.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closing this popup first restores the window alpha. reply_uid "0" with type "1"
			// marks a top-level comment, and the hint is cleared only after the editor exists.
			window.dismiss();
			showPopwindowEdit(lv_friend_msg,"0",item,"1",position);
			openKeyboard(new Handler(), 100);
			edit_pinglun.setHint("");
		}
	});
    window.setOnDismissListener(new OnDismissListener() {
		@Override
		public void onDismiss() {
			System.out.println("popWindow消失");
			if (window != null) {
				window.dismiss();
				window = null;
				WindowManager.LayoutParams params = getWindow().getAttributes();
				// Popupwindow消失时，背景恢复
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		}
	});
}
/***
 * 把文本中的网址转为链接
 * @param v
 */
 private  void extractUrl2Link(TextView v) {
        String scheme = "(((http\\:\\/\\/)|(https\\:\\/\\/)|(www\\.)|(sj\\.)|(Http\\:\\/\\/))[a-zA-Z0-9_:?&=%#-\\.\\/]+)";
	    Pattern wikiWordMatcher = Pattern.compile(scheme);
	    Linkify.addLinks(v, wikiWordMatcher, "", null, new Linkify.TransformFilter() {
	        @Override
	        public String transformUrl(Matcher match, String url) {
	            // Addresses without a scheme, such as www. ones, open as http.
	            if (url.regionMatches(true, 0, "http", 0, 4)) {
	                return "http" + url.substring(4);
	            }
	            return "http://" + url;
	        }
	    });
	}
 /**
  * Waits s milliseconds on the given handler, then toggles the soft keyboard, which hides it
  * instead if it is already showing; both callers pass 100 right after opening the editor.
  */
 private void openKeyboard(Handler mHandler, final int s) {  
     mHandler.postDelayed(new Runnable() {  
         @Override
         public void run() {  
           InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
           imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
         }  
     }, s);  
 } 
 /**
  * Fetches the tapped user's info only to get their background, then opens their circle with
  * fabiao_requestCode; a failed request opens nothing.
  */
 public void loaduesrinfo(String userid,String head_pic,String name){
	 YyApi.getYyApi().getFriendInfo(getUserId()+"", userid, new Callback<AbsObject<UserInfo>>() {
		 @Override
		 public void success(AbsObject<UserInfo> userAbs, Response response) {
			if(userAbs.data.getCfbackimg()!=null){
				background=userAbs.data.getCfbackimg();
			}else{
				background="";
			}
			Intent intent2= new Intent();
			intent2.setClass(Friend_circle.this, Mine_circle.class);
			intent2.putExtra("userid", userid);
			intent2.putExtra("head_pic", head_pic);
			intent2.putExtra("name", name);
			intent2.putExtra("background", background);
			startActivityForResult(intent2,fabiao_requestCode);
		}
		@Override
		public void failure(RetrofitError error) {
		}
	});
	}
	
	/**
	 * A full-screen popup with a delete button (item_popupwindows_camera) and a cancel button.
	 * Delete calls postdelPinglun with the reply id; a success the server accepts refreshes the
	 * row and closes the popup, and a network failure also closes it.
	 */
	public class PopupWindows extends PopupWindow {
		@SuppressWarnings("deprecation")
		public  PopupWindows(Context mContext,final Blog mBlog,final int postion,final String id,View parent) {
			View view = View.inflate(mContext, R.layout.deletconment_popupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext,	R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,	R.anim.push_bottom_in_2));
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// Shown from the constructor, so creating the object is enough to display it.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					YyApi.getYyApi().postdelPinglun(id, new Callback<AbsObject>() {
						@Override
						public void success(AbsObject abs, Response response) {
							if(abs.isSuccess()){
								friend_adpter.refreshdata(mBlog,postion);
								dismiss();
							}
						}
						@Override
						public void failure(RetrofitError error) {
							dismiss();
						}
					});
				}
			});
			bt3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	 /**
	  * Sums each row's height, measured with an unspecified spec (0, 0), plus one divider between
	  * rows. Three 100 px rows with 2 px dividers give 304. A null adapter leaves the height
	  * unchanged.
	  */
	 public void setListViewHeightBasedOnChildren(ListView listView) { 
		    ListAdapter listAdapter = listView.getAdapter();  
		    if (listAdapter == null) { 
		        return; 
		    } 
		    int totalHeight = 0; 
		    for (int i = 0; i < listAdapter.getCount(); i++) {
		        View listItem = listAdapter.getView(i, listView.getChildAt(i), listView);
		        listItem.measure(0, 0); 
		        totalHeight +=  listItem.getMeasuredHeight();
		    } 

		    ViewGroup.LayoutParams params = listView.getLayoutParams(); 
		    params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1)); 
		    System.out.println(totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))); 
		    listView.setLayoutParams(params); 
		} 
	 
	 
	 /**
	  * Posting defers the work until the current message finishes. The pre-draw listener then runs
	  * once before container's next draw and removes itself.
	  */
	 public void scrollToTop(final View scroll, final View inner) {
			Handler mHandler = new Handler();
			mHandler.post(new Runnable() {
				@Override
				@SuppressLint("NewApi")
				public void run() {
					if (scroll == null || inner == null) {
						return;
					}
					ViewTreeObserver observer =  container.getViewTreeObserver();
					observer.addOnPreDrawListener(new OnPreDrawListener() {
						// 在下一次绘制前滚动到顶部，只执行一次
						@Override
						public boolean onPreDraw() {
							// Any non-zero offset is reset, so the scroll always goes to y 0.
							int offset = scroll.getHeight() - inner.getMeasuredHeight();
							if (offset < 0 || offset > 0) {
								offset = 0;
							}
							scroll.scrollTo(0,offset);
							container.getViewTreeObserver().removeOnPreDrawListener(this);
							// Returning true lets that frame draw.
							return true;
						}
					});
				}
			});
		}
}
