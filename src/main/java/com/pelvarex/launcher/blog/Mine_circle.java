/*
 * Shows one user's posts, with images, likes and comments, in a list inside a pull-to-refresh
 * scroll view, and lets the viewer page, like, comment, reply, delete and copy text. onCreate
 * reads the user from the intent extras, draws the header and calls setData. Every list request
 * answers in success or failure, which use the flags isPulltoDown and isdelet and the size of
 * bloglist to decide whether to replace, append or show the no-data tip. The first non-empty
 * answer calls initview, which builds Friend_Adpter over bloglist and wires the refresh gestures.
 * Like and comment actions call Friend_Adpter.refreshdata, which reloads every loaded row into
 * newlist and patches only the row that was touched.
 */
package com.pelvarex.launcher.blog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.api.YyApi;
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

/**
 * 我的朋友圈界面
 */
public class Mine_circle extends AbsActionUI implements Callback<AbsObject<List<Blog>>> {

	@Bind(R.id.pull_refresh_scrollview)
	PullToRefreshScrollView mPullToRefreshScrollView;
	@Bind(R.id.siv_img)
	SquareImageView siv_head;
	@Bind(R.id.lv_main)
	ItemListview lv_friend_msg;
	@Bind(R.id.username)
	TextView username;
	@Bind(R.id.ll_nodata_tips)
	LinearLayout ll_nodata_tips;
	@Bind(R.id.iv_mtopimg)
	ImageView iv_mtopimg;
	/**
	 * Pixel width of one text line in a row, set in getView as the screen width minus 62dp.
	 */
	private int linewidth;
	private Friend_Adpter friend_adpter;
	/**
	 * Six line widths; a post whose text seems wider than this gets the 全文/收起 toggle.
	 */
	private int availableTextWidth;
	LoadingDialog loading;
	private EditText edit_pinglun;
	private PopupWindow window;
	private PopupWindow window_edit;
	private String userid;
	/**
	 * Rows per page.
	 */
	private int initSize = 10;
	/**
	 * Number of pages added by pull-up, where 0 means only the first page is loaded. It is raised
	 * before the request and lowered again in failure.
	 */
	private int downStart = 0;
	/**
	 * Set by a pull-down so that success replaces the list instead of appending to it; it is
	 * cleared once an answer to that request arrives.
	 */
	private boolean isPulltoDown = false;
	private List<Blog> bloglist = new ArrayList<Blog>();
	/**
	 * Latest full reload fetched by refreshdata; updateItemData searches it by post id.
	 */
	private List<Blog> newlist = new ArrayList<Blog>();
	/**
	 * Request code for the publish screen; onActivityResult reloads the list when this request
	 * returns RESULT_OK.
	 */
	public static final int fabiao_requestCode = 1;
	public String uid;
	private LoadingDialog mDialog;
	/**
	 * Set after a post is deleted, so the reload that follows replaces bloglist instead of
	 * appending to it.
	 */
	public boolean isdelet = false;
	private boolean isfirstloading = true;// 是否第一次加载数据
	private String head_pic;
	private String name;
	private String background;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_friendcircle);
		// Must follow setContentView, because binding looks the annotated ids up in the content
		// view.
		ButterKnife.bind(Mine_circle.this);
		Intent intent = getIntent();
		// equals is called below on background, head_pic and name, so the starting intent must
		// carry all of these extras as well as userid.
		userid = intent.getStringExtra("userid");
		head_pic = intent.getStringExtra("head_pic");
		name = intent.getStringExtra("name");
		background = intent.getStringExtra("background");
		setTitle(name);
		mDialog = new LoadingDialog(this);
		loading = new LoadingDialog(this);
		loading.setTxt("正在加载...");
		// Any "type" extra shows the 发表 action, which onMore handles.
		if(intent.getStringExtra("type") != null){
			setMoreText("发表");
		}
		
		//背景图像
		if(!background.equals("")){
			ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + background, iv_mtopimg, DisplayImageOptionSetting.options);
		}else{
			String imageUri = "drawable://" + R.drawable.nb_default_head_bg;
			ImageLoader.getInstance().displayImage(imageUri, iv_mtopimg, DisplayImageOptionSetting.options);
		}
		//头像背景图片
		if(!head_pic.equals("")){
			// Absolute http addresses load directly through Picasso; other values are treated as
			// paths under the image host.
			if(head_pic.startsWith("http")){
				Picasso.with(this).load(head_pic).into(siv_head);
			}else{
				ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + head_pic, siv_head, DisplayImageOptionSetting.options);
			}
		}else{
			String imageUri = "drawable://" + R.drawable.setting_head;
			ImageLoader.getInstance().displayImage(imageUri, siv_head, DisplayImageOptionSetting.options);
		}
		

		// With no name, the user id is shown instead.
		if(!name.equals("")){
			username.setText(name);
		}else{
			username.setText(userid);
		}
		
		// Tapping the avatar opens UserActivity with the user id under the key "DETIAL".
		siv_head.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Mine_circle.this, UserActivity.class);
				i.putExtra("DETIAL", userid);
				startActivity(i);
			}
		});
		// First load; it shows the loading dialog because isfirstloading is still true.
		setData();
	}

	@Override
	public void onMore() {
		super.onMore();
		// FabiaoUI is started for a result, so a RESULT_OK return reloads the list in
		// onActivityResult.
		Intent intent = new Intent(this,FabiaoUI.class);
		startActivityForResult(intent,fabiao_requestCode);
	}
	
	@Override
	public void onBack() {
		// Leaving through the back action always returns RESULT_OK to the caller.
		setResult(RESULT_OK);
		finish();
	}
	private String oper;
	// 初始化控件
	public void initview() {
		// 设置下拉刷新文本
		ILoadingLayout startLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(true, false);
		// These labels are for the top (pull-down) indicator; the next block sets the bottom
		// (pull-up) one.
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		// 设置上拉刷新文本
		ILoadingLayout endLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开加载...");

		// BOTH enables pull-down refresh and pull-up paging on the same view.
		mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		// Only the first call creates the adapter and attaches it to the list; later calls just
		// hand it the current bloglist.
		if (friend_adpter != null) {
			friend_adpter.refresh(bloglist);
		} else {
			friend_adpter = new Friend_Adpter(Mine_circle.this, bloglist);
			friend_adpter.setListView(lv_friend_msg);
			lv_friend_msg.setAdapter(friend_adpter);
		}
		mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				String label = DateUtils.formatDateTime(Mine_circle.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// 更新时间
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Must be set before the request so that success replaces the list rather than
				// appending to it.
				isPulltoDown = true;
				Mine_circle.this.onPullDownToRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The counter is raised first and then passed as start. For example, the first
				// pull-up asks for start 1 with size 10, and setData later treats pages 0 to 1 as
				// 20 rows from 0.
				downStart++;
				onPullUPToRefresh(downStart, initSize);
			}
		});
	}

	/**
	 * Always asks for 10 rows from 0, however many pages were loaded; success then resets
	 * downStart to 0.
	 */
	public void onPullDownToRefresh() {
		// 下拉刷新网络请求
		YyApi.getYyApi().getMineFriendCircleList(userid,new StringBuilder(String.valueOf(getUserId())).toString(), 0, 10, this);
	}

	/**
	 * Takes the page counter from the pull-up listener; success appends the answer to the list.
	 */
	public void onPullUPToRefresh(int start, int size) {
		// 上拉加载网络请求
		YyApi.getYyApi().getMineFriendCircleList(userid,new StringBuilder(String.valueOf(getUserId())).toString(), start, size, this);
	}

	@Override
	public void success(AbsObject<List<Blog>> listAbs, Response response) {
		// Closes the first-load dialog whichever branch follows.
		loading.dismiss();
		if (listAbs.isSuccess()) {
			// Pull-down: the new first page replaces the whole list and paging restarts from page
			// 0.
			if (isPulltoDown) {
				isPulltoDown = false;
				downStart = 0;
				bloglist.clear();
				bloglist = listAbs.data;
				friend_adpter.refresh(bloglist);
			} else if(isdelet){
				isdelet = false;
				bloglist = listAbs.data;
				friend_adpter.refresh(bloglist);
			} else {
				// An empty list means a first load or a reload after publishing. An empty answer
				// shows the no-data tip; a non-empty one becomes bloglist, and initview sets up or
				// refreshes the adapter.
				if (bloglist.size() <= 0) {
					if (listAbs.data.isEmpty()) {
						ll_nodata_tips.setVisibility(View.VISIBLE);
						lv_friend_msg.setVisibility(View.GONE);
					} else {
						ll_nodata_tips.setVisibility(View.GONE);
						lv_friend_msg.setVisibility(View.VISIBLE);
						bloglist = listAbs.data;
						initview();
					}
				} else {
					// Paging answer: an empty page ends the refresh animation with a toast.
					// Otherwise the rows are appended and the adapter is refreshed, which also
					// ends the animation.
					if (listAbs.data.isEmpty()) {
						Toast.makeText(Mine_circle.this, "全部加载完毕", Toast.LENGTH_SHORT).show();
						mPullToRefreshScrollView.onRefreshComplete();
					} else {
						bloglist.addAll(listAbs.data);
						friend_adpter.refresh(bloglist);
					}
				}
			}
		} else {
			// A reply that is not a success only ends the refresh animation; the list is left
			// unchanged.
			isPulltoDown = false;
			mPullToRefreshScrollView.onRefreshComplete();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		loading.dismiss();
		mPullToRefreshScrollView.onRefreshComplete();
		// The page counter is rolled back only for a failed pull-up. For example, downStart 2
		// becomes 1, so the next pull-up asks for page 2 again. A failed pull-down just clears its
		// flag.
		if (isPulltoDown) {
			isPulltoDown = false;
		} else if (!isdelet && !bloglist.isEmpty() && downStart > 0) {
			downStart--;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only when the circle belongs to the signed-in user is the avatar redrawn from the
		// current user record each time the screen returns, so a changed picture shows. http
		// addresses load as they are, other values load under the image host, and empty ones use
		// the default drawable.
		if(userid.equals(new StringBuilder(String.valueOf(getUser_2().getUser_id())).toString())){
			if(!getUser_2().getHead_picture().equals("")){
				if(getUser_2().getHead_picture().startsWith("http")){
					ImageLoader.getInstance().displayImage(getUser_2().getHead_picture(),siv_head,DisplayImageOptionSetting.options);
				}else{
					ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getHead_picture(),siv_head,DisplayImageOptionSetting.options);
				}
			}else{
				String imageUri = "drawable://" + R.drawable.setting_head;
				ImageLoader.getInstance().displayImage(imageUri, siv_head, DisplayImageOptionSetting.options);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a new post, the list is emptied and the adapter notified before setData, so
		// success takes its empty-list branch and shows the fresh data.
		if(requestCode == fabiao_requestCode && resultCode == RESULT_OK){
			if(!bloglist.isEmpty()){
				bloglist.clear();
				friend_adpter.notifyDataSetChanged();
			}
			setData();
		}
	}
	
	public void setData() {
		// The loading dialog appears only on the first call.
		if(isfirstloading){
			loading.show();
			isfirstloading = false;
		}
		// Reloads everything loaded so far in one request. With downStart 2 and initSize 10 it
		// asks for 30 rows from 0; with no paging it asks for 10.
		if (downStart != 0) {
			YyApi.getYyApi().getMineFriendCircleList(userid,new StringBuilder(String.valueOf(getUserId())).toString(), 0, (downStart + 1) * initSize, this);
		} else {
			YyApi.getYyApi().getMineFriendCircleList(userid,new StringBuilder(String.valueOf(getUserId())).toString(), 0, 10, this);
		}
	}

	/** 计算文本在textview中的像素宽度 */
	public static int getTextViewLength(TextView textView, String text) {
		// Measures the whole string as one unwrapped line with the view's own paint, so newlines
		// and wrapping are not counted. The float width is cut down to an int.
		TextPaint paint = textView.getPaint();
		// 得到使用该paint写上text的时候,像素为多少
		int textLength = (int) paint.measureText(text);
		return textLength;
	}

	// 弹出复制文本选框
	private void showPopwindow(View fromview, final Context mContext, final String text) {
		// Copy popup, shown 50 pixels right of and below the anchor while the activity window is
		// dimmed to half alpha.
		final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.textview_popupwindow, null);
		window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000); // 半透明
		window.setBackgroundDrawable(dw);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f; // 这句就是设置窗口里控件的透明度的．０.０全透明．１.０不透明．
		getWindow().setAttributes(params);
		window.showAsDropDown(fromview, 50, 50);
		TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
		tv_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Puts the captured text on the clipboard; closing the popup then runs the dismiss
				// listener.
				ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(text);
				window.dismiss();
			}
		});
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				System.out.println("popWindow消失");
				// window is nulled here so later checks see no open popup, and the activity window
				// is brought back to full alpha.
				if (window != null) {
					window.dismiss();
					window = null;
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}

	/**
	 * Adapter whose myList starts as the activity's bloglist and is swapped through refresh; rows
	 * read posts from it by position. updateItemData and updateItem patch one row's comments and
	 * likes without rebuilding the whole list.
	 */
	public class Friend_Adpter extends BaseAdapter {
		private List<Blog> myList = new ArrayList<Blog>();
		private List<MyGridAdapter> adapters = new ArrayList<MyGridAdapter>();
		private List<PinglunAdapt> adapters1 = new ArrayList<PinglunAdapt>();
		private LayoutInflater mInflater;
		private Context mContext;
		private ListView mListView;

		public Friend_Adpter(Context context, List<Blog> myList) {
			this.myList = myList;
			this.mContext = context;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Needed by updateItem, which does nothing until a list view is set.
		 */
		public void setListView(ListView lisv) {
			mListView = lisv;
		}

		/**
		 * Also ends the pull-to-refresh animation, so every success path that calls it stops the
		 * spinner.
		 */
		public void refresh(List<Blog> dataList) {
			myList = dataList;
			notifyDataSetChanged();
			mPullToRefreshScrollView.onRefreshComplete();
		}

		/**
		 * Finds the post whose id matches item in newlist and writes it into myList at postion; if
		 * no id matches, the row is left as it is.
		 */
		public void updateItemData(final Blog item,final int postion) {
			// The message carries only the row position, in arg1.
			Message msg = Message.obtain();
			int ids = -1;
			
				// Searches the fresh reload for the post with the same id; if ids repeat, the last
				// match wins.
				for(int i = 0;i<newlist.size();i++){
					if(newlist.get(i).getId().equals(item.getId())){
						ids = i;
					}
				}
				if(ids == -1){
					return;
				}
				msg.arg1 = postion;
				// The fresh post replaces the row's data before the handler redraws the row.
				myList.set(postion, newlist.get(ids));
				han.sendMessage(msg);
		}

		@SuppressLint("HandlerLeak")
		private Handler han = new Handler() {
			public void handleMessage(android.os.Message msg) {
				updateItem(msg.arg1);
			};
		};

		/**
		 * Redraws only the on-screen child for index. The adapter position minus the first visible
		 * position gives the child; for example, row 7 with row 5 first visible is child 2. Only
		 * the comment list and the like names are rebuilt.
		 */
		private void updateItem(int index) {
			if (mListView != null) {
				int visiblePosition = mListView.getFirstVisiblePosition();
				View view = mListView.getChildAt(index - visiblePosition);
				ListView lv_pinglun_content = (ListView) view.findViewById(R.id.friend_liuyan);
				TextView tv_userzan1 = (TextView) view.findViewById(R.id.tv_share_names);
				LinearLayout zan = (LinearLayout) view.findViewById(R.id.zan);
				// getItem reads myList, which updateItemData has just replaced at this index.
				Blog data = (Blog) getItem(index);
				if (data.getReply().size() > 0) {
					lv_pinglun_content.setVisibility(View.VISIBLE);
					lv_pinglun_content.setAdapter(new PinglunAdapt(mContext, data.getReply()));
				} else {
					lv_pinglun_content.setVisibility(View.GONE);
				}

				if (data.getPrizenames().size() > 0) {
					zan.setVisibility(View.VISIBLE);
					String prizenames = "";
					List<Blog_prizenames> list = data.getPrizenames();
					for (Blog_prizenames mlist : list) {
						// Names after the first are preceded by a comma.
						if(prizenames.length()>0){
							prizenames = prizenames + "," + mlist.getName();
						}else{
							prizenames = prizenames + mlist.getName();
						}
						
					}

					tv_userzan1.setVisibility(View.VISIBLE);
					tv_userzan1.setText(prizenames);
				} else {
					zan.setVisibility(View.GONE);
				}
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
			// The position serves as the id, so ids do not stay with a post across reloads.
			return position;
		}

		public void refreshdata(final Blog item,final int position) {
			// Reloads the same range as setData: 10 rows with no paging, otherwise (downStart + 1)
			// * initSize, for example 20 after one pull-up. It stores the answer in newlist and
			// patches the row at position. A failed or unsuccessful reply leaves the row
			// unchanged.
			int page;
			if(downStart == 0){
				page = 10;
			}else{
				page = (downStart + 1) * initSize;
			}
			YyApi.getYyApi().getMineFriendCircleList(userid,new StringBuilder(String.valueOf(getUserId())).toString(), 0, page, new Callback<AbsObject<List<Blog>>>() {

				@Override
				public void success(AbsObject<List<Blog>> listAbs, Response response) {
					if (listAbs.isSuccess()) {
						// Both branches end the same way: newlist becomes the answer and the row
						// is patched.
						if (!newlist.isEmpty()) {
							newlist.clear();
							newlist = listAbs.data;
							friend_adpter.updateItemData(item,position);
						}else {
							newlist = listAbs.data;
							friend_adpter.updateItemData(item,position);
						}
					}
				}
				@Override
				public void failure(RetrofitError error) {

				}
			});

		}
		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder mviewHolder;
			// New rows are inflated and get a ViewHolder in their tag; recycled rows take the
			// holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_circle_item, null);
				mviewHolder = new ViewHolder(convertView);
				// Both widths are recomputed for each newly inflated row, from the screen width
				// kept by Friend_circle.
				linewidth = Friend_circle.screenWidth - dip2px(62);
				availableTextWidth = (Friend_circle.screenWidth - dip2px(62)) * 6;
				convertView.setTag(mviewHolder);
			} else {
				mviewHolder = (ViewHolder) convertView.getTag();
			}
			
			// An empty message hides both the text and the 全文 toggle.
			if(myList.get(position).getMsg().isEmpty()){
				mviewHolder.tv_content.setVisibility(View.GONE);
				mviewHolder.tv_showorhide.setVisibility(View.GONE);
			}else{
				mviewHolder.tv_content.setVisibility(View.VISIBLE);
				final ViewHolder holder = mviewHolder;
				// 计算textview的行数
				mviewHolder.tv_content.setText(myList.get(position).getMsg());
				// Counts newline-separated lines; split drops trailing empty strings, so a message
				// of only newlines gives an empty array, for which the last line is taken as empty.
				String[] len = myList.get(position).getMsg().split("\n");
				int lineCount = len.length;
				String lastLine = len.length > 0 ? len[len.length - 1] : "";
				// The toggle appears when the text likely runs past six lines: more lines than six
				// widths hold, a total measured width past six lines, or the lines plus the last
				// line's width past it. For example, with linewidth 300, six lines take 1800; four
				// lines ending in a 700-pixel line give 1200 + 700 = 1900, so the toggle shows.
				if (availableTextWidth < (linewidth * lineCount) || availableTextWidth < getTextViewLength(mviewHolder.tv_content, myList.get(position).getMsg())
						|| availableTextWidth < (linewidth * lineCount) + getTextViewLength(mviewHolder.tv_content, lastLine)) {

					mviewHolder.tv_showorhide.setVisibility(View.VISIBLE);

					mviewHolder.tv_showorhide.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The toggle's own text holds its state: 全文 expands to up to 1024
							// lines and switches to 收起, and any other text collapses to six lines.
							if (holder.tv_showorhide.getText().equals("全文")) {
								holder.tv_content.setMaxLines(1024);
								holder.tv_showorhide.setText("收起");
							} else {
								holder.tv_content.setMaxLines(6);
								holder.tv_showorhide.setText("全文");
							}
						}
					});
				} else {
					mviewHolder.tv_showorhide.setVisibility(View.GONE);
				}
				
				// Turns web addresses in the message into links.
				extractUrl2Link(mviewHolder.tv_content);
			final ViewHolder holder_long = mviewHolder;
			// Long press opens the copy popup; returning false leaves the event unconsumed.
			mviewHolder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					showPopwindow(holder_long.tv_content, Mine_circle.this, holder_long.tv_content.getText().toString());
					return false;
				}
			});
			}

			// The delete button shows only when this circle belongs to the signed-in user.
			if (userid.equals(new StringBuilder(String.valueOf(getUser_2().getUser_id())).toString())) {
				mviewHolder.tv_delet.setVisibility(View.VISIBLE);
			} else {
				mviewHolder.tv_delet.setVisibility(View.GONE);
			}

			mviewHolder.tv_delet.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(Mine_circle.this)
							.setTitle("提示")
							.setMessage("确定删除信息吗？")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int which) {
											mDialog.show();
											// Deletes the post at this row's position. On success,
											// isdelet is set and setData reloads all loaded pages,
											// and success uses that answer to replace the list.
											YyApi.getYyApi().postDeletFriendCircleMsg(myList.get(position).getId(),
													new Callback<AbsObject>() {
														@Override
														public void success(AbsObject abs,Response response) {
															if (abs.isSuccess()) {
																mDialog.dismiss();
																makeToast("删除成功。");
																isdelet = true;
																bloglist.clear();
																friend_adpter.notifyDataSetChanged();
																setData();
															} else {
																makeToast(abs.msg);
															}
														}

														@Override
														public void failure(RetrofitError error) {
															mDialog.dismiss();
															makeToast("网络异常");
														}
													});
										}
									})
							.setNegativeButton("取消",new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int which) {
											dialog.dismiss();
										}
									});
					builder.show();
				}
			});
			// create_time holds seconds, so it is multiplied by 1000 for Date; relative time,
			// month and day each go to their own field.
			long l = Long.valueOf(myList.get(position).getCreate_time());
			mviewHolder.tv_time.setText(DateUtil.fromToday(new Date(l*1000)));
			// Month numbers under 10 get a leading zero, so 3 shows as 03月.
			if (Integer.parseInt(DateUtil.fromToMonth(new Date(l*1000))) < 10) {
				mviewHolder.tv_month.setText("0" + DateUtil.fromToMonth(new Date(l*1000)) + "月");
			} else {
				mviewHolder.tv_month.setText(DateUtil.fromToMonth(new Date(l*1000)) + "月");
			}
			mviewHolder.tv_day.setText(DateUtil.fromToDay(new Date(l*1000)));

			// One image goes to iv_friend and several go to the grid; none hides both.
			if (myList.get(position).getPath().size() > 0) {
				if (myList.get(position).getPath().size() == 1) {
					mviewHolder.iv_friend.setVisibility(View.VISIBLE);
					mviewHolder.gridView.setVisibility(View.GONE);
					// The tag holds the path of the image shown, so a recycled row reloads only
					// when the path changes.
					if (mviewHolder.iv_friend.getTag() == null) {
						mviewHolder.iv_friend.setTag(myList.get(position).getPath().get(0).getSrc());
						com.pelvarex.launcher.MyApplication.mbitmapUtils.display(mviewHolder.iv_friend, com.pelvarex.launcher.MyConfiguration.IMAGEHOST
								+ myList.get(position).getPath().get(0).getSrc());
					} else if (!mviewHolder.iv_friend.getTag().equals(myList.get(position).getPath().get(0).getSrc())) {
						mviewHolder.iv_friend.setTag(myList.get(position).getPath().get(0).getSrc());
						com.pelvarex.launcher.MyApplication.mbitmapUtils.display(mviewHolder.iv_friend, com.pelvarex.launcher.MyConfiguration.IMAGEHOST
								+ myList.get(position).getPath().get(0).getSrc());
					}

					mviewHolder.iv_friend.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Mine_circle.this, ImagePagerActivity.class);
							intent.putExtra("position", 1);
							ArrayList<Blog_path> imgs = new ArrayList<Blog_path>();
							if (imgs.isEmpty()) {
								imgs.addAll(myList.get(position).getPath());
							} else {
								imgs.clear();
								imgs.addAll(myList.get(position).getPath());
							}
							intent.putParcelableArrayListExtra("data", imgs);
							startActivity(intent);
						}
					});

				} else {
					mviewHolder.iv_friend.setVisibility(View.GONE);
					mviewHolder.gridView.setVisibility(View.VISIBLE);
					// Two or four images use two columns; any other count uses three.
					if (myList.get(position).getPath().size() == 2 || myList.get(position).getPath().size() == 4) {
						mviewHolder.gridView.setNumColumns(2);
					} else {
						mviewHolder.gridView.setNumColumns(3);
					}
					// The grid's tag is the post's path list. A grid without a tag gets a new
					// adapter over the thumbnails when any exist, else over the full paths; a grid
					// whose tag differs refreshes its existing adapter instead.
					if (mviewHolder.gridView.getTag() == null) {
						mviewHolder.gridView.setTag(myList.get(position).getPath());
						if(myList.get(position).getThumb().size() > 0){

							MyGridAdapter girdAdpter = new MyGridAdapter(myList.get(position).getThumb(), mContext);
							mviewHolder.gridView.setAdapter(girdAdpter);
						
						}else{
							MyGridAdapter girdAdpter = new MyGridAdapter(myList.get(position).getPath(), mContext);
							mviewHolder.gridView.setAdapter(girdAdpter);
						}

					} else if (!mviewHolder.gridView.getTag().equals(myList.get(position).getPath())) {
						mviewHolder.gridView.setTag(myList.get(position).getPath());
						if(myList.get(position).getThumb().size() > 0){
							((MyGridAdapter) mviewHolder.gridView.getAdapter()).refresh(myList.get(position).getThumb());
						}else{
							((MyGridAdapter) mviewHolder.gridView.getAdapter()).refresh(myList.get(position).getPath());
						}
						
					}
					// The viewer gets the tapped index and the full-size path list, not the
					// thumbnails.
					mviewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int loc, long id) {
							Intent intent = new Intent(Mine_circle.this, ImagePagerActivity.class);
							intent.putExtra("position", loc);
							ArrayList<Blog_path> imgs = new ArrayList<Blog_path>();
							if (imgs.isEmpty()) {
								imgs.addAll(myList.get(position).getPath());
							} else {
								imgs.clear();
								imgs.addAll(myList.get(position).getPath());
							}
							intent.putParcelableArrayListExtra("data", imgs);
							startActivity(intent);
						}
					});
				}
			} else {
				mviewHolder.iv_friend.setVisibility(View.GONE);
				mviewHolder.gridView.setVisibility(View.GONE);
			}

			mviewHolder.bt_pinglun.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignores a tap that Utils.isFastClick judges too soon within its 2000 ms
					// window.
					if (!Utils.isFastClick(2000)) {
						Blog item = (Blog) getItem(position);
						int location[] = new int[2];
						v.getLocationOnScreen(location);
						int x = location[0];
						int y = location[1];
						// The action popup is placed left of the button by twice 75dp, at the
						// button's screen height.
						showPopwindowImageview_pinglun(v, x - DensityUtil.dip2px(Mine_circle.this, 75) * 2, y,position, item);
					}
				}
			});

			// The comment list gets a new adapter each time the row is bound.
			if (myList.get(position).getReply().size() > 0) {
				mviewHolder.lv_pinglun_content.setVisibility(View.VISIBLE);
				mviewHolder.lv_pinglun_content.setAdapter(new PinglunAdapt(mContext, myList.get(position).getReply()));

				final ViewHolder holder = mviewHolder;
				mviewHolder.lv_pinglun_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int loc, long id) {
						// Tapping another user's comment opens the reply box aimed at that user
						// with reply type "2". Tapping one's own comment opens the delete popup
						// with that comment's id.
						if (!(new StringBuilder(String.valueOf(getUser_2().getUser_id())).toString()).equals(myList.get(position).getReply().get(loc).user_id)) {
							Blog item = (Blog) getItem(position);
							showPopwindowEdit(holder.lv_pinglun_content, myList.get(position).getReply().get(loc).user_id, item, "2",position);
							openKeyboard(new Handler(), 100);
							edit_pinglun.setHint("回复" + myList.get(position).getReply().get(loc).username + ":");
						} else {
							Blog item = (Blog) getItem(position);
							new PopupWindows(Mine_circle.this, item,position, myList.get(position).getReply().get(loc).id, lv_friend_msg);
						}
					}
				});
			} else {
				mviewHolder.lv_pinglun_content.setVisibility(View.GONE);
			}

			// Like names are joined with commas; for example, A, B and C give "A,B,C".
			if (myList.get(position).getPrizenames().size() > 0) {
				mviewHolder.zan.setVisibility(View.VISIBLE);
				String prizenames = "";
				List<Blog_prizenames> list = myList.get(position).getPrizenames();
				for (Blog_prizenames mlist : list) {
					if(prizenames.length()>0){
						prizenames = prizenames + "," + mlist.getName();
					}else{
						prizenames = prizenames + mlist.getName();
					}
				}
					mviewHolder.tv_userzan1.setVisibility(View.VISIBLE);
					mviewHolder.tv_userzan1.setText(prizenames);
				

			} else {
				mviewHolder.zan.setVisibility(View.GONE);
			}
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.friend_liuyan)
			ItemListview lv_pinglun_content;
			@Bind(R.id.iv_friend)
			ImageView iv_friend;
			@Bind(R.id.tv_showorhide)
			TextView tv_showorhide;
			@Bind(R.id.tv_time)
			TextView tv_time;
			@Bind(R.id.tv_month)
			TextView tv_month;
			@Bind(R.id.tv_day)
			TextView tv_day;
			@Bind(R.id.delete)
			TextView tv_delet;
			@Bind(R.id.good_img)
			ImageView iv_zan;
			@Bind(R.id.comment_img)
			ImageView iv_pinglun;
			@Bind(R.id.content)
			TextView tv_content;
			@Bind(R.id.bt_pinglun)
			ImageView bt_pinglun;
			@Bind(R.id.zan)
			LinearLayout zan;
			@Bind(R.id.tv_share_names)
			TextView tv_userzan1;
			@Bind(R.id.gridView)
			NoScrollGridView gridView;
			@Bind(R.id.tv_name)
			TextView tv_name;
			@Bind(R.id.rl_good_comment)
			RelativeLayout xianshi_bt_zan;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	/**
	 * Bottom comment box. It sends the text as a reply to reply_uid with reply_type, and after a
	 * successful send it refreshes this post's row through refreshdata and closes the box. From
	 * the comment button it gets "0" and "1"; from a comment tap it gets that user's id and "2".
	 */
	private void showPopwindowEdit(View fromview, final String reply_uid, final Blog item, final String reply_type,final int position) {
		final View view = ((LayoutInflater) Mine_circle.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edittext_popupwindow, null);
		window_edit = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window_edit.setFocusable(true);
		// ADJUST_RESIZE makes the window resize when the soft keyboard opens.
		window_edit.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ColorDrawable dw = new ColorDrawable(0xb0000000); // 半透明
		window_edit.setBackgroundDrawable(dw);
		edit_pinglun = (EditText) view.findViewById(R.id.edit_pinglun);
		Button bt_fasong = (Button) view.findViewById(R.id.pinglun_send);
		bt_fasong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty text only shows a toast; nothing is sent.
				if (edit_pinglun.getText().toString().isEmpty()) {
					Mine_circle.this.makeToast("亲，您还未评论哟！");
				} else {
					loading.show();
					YyApi.getYyApi().sendFriendMessage(new StringBuilder(String.valueOf(getUser_2().getUser_id())).toString(), reply_uid, "", edit_pinglun.getText().toString(), "char",
							"1", item.getId(), reply_type, new Callback<AbsObject>() {
								@Override
								public void success(AbsObject abs, Response response) {
									if (abs.isSuccess()) {
										friend_adpter.refreshdata(item,position);
									}
									loading.dismiss();
									if (window_edit != null) {
										window_edit.dismiss();
									}
								}

								@Override
								public void failure(RetrofitError error) {
									// On failure the box stays open, so the typed text remains.
									makeToast("评论失败");
									loading.dismiss();
								}
							});
				}
			}
		});
		window_edit.showAtLocation(fromview, Gravity.BOTTOM, 0, 0);
		// Set after showing. When the box closes, it clears window_edit and restores full alpha.
		window_edit.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				System.out.println("popWindow消失");
				if (window_edit != null) {
					window_edit.dismiss();
					window_edit = null;
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}

	private void openKeyboard(Handler mHandler, final int s) {
		// Toggles the soft keyboard after s milliseconds, so the popup just shown appears first;
		// callers pass 100.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// 得到InputMethodManager的实例
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, s);
	}

	/**
	 * Full-screen popup offering to delete one of the user's own comments. The constructor builds,
	 * animates and shows it at the bottom of parent, so creating it is enough.
	 */
	public class PopupWindows extends PopupWindow {

		public PopupWindows(final Context mContext, final Blog mBlog,final int postion,final String id, View parent) {
			View view = View.inflate(mContext, R.layout.deletconment_popupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(WindowManager.LayoutParams.MATCH_PARENT);
			setHeight(WindowManager.LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Deletes the comment by id. On success it refreshes the post's row through
					// refreshdata and closes; a failure also closes, but a reply that is not a
					// success leaves the popup open.
					YyApi.getYyApi().postdelPinglun(id, new Callback<AbsObject>() {

						@Override
						public void success(AbsObject abs, Response response) {
							if (abs.isSuccess()) {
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

			// Cancel only closes the popup.
			bt3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}

	}

	/**
	 * Like and comment popup at screen point x, y. The like image reflects the post's current
	 * state, and oper holds the opposite action to send.
	 */
	private void showPopwindowImageview_pinglun(View fromview, int x, int y, final int position,final Blog item) {
		final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_pop_pl, null);
		window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000); // 半透明
		window.setBackgroundDrawable(dw);
		window.showAtLocation(fromview, Gravity.NO_GRAVITY, x, y);
		ImageView iv_zan = (ImageView) view.findViewById(R.id.good_img);
		ImageView iv_conment = (ImageView) view.findViewById(R.id.comment_img);
		// oper "0" from the post means not yet liked, so a click sends "1"; any other value sends
		// "0".
		if (item.getOper().equals("0")) {
			oper = "1";
			iv_zan.setImageResource(R.drawable.feed_praise);
		} else {
			oper = "0";
			iv_zan.setImageResource(R.drawable.feed_yizan);
		}
		iv_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading.show();
				YyApi.getYyApi().dianzan(item.getId(), new StringBuilder(String.valueOf(getUser_2().getUser_id())).toString(), oper, new Callback<AbsObject>() {
					@Override
					public void success(AbsObject abs, Response response) {
						loading.dismiss();
						if (abs.isSuccess()) {
							friend_adpter.refreshdata(item, position);
						}
					}

					@Override
					public void failure(RetrofitError error) {
						loading.dismiss();
					}
				});
				// The popup closes right after the request is sent, without waiting for the
				// answer.
				window.dismiss();

			}
		});
		iv_conment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				window.dismiss();
				// Opens a top-level comment box: reply user "0", type "1", and an empty hint.
				showPopwindowEdit(lv_friend_msg, "0", item, "1",position);
				openKeyboard(new Handler(), 100);
				edit_pinglun.setHint("");
			}
		});

	}

	/**
	 * Finds web addresses with the pattern below, makes them links, and rewrites each matched text
	 * into an http address.
	 */
	private void extractUrl2Link(TextView v) {
		// 使用正则表达式匹配网址
		Pattern wikiWordMatcher = Pattern.compile("(((http\\:\\/\\/)|(https\\:\\/\\/)|(www\\.)|(sj\\.)|(Http\\:\\/\\/))[a-zA-Z0-9_:?&=%#-\\.\\/]+)");
		// With an empty scheme prefix, the transform filter alone decides the final address.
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
}
