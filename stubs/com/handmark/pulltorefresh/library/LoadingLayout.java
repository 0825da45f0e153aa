/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.internal.LoadingLayout):
   the header/footer shown while pulling: one line for the state, one for the last update. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private final TextView mHeaderText;
	private final TextView mSubHeaderText;
	private CharSequence mPullLabel = "Pull to refresh…";
	private CharSequence mRefreshingLabel = "Loading…";
	private CharSequence mReleaseLabel = "Release to refresh…";
	/** the state whose label is shown */
	private PullToRefreshBase.State mState = PullToRefreshBase.State.RESET;

	LoadingLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		mHeaderText = new TextView(context);
		mSubHeaderText = new TextView(context);
		mSubHeaderText.setVisibility(View.GONE);
		addView(mHeaderText);
		addView(mSubHeaderText);
		show(PullToRefreshBase.State.RESET);
	}

	void show(PullToRefreshBase.State state) {
		mState = state;
		switch (state) {
		case RELEASE_TO_REFRESH:
			mHeaderText.setText(mReleaseLabel);
			break;
		case REFRESHING:
			mHeaderText.setText(mRefreshingLabel);
			break;
		default:
			mHeaderText.setText(mPullLabel);
			break;
		}
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubHeaderText.setText(label);
		mSubHeaderText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		mPullLabel = pullLabel;
		// Re-shows the current state so the new label appears at once; the library's LoadingLayout
		// only stores it for the next state change.
		show(mState);
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
		show(mState);
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
		show(mState);
	}
}
