/*
 * Hosts a NewsFragment inside the frame_news container beneath a header whose text, and a shared
 * id, can come from the launching intent. It extends FragmentActivity directly rather than AbsUI,
 * so it pushes and pops itself on MyActivityManager by hand. It also repeats the one-time
 * downsampled background decode, here for the news frame. The left header button closes the
 * screen.
 */
package com.pelvarex.launcher.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.fragment.NewsFragment;
import com.pelvarex.launcher.util.ImageSizeUtil;

public class HomeActivity extends FragmentActivity implements View.OnClickListener {

    private FragmentManager mFM;
    private Button mHomeLeftButton, mHomeCenterButton, mHomeRightButton;
    private TextView tv_title;
    public NewsFragment mNewsFragment = new NewsFragment();
    private long exitTime = 0;
    boolean flag = false;
    /**
     * Static, so the last id received is shared by every instance and outlives this activity; it
     * is only overwritten when an intent carries an "id" extra.
     */
    public static String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏。
        setContentView(R.layout.home_first_activity);
        MyActivityManager manager = MyActivityManager.getInstance();
        mHomeLeftButton = (Button) findViewById(R.id.home_buton_left);
        mHomeRightButton = (Button) findViewById(R.id.home_buton_serach);
        tv_title = (TextView) findViewById(R.id.home_txtview_serach);
        manager.pushOneActivity(this);
        // Without a "name" extra the title keeps the text from the layout.
        if (getIntent().getStringExtra("name") != null) {
            tv_title.setText(getIntent().getStringExtra("name"));
        }

        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }

        setBackGround();
        initView();
    }

    public void setBackGround() {
        final FrameLayout frame_news = (FrameLayout) findViewById(R.id.frame_news);
        ViewTreeObserver vto = frame_news.getViewTreeObserver();
        // Same once-only pre-draw decode as AbsActionUI.setBackGround, sized to frame_news and
        // using pic_low.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onPreDraw() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), R.drawable.pic_low, options);

                ImageSizeUtil.ImageSize imageViewSize = ImageSizeUtil.getViewSize(frame_news);

                options.inSampleSize = ImageSizeUtil.caculateInSampleSize(options, imageViewSize.width, imageViewSize.height);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_low, options);

                Drawable drawable = new BitmapDrawable(bitmap);
                frame_news.setBackground(drawable);
                frame_news.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        mFM = getSupportFragmentManager();
        // commitAllowingStateLoss does not throw if state has already been saved; in return, the
        // replace can be lost when the activity is restored.
        mFM.beginTransaction().replace(R.id.frame_news, mNewsFragment).commitAllowingStateLoss();
        mHomeLeftButton.setOnClickListener(this);
        // The right button shares this listener, but onClick has no case for it, so its taps fall
        // to default and do nothing.
        mHomeRightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.home_buton_left:
            finish();
            break;
        default:
            break;
        }
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the push in onCreate so the manager drops this instance.
        MyActivityManager manager = MyActivityManager.getInstance();
        manager.popOneActivity(this);
    }
}
