/* Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderLayout): a ViewPager over
   the slides added to it, turning to the next slide every "duration" ms while it is attached.
   A click on a slide goes to that slide's OnSliderClickListener. Only the default transformer
   and the centre-bottom indicator are offered; no indicator dots are drawn. */
package com.daimajia.slider.library;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the cycle keeps running while a finger is on the slides; the library's SliderLayout
 * pauses it on touch and resumes it afterwards.
 */
public class SliderLayout extends RelativeLayout {

	/**
	 * The library lists many more transformers, such as Accordion, Stack and ZoomOut; only Default
	 * exists here.
	 */
	public enum Transformer {
		Default
	}

	public enum PresetIndicators {
		Center_Bottom
	}

	private final ViewPager mViewPager;
	private final SliderAdapter mAdapter = new SliderAdapter();
	private DescriptionAnimation mCustomAnimation;
	private long mDuration = 4000;
	private int mSelected = 0;

	private final Runnable mCycle = new Runnable() {
		@Override
		public void run() {
			if (mAdapter.getCount() > 1) {
				// Going from the last slide to 0 scrolls back over every slide here; the library's
				// InfiniteViewPager keeps turning forward.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
			}
			postDelayed(this, mDuration);
		}
	};

	public SliderLayout(Context context) {
		this(context, null);
	}

	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewPager = new ViewPager(context);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (mCustomAnimation != null) {
					View leaving = mAdapter.views.get(mSelected);
					View appearing = mAdapter.views.get(position);
					if (leaving != null) mCustomAnimation.onPrepareCurrentItemLeaveScreen(leaving);
					if (appearing != null) mCustomAnimation.onNextItemAppear(appearing);
				}
				mSelected = position;
			}
		});
		addView(mViewPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public <T extends BaseSliderView> void addSlider(T imageContent) {
		mAdapter.sliders.add(imageContent);
		mAdapter.notifyDataSetChanged();
	}

	public void removeAllSliders() {
		mAdapter.sliders.clear();
		mAdapter.notifyDataSetChanged();
		mSelected = 0;
	}

	public void setPresetTransformer(Transformer ts) {
		// the default transformer is the ViewPager's own slide
	}

	public void setPresetIndicator(PresetIndicators presetIndicator) {
		// no indicator is drawn
	}

	public void setCustomAnimation(DescriptionAnimation animation) {
		mCustomAnimation = animation;
	}

	/** Sets the time each slide stays before the next one and restarts the cycle. */
	public void setDuration(long duration) {
		mDuration = duration;
		removeCallbacks(mCycle);
		if (isAttachedToWindow()) {
			postDelayed(mCycle, mDuration);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(mCycle);
		postDelayed(mCycle, mDuration);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(mCycle);
		super.onDetachedFromWindow();
	}

	private static class SliderAdapter extends PagerAdapter {
		final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
		/** views shown now, by position */
		final SparseArray<View> views = new SparseArray<View>();

		@Override
		public int getCount() {
			return sliders.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = sliders.get(position).getView();
			container.addView(v);
			views.put(position, v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			if (views.get(position) == object) {
				views.remove(position);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
