/* Stand-in for AndroidImageSlider (com.daimajia.slider.library.Animations.DescriptionAnimation):
   hides a slide's description band when it leaves and slides it up when the slide appears. */
package com.daimajia.slider.library.Animations;

import android.view.View;

import com.daimajia.slider.library.SliderTypes.TextSliderView;

public class DescriptionAnimation {

	public void onPrepareCurrentItemLeaveScreen(View current) {
		// This stub finds the band by tag; the library looks it up by its view id.
		View descriptionLayout = current.findViewWithTag(TextSliderView.DESCRIPTION_TAG);
		if (descriptionLayout != null) {
			descriptionLayout.setVisibility(View.INVISIBLE);
		}
	}

	public void onNextItemAppear(View view) {
		View descriptionLayout = view.findViewWithTag(TextSliderView.DESCRIPTION_TAG);
		if (descriptionLayout != null) {
			descriptionLayout.setVisibility(View.VISIBLE);
			descriptionLayout.setTranslationY(descriptionLayout.getHeight());
			descriptionLayout.animate().translationY(0).setDuration(400).start();
		}
	}
}
