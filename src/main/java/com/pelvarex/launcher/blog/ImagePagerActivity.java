/*
 * Shows friend circle pictures full screen, one per page, with an "n/total" indicator. The list
 * comes from the "data" extra and the start page from "position", which is clamped into range
 * before use. Pages are ImageViews built on demand and loaded through the Universal Image Loader
 * with the shared display options. A tap on any picture closes the screen.
 */
package com.pelvarex.launcher.blog;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.ui.AbsUI;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 热播圈图片浏览：extras "data"（Blog_path 列表）和 "position"（起始页），左右滑动，点击图片关闭
 */
public class ImagePagerActivity extends AbsUI {

	private ViewPager mPager;
	private TextView mIndicator;
	private List<Blog_path> mImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		// A missing extra becomes an empty list, so the adapter and the indicator never meet null.
		mImages = getIntent().getParcelableArrayListExtra("data");
		if (mImages == null) {
			mImages = new ArrayList<Blog_path>();
		}
		mPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (TextView) findViewById(R.id.indicator);
		mPager.setAdapter(new ImagePagerAdapter());
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		// 单张图片时调用方传的是 1，超出范围按最后一张处理
		int position = Math.min(getIntent().getIntExtra("position", 0), Math.max(mImages.size() - 1, 0));
		mPager.setCurrentItem(position);
		// Called directly because setCurrentItem to the page already shown, such as 0, does not
		// fire onPageSelected.
		showIndicator(position);
	}

	private void showIndicator(int position) {
		// Shows a 1-based page number; position 0 of 5 reads "1/5".
		mIndicator.setText((position + 1) + "/" + mImages.size());
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mImages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The ImageView returned by instantiateItem serves as its own key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(ImagePagerActivity.this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			String src = mImages.get(position).getSrc();
			// Full URLs are used as they are; a relative src such as "a.jpg" becomes IMAGEHOST +
			// "a.jpg".
			ImageLoader.getInstance().displayImage(src.startsWith("http") ? src : MyConfiguration.IMAGEHOST + src,
					image, DisplayImageOptionSetting.options);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The view must be added to the container here; ViewPager only shows what
			// instantiateItem attached.
			container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Paired with addView above, so pages that scroll out of range are dropped and rebuilt
			// when they come back.
			container.removeView((View) object);
		}
	}
}
