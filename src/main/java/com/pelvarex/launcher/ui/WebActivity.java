/*
 * Full-screen web viewer that loads the URL passed in the launching intent, takes its title from a
 * name extra, and can hide its bottom navigation bar. It registers with MyActivityManager on
 * create and unregisters on destroy. Link navigation is intercepted: certain URLs end the activity
 * with an OK or CANCELED result for the caller, and every other link loads in the same view. The
 * bottom-bar buttons step back and forward through page history or close the screen.
 */
package com.pelvarex.launcher.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.view.ProgressWebView;

public class WebActivity extends AbsActionUI implements View.OnClickListener {
    ProgressWebView mWebView;
    private String mCurrentLoadUrl;
    /**
     * Intent extra keys under which callers pass the bottom-bar flag, the URL, the display name
     * and an order number.
     */
    public static final String KEY_BOOTM_FUNC = "key:bootm_visible";
    public static final String KEY_LOAD_URL = "key:load_url";
    public static final String KEY_CONTENT_NAME = "key:cntent_name";
    public static final String KEY_ZHIFU_ORDER = "key:order_sn";
    FrameLayout mFrameTop;
    Button mBack;
    TextView mTitle;
    private String mOrderSn;
    private boolean isShowBootm = true;
    LinearLayout mWebFuncBar;
    ImageView mWebBack;
    ImageView mWebUp;
    ImageView mWebNext;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        MyActivityManager manager = MyActivityManager.getInstance();
        manager.pushOneActivity(this);

        if (getIntent() != null) {
            mCurrentLoadUrl = getIntent().getStringExtra(KEY_LOAD_URL);
            title = getIntent().getStringExtra(KEY_CONTENT_NAME);
            // initView must run first because it looks up mWebView, which initWebView configures,
            // and mWebFuncBar, which setFuncBarVisible uses.
            initView();
            initWebView();
            // The bar is shown by default; only an explicit false extra hides it.
            isShowBootm = getIntent().getBooleanExtra(KEY_BOOTM_FUNC, true);
            if (!isShowBootm) {
                setFuncBarVisible(View.GONE);
            }
        }
    }

    private void initView() {
        // Titles longer than ten characters are cut to their first ten, so a 14-character name
        // shows only its first 10.
        if (title.length() > 10) {
            setTitle(title.substring(0, 10));
        } else {
            setTitle(title);
        }
        mWebView = (ProgressWebView) findViewById(R.id.web_view);
        mWebFuncBar = (LinearLayout) findViewById(R.id.linear_web_function);
        mWebBack = (ImageView) findViewById(R.id.web_func_back);
        mWebUp = (ImageView) findViewById(R.id.web_func_up);
        mWebNext = (ImageView) findViewById(R.id.web_func_next);
        mWebBack.setOnClickListener(this);
        mWebUp.setOnClickListener(this);
        mWebNext.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // Pages are always fetched from the network rather than served from cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        // The stock user agent is kept, and a suffix is appended to it.
        String USER_AGENT_STRING= mWebView.getSettings().getUserAgentString() + " Rong/2.0";
        mWebView.getSettings().setUserAgentString(USER_AGENT_STRING);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);//支持插件
        mWebView.getSettings().setDefaultTextEncodingName("GB2312") ;//设置字符编码
        mWebView.setWebViewClient(viewClient);
        //设置过度滚动模式
        mWebView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        //设置滚动条的样式
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebView.getSettings().setSupportZoom(true);  //是否可以缩放
        mWebView.getSettings().setBuiltInZoomControls(true);  //启用内置缩放

        mWebView.requestFocus();
        mWebView.loadUrl(mCurrentLoadUrl);

    }

    private WebViewClient viewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing "tb.jsp" ends the screen with RESULT_OK, one exact URL ends it with
            // RESULT_CANCELED, and anything else is loaded here. Returning true in every case
            // means the WebView never handles navigation on its own.
            if(url.contains("tb.jsp")){
                setResult(Activity.RESULT_OK);
                finish();
            }else if(url.equals("https://pay.example/shopping.order.alipay.cut.php")){
                setResult(Activity.RESULT_CANCELED);
                finish();
            }else{
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }
    };
    private void initWebFunctionBar(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mobileWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.night_mode_text_page_tool_bar_back_btn);
        int bitmapWidth = bitmap.getWidth(); //获取宽度
        int bitmapHeight = bitmap.getHeight(); //获取高度

        // The gap left when three icon-wide buttons share the screen width is split in two: a
        // 720-pixel screen with a 120-pixel icon gives (720 − 360) / 2 = 180.
        int separation = (mobileWidth - bitmapWidth*3)/2;
        int width = bitmapWidth + separation;
        int buttonHeight = 80;

        // Each button is sized to the icon width and a fixed 80-pixel height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bitmapWidth, buttonHeight);
        lp.leftMargin = 0;
        mWebBack.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(bitmapWidth, buttonHeight);
        lp2.leftMargin = 50;
        mWebUp.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(bitmapWidth, buttonHeight);
        lp2.leftMargin = 100;
        mWebNext.setLayoutParams(lp3);
    }


    public void setTitleVisible(int visibility) {
        mFrameTop.setVisibility(visibility);
    }

    public void setFuncBarVisible(int visibility) {
        mWebFuncBar.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_func_up:
                // "Up" moves back in page history only when there is history to go back to; "next"
                // moves forward under the same rule.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            case R.id.web_func_next:
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.web_func_back:
            // Either id closes the screen without setting a result first.
            case R.id.action_bar_back:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy keeps the manager from holding on to this finished activity.
        MyActivityManager manager = MyActivityManager.getInstance();
        manager.popOneActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The result is set after the default back handling has started finishing the activity.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity and resumed after it, which pauses animations
        // and similar page work while the screen is hidden.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }
}
