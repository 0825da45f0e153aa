/*
 * Fills a list view with activity-center entries, each row showing a thumbnail loaded from the
 * image host, a title, and start and end times. A row is inflated and sized once, and its
 * ButterKnife-bound holder is stored as the view's tag so recycled rows skip the lookups. refresh
 * swaps in a whole new list and asks the list view to redraw. Image sizing casts the context to
 * LiveListUI, so the adapter only works inside that screen.
 */
package com.pelvarex.launcher.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.Activities;
import com.pelvarex.launcher.ui.LiveListUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心适配器！
 */
public class AcitivitiesAdpter extends BaseAdapter {
	private LayoutInflater mInflater;
	public List<Activities> myList = new ArrayList<Activities>();
	private Context listContext;
	public AcitivitiesAdpter(Context context, List<Activities> myList) {
		this.myList = myList;
		this.listContext = context;
	}

	/**
	 * The new list replaces the old reference as given; it is not copied, so later changes to it
	 * show up on the next redraw.
	 */
	public void refresh(List<Activities> myList) {
		this.myList = myList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem and getView are not reached while the list
		// is null.
		return myList == null ? 0 : myList.size();
	}

	@Override
	public Object getItem(int position) {
		return myList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across a refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 这里只管将原始的convertView转载成ViewHolder里的convertView;
		// 而ViewHolder类则帮你实现你需要view(如ImageView和TextView)
		// 原始的convertView是listview的Item,而不细是Item的下的每个元素
		ViewHolder mviewHolder;
		// Only freshly inflated rows are sized and tagged; reused rows get their holder and image
		// size back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(listContext).inflate(
					R.layout.list_item_activity, null);
			mviewHolder = new ViewHolder(convertView);
			// 按屏幕宽度换算图片宽度
			int mImgWidth=((LiveListUI)listContext).getScreenWidth()*344/1080;
			// 根据提供的UI图来设置默认图片宽高
			int mImgHeight= mImgWidth*261/344;
			// Width is 344/1080 of the screen and height keeps a 344:261 ratio; on a 720-pixel
			// screen, width is 720*344/1080 = 229 and height is 229*261/344 = 173. Multiplying
			// before dividing keeps integer precision.
			mviewHolder.image_view.getLayoutParams().width = mImgWidth;
			mviewHolder.image_view.getLayoutParams().height = mImgHeight;
			convertView.setTag(mviewHolder);
		} else {
			mviewHolder = (ViewHolder) convertView.getTag();
		}
		// Data is bound for both new and reused rows, so a recycled view always shows the item at
		// the current position.
		MyApplication.mbitmapUtils.display(mviewHolder.image_view,
				com.pelvarex.launcher.MyConfiguration.IMAGEHOST + myList.get(position).getThumb());
		mviewHolder.activity_name.setText(myList.get(position).getTitle());
		mviewHolder.activity_time_tip.setText("开始时间:" + myList.get(position).getStar_time());
		mviewHolder.activity_time.setText("结束时间"+myList.get(position).getEnd_time());

		return convertView;
	}

	/**
	 * Holds one row's views; the constructor lets ButterKnife fill the annotated fields through
	 * the generated binder.
	 */
	class ViewHolder {
		@Bind(R.id.image_view)
		ImageView image_view;
		@Bind(R.id.activity_name)
		TextView activity_name;
		@Bind(R.id.activity_time)
		TextView activity_time;
		@Bind(R.id.activity_time_tip)
		TextView activity_time_tip;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
