/*
 * Shows another user's profile, whose id arrives in the "DETIAL" intent extra, and lets a
 * signed-in user follow or unfollow that user. onCreate binds the views, hides the follow button
 * when the profile is the viewer's own, and requests the profile with getFriendInfo; onResume
 * repeats that request. The activity itself is the request callback: success stores the UserInfo
 * in user and fills the fields. The follow button acts only once user is set, and it toggles the
 * isfriend flag after the server accepts the change.
 */
package com.pelvarex.launcher.blog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.ui.AbsActionUI;
import com.pelvarex.launcher.ui.MemberLoginActivity;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserActivity extends AbsActionUI implements retrofit.Callback<AbsObject<UserInfo>> {
    @Bind(R.id.address)
    TextView tv_address;
    @Bind(R.id.concern)
    Button bt_concern;
    @Bind(R.id.friend_fans)
    TextView tv_friendfans;
    @Bind(R.id.user_frame)
    RelativeLayout mUserFrame;
    @Bind(R.id.birth)
    TextView tv_birth;
    @Bind(R.id.user_name)
    TextView username;
    @Bind(R.id.sex)
    TextView tv_sex;
    @Bind(R.id.qianming)
    TextView tv_qianming;
    @Bind(R.id.user_img)
    RoundedImageView headpicture;
    /**
     * Id of the profile shown. It is compared with the viewer's id and sent as the target of every
     * request.
     */
    private String value;
    private UserInfo user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        setTitle("用户资料");
        ButterKnife.bind(this);
        // The extra must be present, since value is dereferenced on the next lines.
        value = getIntent().getStringExtra("DETIAL");
        String userid = getUserId() + "";
        if (value.equals(userid)) {
            bt_concern.setVisibility(View.GONE);
        }
        // The background is decoded at half the screen width and half of 500dp.
        Picasso.with(this).load(R.drawable.mine_head_bg).resize(getScreenWidth() / 2, dip2px(500) / 2).into((ImageView) findViewById(R.id.bg));
        setViewWH(mUserFrame, ViewGroup.LayoutParams.MATCH_PARENT, 550);
        loadusermsg();
        bt_concern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSign()) {
                    makeToast("请先登陆");
                    startActivity(new Intent(UserActivity.this, MemberLoginActivity.class));
                } else {
                    // user is set only after getFriendInfo succeeds, so a tap before that, or
                    // after a failed load, is ignored.
                    if (user == null) {
                        return;
                    }
                    // A missing friend flag is treated as "0", meaning not following.
                    if (TextUtils.isEmpty(user.isfriend)) {
                        user.isfriend = "0";
                    }
                    // Sends "3" when already following and "1" otherwise, with the viewed id first
                    // and the viewer's id second.
                    YyApi.getYyApi().Concern(value, getUserId() + "", "1".equals(user.isfriend) ? "3" : "1", new retrofit.Callback<AbsObject>() {
                        @Override
                        public void success(AbsObject abs, Response response) {
                            if (abs.isSuccess()) {
                                // On success the flag and label are flipped locally rather than
                                // reloading the profile.
                                if ("1".equals(user.isfriend)) {
                                    user.isfriend = "0";
                                } else {
                                    user.isfriend = "1";
                                }
                                bt_concern.setText("1".equals(user.isfriend) ? "取消关注" : "关注");
                                // Inverts the stored "hostessChange" boolean on every successful
                                // change.
                                getPreference().put("hostessChange",!getPreference().getBoolean("hostessChange"));
                            } else {
                                makeToast(abs.msg);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                        }
                    });
                }

            }
        });
    }

    public void loadusermsg() {
        // Passes the viewer's id, then the viewed id; the reply comes back to success or failure
        // below.
        YyApi.getYyApi().getFriendInfo(getUserId() + "", value, this);
    }

    @Override
    public void success(AbsObject<UserInfo> userAbs, Response response) {
        user = userAbs.data;

        bt_concern.setText("1".equals(user.isfriend) ? "取消关注" : "关注");
        /* 获取用户生日*/
        String birth = userAbs.data.getBirthday();
        /* 获取用户性别*/
        int sex = userAbs.data.getSex();
        /* 获取用户名字 */
        String name = userAbs.data.getName();
        /* 获取签名 */
        String qianming = userAbs.data.getSignature();
        /* 获取用户头像地址 */
        String headpic = userAbs.data.getHead_picture();
        /* 获取用户地址 */
        String address = userAbs.data.getAddress();
        String fans = userAbs.data.getFans();
        /* 地址赋值 */
        tv_address.setText(address);
        tv_qianming.setText(qianming);
        tv_birth.setText(birth);
        username.setText(name);
        tv_friendfans.setText("粉丝数：" + fans + "人");

        // Only 2 maps to 女; any other value, 0 included, shows 男.
        if (sex == 2) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }
        ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + headpic, headpicture, DisplayImageOptionSetting.options);
    }

    /**
     * A failed load leaves the fields and user unchanged, so the follow button stays inert if
     * nothing had loaded.
     */
    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also runs right after onCreate, the first showing sends the profile
        // request twice.
        loadusermsg();
    }
}
