/* Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderTypes.BaseSliderView):
   one slide: an image URL (loaded with Picasso, as the library does), a description, a bundle
   of caller data and a click listener. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public abstract class BaseSliderView {

	public interface OnSliderClickListener {
		void onSliderClick(BaseSliderView slider);
	}

	public enum ScaleType {
		/** stretch the image to the slide (ImageView FIT_XY) */
		Fit
	}

	protected final Context mContext;
	private final Bundle mBundle = new Bundle();
	private String mUrl;
	private String mDescription;
	private ScaleType mScaleType = ScaleType.Fit;
	private OnSliderClickListener mOnSliderClickListener;

	protected BaseSliderView(Context context) {
		mContext = context;
	}

	public BaseSliderView description(String description) {
		mDescription = description;
		return this;
	}

	public BaseSliderView image(String url) {
		mUrl = url;
		return this;
	}

	public BaseSliderView setScaleType(ScaleType type) {
		mScaleType = type;
		return this;
	}

	public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
		mOnSliderClickListener = l;
		return this;
	}

	public Bundle getBundle() {
		return mBundle;
	}

	public String getDescription() {
		return mDescription;
	}

	public Context getContext() {
		return mContext;
	}

	/** the view of this slide, built by the slide type */
	public abstract View getView();

	/** Loads the image into the target and makes the slide view report clicks. */
	protected void bindEventAndShow(View slideView, ImageView target) {
		slideView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSliderClickListener != null) {
					mOnSliderClickListener.onSliderClick(BaseSliderView.this);
				}
			}
		});
		// mScaleType is never read: every slide stretches with FIT_XY here. The library applies
		// the chosen ScaleType, which also offers CenterCrop, CenterInside and FitCenterCrop, to
		// the Picasso request.
		target.setScaleType(ImageView.ScaleType.FIT_XY);
		if (mUrl != null) {
			Picasso.with(mContext).load(mUrl).into(target);
		}
	}
}
