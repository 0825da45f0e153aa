/*
 * Wraps every screen of a subclass in a vertical layout whose first child is an inflated action
 * bar and whose second child is the screen's own layout. onCreate builds that container and the
 * bar, so subclasses must call super.onCreate before setContentView(int). The setters below show,
 * hide and wire the bar's back button, title, more icon and more text. Clicks go to onBack and
 * onMore, which subclasses override. setBackGround can swap the white background for a downsampled
 * image once the container has been measured.
 */
package com.pelvarex.launcher.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.util.ImageSizeUtil;

/**
 * 带actionbar的ui
 */
public class AbsActionUI extends AbsUI {

    /**
     * Root view handed to the activity; it is only created in onCreate, so setContentView(int)
     * depends on onCreate having run first.
     */
    private LinearLayout mContainer;

    private View mActionView;
    private View mBackFrame; // id:action_bar_back_frame
    private ImageView mBack; // id:action_bar_back
    private TextView mTitle; // id:action_bar_title
    private ImageView mMore; // id:action_bar_more
    private TextView mMoreText; // id:action_bar_more_text

    @SuppressLint("ResourceAsColor")
    @Override
    public void setContentView(int layoutResID) {

        // Inflating with a null parent ignores the layout's own root params, so the explicit
        // MATCH_PARENT params on the next line decide its size inside the container.
        View v = getLayoutInflater().inflate(layoutResID, null);
        mContainer.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // White is the default; a later setBackGround call replaces it with an image.
        mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // The container, not the inflated layout, becomes the content view, which keeps the action
        // bar above the screen's layout.
        super.setContentView(mContainer);
    }

    public void setBackGround() {
        ViewTreeObserver vto = mContainer.getViewTreeObserver();
        // Runs on the first draw pass, when the container already has its measured size; before
        // that the size used for sampling would not be known.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onPreDraw() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass only reads the image's width and height into options and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), R.drawable.background, options);

                ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getViewSize(mContainer);

                // An inSampleSize of n keeps one pixel in n per side, e.g. 2 turns a 2000x1000
                // image into 1000x500, so memory follows the container size rather than the
                // source.
                options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageViewSize.width, imageViewSize.height);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background, options);

                Drawable drawable = new BitmapDrawable(bitmap);
                mContainer.setBackground(drawable);
                // Removing the listener makes this run once; without it the bitmap would be
                // decoded again before every frame.
                mContainer.getViewTreeObserver().removeOnPreDrawListener(this);

                // True lets the current draw pass go ahead.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new LinearLayout(this);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mActionView = getLayoutInflater().inflate(R.layout.gb_action_bar, null);
        // The bar is 60dp tall, e.g. 180px at density 3.0.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(60));

        mBackFrame = (View) mActionView.findViewById(R.id.action_bar_back_frame);
        mBack = (ImageView) mActionView.findViewById(R.id.action_bar_back);
        // The back button is shown and wired by default; pass 0 or null to setBack to hide it.
        setBack(R.drawable.home_back_select);

        mTitle = (TextView) mActionView.findViewById(R.id.action_bar_title);

        mMore = (ImageView) mActionView.findViewById(R.id.action_bar_more);

        mMoreText = (TextView) mActionView.findViewById(R.id.action_bar_more_text);

        // Added before any content, so the bar is always the first child, at the top.
        mContainer.addView(mActionView, llp);
    }

    /**
     * Writes the bar's own title view; setTitle(int) forwards here, so resource titles also land
     * in the bar.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    /**
     * 0 means no icon and hides the back frame.
     */
    public void setBack(int resId) {
        if (resId != 0) {
            setBack(getResources().getDrawable(resId));
        } else {
            setBack(null);
        }
    }

    public void setBack(Drawable drawable) {
        if (drawable != null) {
            mBackFrame.setVisibility(View.VISIBLE);
            mBack.setImageDrawable(drawable);
            // The whole frame, not just the icon, takes the click and routes it to onBack.
            mBackFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
        } else {
            mBackFrame.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden frame from calling onBack.
            mBackFrame.setOnClickListener(null);
        }
    }

    /**
     * Same show-and-wire rule as setBack, applied to the more icon; 0 hides it.
     */
    public void setMore(int resId) {
        if (resId != 0) {
            setMore(getResources().getDrawable(resId));
        } else {
            setMore(null);
        }
    }

    public void setMore(Drawable drawable) {
        if (drawable != null) {
            mMore.setVisibility(View.VISIBLE);
            mMore.setImageDrawable(drawable);
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMore();
                }
            });
        } else {
            // Hidden icon also loses its listener, so it cannot reach onMore.
            mMore.setVisibility(View.GONE);
            mMore.setOnClickListener(null);
        }
    }

    public void setMoreText(int resId) {
        if (resId != 0) {
            setMoreText(getString(resId));
        } else {
            setMoreText(null);
        }
    }

    /**
     * Null or empty text hides the label; otherwise it is shown and, like the more icon, calls
     * onMore on click.
     */
    public void setMoreText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mMoreText.setVisibility(View.VISIBLE);
            mMoreText.setText(text);
            mMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMore();
                }
            });
        } else {
            mMoreText.setVisibility(View.GONE);
            mMoreText.setOnClickListener(null);
        }
    }

    public void setActionViewVisibility(int visibility) {
        mActionView.setVisibility(visibility);
    }

    public void setMoreTextColor(int color) {
        mMoreText.setTextColor(color);
    }

    /**
     * The default back action closes this activity; override to change it.
     */
    public void onBack() {
        finish();
    }

    /**
     * Empty by default, so the more icon and text do nothing until a subclass overrides this.
     */
    public void onMore() {

    }
}
