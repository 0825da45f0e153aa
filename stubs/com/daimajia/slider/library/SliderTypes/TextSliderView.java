/* Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderTypes.TextSliderView):
   a slide showing its image with the description in a band at the bottom. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

	/** tag of the description band, which DescriptionAnimation moves */
	public static final String DESCRIPTION_TAG = "description_layout";

	public TextSliderView(Context context) {
		super(context);
	}

	@Override
	public View getView() {
		// Built in code without the library's loading spinner, which the library shows while
		// Picasso loads the image.
		FrameLayout v = new FrameLayout(getContext());
		ImageView target = new ImageView(getContext());
		v.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		TextView description = new TextView(getContext());
		description.setText(getDescription());
		description.setTextColor(Color.WHITE);
		description.setBackgroundColor(0x77000000);
		int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
		description.setPadding(pad, pad / 2, pad, pad / 2);
		description.setTag(DESCRIPTION_TAG);
		v.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		bindEventAndShow(v, target);
		return v;
	}
}
