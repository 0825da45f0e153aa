/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase):
   a vertical layout holding a header, the refreshable view and a footer. Pulling the view past
   its start (or end) and releasing it starts a refresh and calls the listener; setRefreshing()
   does the same from code; onRefreshComplete() ends it. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** which ends may be pulled */
	public enum Mode {
		/**
		 * The library's Mode also has MANUAL_REFRESH_ONLY and the older PULL_DOWN_TO_REFRESH and
		 * PULL_UP_TO_REFRESH names; this stub has none of them.
		 */
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/**
	 * This stub has no MANUAL_REFRESHING or OVERSCROLLING state, unlike the library;
	 * setRefreshing() goes straight to REFRESHING.
	 */
	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	/** called on a refresh from either end */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** called with the end that was pulled */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** the pull moves the header by half the finger's way, as in the library */
	private static final float FRICTION = 2.0f;
	/** pull distance (dp) past which releasing starts a refresh */
	private static final int REFRESH_DISTANCE_DP = 60;

	private final T mRefreshableView;
	private final FrameLayout mRefreshableViewWrapper;
	private final LoadingLayout mHeaderLayout;
	private final LoadingLayout mFooterLayout;
	private final int mTouchSlop;
	private final int mRefreshDistance;

	private Mode mMode = Mode.PULL_FROM_START;
	/** the end being pulled or refreshed */
	private Mode mCurrentMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;

	private float mInitialY;
	private boolean mIsBeingDragged;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// A fixed 60 dp threshold here; the library compares the pull with the header's own size.
		mRefreshDistance = (int) (REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density);

		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableViewWrapper = new FrameLayout(context);
		mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mHeaderLayout = new LoadingLayout(context);
		mFooterLayout = new LoadingLayout(context);

		super.addView(mHeaderLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		super.addView(mRefreshableViewWrapper, -1,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		super.addView(mFooterLayout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		mHeaderLayout.setVisibility(View.GONE);
		mFooterLayout.setVisibility(View.GONE);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** true when the refreshable view shows its first content, so a pull down may start */
	protected abstract boolean isReadyForPullStart();

	/** true when the refreshable view shows its last content, so a pull up may start */
	protected abstract boolean isReadyForPullEnd();

	/** Children declared in XML go into the refreshable view, as in the library. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	protected FrameLayout getRefreshableViewWrapper() {
		return mRefreshableViewWrapper;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
		mCurrentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
	}

	public final boolean isRefreshing() {
		return mState == State.REFRESHING;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return getLoadingLayoutProxy(true, true);
	}

	/** the labels of the header (start), of the footer (end), or of both */
	public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
		return new ILoadingLayout() {
			@Override
			public void setLastUpdatedLabel(CharSequence label) {
				if (includeStart) mHeaderLayout.setLastUpdatedLabel(label);
				if (includeEnd) mFooterLayout.setLastUpdatedLabel(label);
			}

			@Override
			public void setPullLabel(CharSequence label) {
				if (includeStart) mHeaderLayout.setPullLabel(label);
				if (includeEnd) mFooterLayout.setPullLabel(label);
			}

			@Override
			public void setRefreshingLabel(CharSequence label) {
				if (includeStart) mHeaderLayout.setRefreshingLabel(label);
				if (includeEnd) mFooterLayout.setRefreshingLabel(label);
			}

			@Override
			public void setReleaseLabel(CharSequence label) {
				if (includeStart) mHeaderLayout.setReleaseLabel(label);
				if (includeEnd) mFooterLayout.setReleaseLabel(label);
			}
		};
	}

	/** Starts a refresh from code, as if the start (or the only pullable end) had been pulled. */
	public final void setRefreshing() {
		if (!isRefreshing() && mMode != Mode.DISABLED) {
			mCurrentMode = mMode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
			setState(State.REFRESHING);
		}
	}

	/** Ends the refresh in progress and hides the header/footer. */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	private LoadingLayout currentLayout() {
		return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
	}

	private void setState(State state) {
		mState = state;
		LoadingLayout layout = currentLayout();
		layout.show(state);
		switch (state) {
		case RESET:
			hideLayout(mHeaderLayout);
			hideLayout(mFooterLayout);
			mHeaderLayout.show(state);
			mFooterLayout.show(state);
			break;
		case REFRESHING:
			// The layout appears at full height at once, and RESET hides it at once; the library
			// scrolls the header in and out smoothly.
			showLayout(layout, ViewGroup.LayoutParams.WRAP_CONTENT);
			callRefreshListener();
			break;
		default:
			break;
		}
	}

	private void showLayout(LoadingLayout layout, int height) {
		layout.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = layout.getLayoutParams();
		lp.height = height;
		layout.setLayoutParams(lp);
	}

	private void hideLayout(LoadingLayout layout) {
		layout.setVisibility(View.GONE);
		ViewGroup.LayoutParams lp = layout.getLayoutParams();
		lp.height = 0;
		layout.setLayoutParams(lp);
	}

	private void callRefreshListener() {
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (mCurrentMode == Mode.PULL_FROM_END) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	/** Decides from the way moved so far whether a pull starts, and from which end. */
	private boolean startDragIfReady(float y) {
		// Only vertical travel counts here; the library also ignores a move that goes more
		// sideways than up or down.
		float dy = y - mInitialY;
		if (isRefreshing() || Math.abs(dy) <= mTouchSlop) {
			return false;
		}
		if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
			mCurrentMode = Mode.PULL_FROM_START;
		} else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
			mCurrentMode = Mode.PULL_FROM_END;
		} else {
			return false;
		}
		mInitialY = y;
		mIsBeingDragged = true;
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged) {
				startDragIfReady(event.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			break;
		default:
			break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mMode == Mode.DISABLED) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// reached only when no child took the touch (e.g. an empty list)
			mInitialY = event.getY();
			mIsBeingDragged = false;
			return !isRefreshing() && (isReadyForPullStart() || isReadyForPullEnd());
		case MotionEvent.ACTION_MOVE:
			if (!mIsBeingDragged && !startDragIfReady(event.getY())) {
				return true;
			}
			int distance = Math.round(Math.abs(event.getY() - mInitialY) / FRICTION);
			boolean pulledFar = distance >= mRefreshDistance;
			State state = pulledFar ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
			if (state != mState) {
				mState = state;
				currentLayout().show(state);
			}
			showLayout(currentLayout(), distance);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				// Here only an ACTION_UP past the distance refreshes, whether or not a listener is
				// set. The library also refreshes on ACTION_CANCEL, but only when a listener is
				// set.
				setState(mState == State.RELEASE_TO_REFRESH && event.getActionMasked() == MotionEvent.ACTION_UP
						? State.REFRESHING : State.RESET);
				return true;
			}
			return false;
		default:
			return false;
		}
	}
}
