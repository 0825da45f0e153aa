/*
 * Base activity for the app's screens: it adds each instance to MyActivityManager on create and
 * removes it on destroy. It subscribes to the default EventBus only when a subclass returns true
 * from hasEventBus. It also offers shared helpers: a lazily created Preference, pixel sizes scaled
 * from a 1080-wide layout, soft-keyboard control, a reused centered toast, and login checks that
 * read a JSON user record stored under the "key:user" preference.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.util.Log;
import com.pelvarex.launcher.util.Preference;

import de.greenrobot.event.EventBus;

public class AbsUI extends FragmentActivity {

    private Preference mPreference;
    private EventBus mEventBus;

    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here and the unregister in onDestroy both ask hasEventBus, so an override
        // must return the same value for the activity's whole lifetime.
        if (hasEventBus()) {
            EventBus.getDefault().register(this);
        }

        MyActivityManager mam = MyActivityManager.getInstance();
        mam.pushOneActivity(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hasEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        MyActivityManager manager = MyActivityManager.getInstance();
        manager.popOneActivity(this);
    }

    /**
     * Subclasses that receive events override this to return true.
     */
    public boolean hasEventBus() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Returns the same default bus that registration above uses.
     */
    public EventBus getEventBus() {
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }
        return mEventBus;
    }

    /**
     * Created on first use and kept; getScreenWidth and getScreenHeight fill the same field.
     */
    public Preference getPreference() {
        if (mPreference == null) {
            mPreference = Preference.newInstance(this);
        }
        return mPreference;
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest, e.g. 60dp at density 2.625 gives 157.5 +
        // 0.5 = 158px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return 获取屏幕宽度
     */
    public int getScreenWidth() {
        if (mPreference == null) {
            mPreference = Preference.newInstance(this);
        }
        // The width comes from the value held in Preference, not from the current display metrics.
        return mPreference.getScreenWidth();
    }

    /**
     * @return 获取屏幕高度
     */
    public int getScreenHeight() {
        if (mPreference == null) {
            mPreference = Preference.newInstance(this);
        }
        return mPreference.getScreenHeight();
    }

    /**
     * 1080基准下 自适应尺寸
     * 
     * @param size
     *            需要自适应的像素值
     */
    public int adapterSize(float size) {
        // Scales a size given against a 1080-pixel-wide design, e.g. 100 on a 720-wide screen
        // gives 720*100/1080 = 66 after truncation.
        return (int) (getScreenWidth() * size / 1080);
    }

    /**
     * 设置控件大小
     * 
     * @param v
     *            设置控件
     * @param w
     *            宽度 w=-1 则不设置
     * @param h
     *            高度 h=-1 则不设置
     */
    public void setViewWH(View v, int w, int h) {
        ViewGroup.LayoutParams vp = v.getLayoutParams();
        // A view that has not been added to a parent has no params yet, so a wrap-content pair is
        // the starting point.
        if (vp == null) {
            vp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (w != -1) {
            // Width scales against 1080 and height against 1920, so on a 720x1280 screen w=540
            // gives 360 and h=960 gives 640. Multiplying first keeps integer division from losing
            // precision.
            vp.width = getScreenWidth() * w / 1080;
        }
        if (h != -1) {
            vp.height = getScreenHeight() * h / 1920;
        }
        Log.e("1080 param:" + w + "_" + h + "   " + getScreenWidth() + " result:" + vp.width + "_" + vp.height);
        // Setting the params again applies the new size even when they were fetched from the view.
        v.setLayoutParams(vp);
    }

    /**
     * 隐藏软键盘
     */
    public boolean hideSoftInput(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public boolean showSoftInput(EditText edittext) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.showSoftInput(edittext, 0);
    }

    public void makeToast(CharSequence msg) {
        makeToast(msg, Toast.LENGTH_SHORT);
    }

    public void makeToast(CharSequence msg, int duration) {
        // One toast is reused, so a new message replaces the current text instead of queuing. The
        // duration only applies when the toast is first made.
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, duration);
        } else {
            mToast.setText(msg);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public void makeToast(int resId) {
        makeToast(resId, Toast.LENGTH_SHORT);
    }

    public void makeToast(int resId, int duration) {
        // Unlike the CharSequence overloads, this makes a fresh, uncentered toast on each call.
        Toast.makeText(this, resId, duration).show();
    }
    
    /**
     * 未登录时跳转登录页，已登录时跳转目标页
     * 
     * @param cls
     *            已登录时跳转的类
     * @param bundle
     *            已登录时跳转携带的数据
     */
    public void signOrJump(Class cls, Bundle bundle) {
        Intent intent = new Intent();
        // Without a stored user the login screen opens instead, and the bundle is not passed
        // along.
        if (!isSign()) {
            intent.setClass(this, MemberLoginActivity.class);
        } else {
            intent.setClass(this, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        startActivity(intent);
    }

    /**
     * 判断用户是否登录
     * 
     */
    public boolean isSign() {
        // Signed in means only that the stored user string is non-empty; its content is not parsed
        // here.
        return !TextUtils.isEmpty(getPreference().getString("key:user"));
    }
    
    public UserInfo getUser_2() {
        UserInfo user_info = null;
        try {
            Gson gson = new Gson();
            // Parse failures are caught and printed, leaving the result null.
            user_info = gson.fromJson(getPreference().getString("key:user"), UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user_info;
    }

    public int getUserId() {
        // Each call reads and parses the stored record again; 0 here and the empty name below
        // stand for no user.
        return getUser_2() == null ? 0 : getUser_2().getUser_id();
    }
    
    public String getUsername() {
        return getUser_2() == null ? "" : getUser_2().getName();
    }
}
