/*
 * Shows video posts in a list, each row with the publisher's head image, title, description,
 * praise count, upload time, a status label chosen from the item's numeric status, and an optional
 * thumbnail. Tapping the video frame opens the player, a button opens Through_trainUI with the
 * item id, the share icon saves the thumbnail in the background before opening the one-key share
 * dialog, and the praise icon toggles a like through the API. The praise callback updates the item
 * in mList and that row's views directly, without a redraw. The logged-in user is read as JSON
 * from preferences; without one, a praise tap opens the login screen for result 1001.
 */
package com.pelvarex.launcher.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.data.VXiuInfo;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.ui.MemberLoginActivity;
import com.pelvarex.launcher.ui.Through_trainUI;
import com.pelvarex.launcher.ui.VideoPlayerCommonUI;
import com.pelvarex.launcher.util.BitMapUtil;
import com.pelvarex.launcher.util.DateUtil;
import com.pelvarex.launcher.util.Preference;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor and refresh; getCount does not guard against null, so the list
     * must never be null.
     */
    private List<VXiuInfo> mList = new ArrayList<VXiuInfo>();
    /**
     * Created on first use by getPreference and kept for the adapter's lifetime.
     */
    private Preference mPreference;
    private int Type_ONE = 1;
    private int Type_TWO = 2;
    private boolean statuflag = false;
    private int point = 0;
    private String UP_LOAD = "UP_LOAD";
    private String UP_STOP = "UP_STOP";
    private String UP_FINISH = "UP_FINISH";

    /**
     * Groups one row's views. A new holder is built on every getView and never stored as a tag, so
     * it stays alive only through the click listeners that capture it.
     */
    private class ViewHolderOne {
        public RelativeLayout relayout_root;
        public TextView name_text;
        public TextView statu_text;
        public Button playbutton;
        public RoundedImageView publishhead;
        public ImageView btn_play;
        public ImageView zhitongbus;
        public Button bt_zhitongbus;
        // 公用内容
        public FrameLayout fl_video;
        // 分享点赞
        public TextView tv_public_content, tv_upload_time, tv_upload_publisher;
        public ImageView imgvew_upload_picture, imgvew_upload_paise,
                imgvew_upload_share;
        public TextView paise_number;

    }

    /**
     * 初始化Adapter
     *
     * @param context
     * @param list
     */
    public ItemAdapter(Context context, List<VXiuInfo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Swaps in the new list by reference and redraws every row from it.
     */
    public void refresh(List<VXiuInfo> myList) {
        mList = myList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Delegates to BaseAdapter, which reports one view type, so every row uses the same
        // layout.
        return super.getViewTypeCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored: every call inflates a fresh row and looks up all its views, so
        // no state carries over from a recycled row.
        final ViewHolderOne holderone = new ViewHolderOne();

        // Passing the parent with false gives the row the parent's layout params without attaching
        // it.
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.item_list_image1, parent, false);
        holderone.zhitongbus = (ImageView) convertView
                .findViewById(R.id.zhitongbus);
        holderone.bt_zhitongbus = (Button) convertView
                .findViewById(R.id.bt_zhitongbus);
        holderone.publishhead = (RoundedImageView) convertView
                .findViewById(R.id.publishhead);
        holderone.btn_play = (ImageView) convertView
                .findViewById(R.id.btn_play);
        holderone.fl_video = (FrameLayout) convertView
                .findViewById(R.id.fl_video);
        holderone.name_text = (TextView) convertView
                .findViewById(R.id.upname_text1);
        holderone.statu_text = (TextView) convertView
                .findViewById(R.id.status_text);
        holderone.playbutton = (Button) convertView
                .findViewById(R.id._play_button);
        holderone.tv_public_content = (TextView) convertView
                .findViewById(R.id.tv_public_content);
        holderone.tv_upload_publisher = (TextView) convertView
                .findViewById(R.id.tv_upload_publisher);
        holderone.tv_upload_time = (TextView) convertView
                .findViewById(R.id.tv_upload_time);
        holderone.imgvew_upload_picture = (ImageView) convertView
                .findViewById(R.id.imgvew_upload_picture);
        holderone.imgvew_upload_paise = (ImageView) convertView
                .findViewById(R.id.imgvew_upload_paise);
        holderone.imgvew_upload_share = (ImageView) convertView
                .findViewById(R.id.imgvew_upload_share);
        holderone.paise_number = (TextView) convertView
                .findViewById(R.id.paise_number);

        // The head image URL is the image host plus the item's path; the userhead drawable shows
        // while it loads.
        Picasso.with(mContext).load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mList.get(position).getHead_picture()).placeholder(R.drawable.userhead).into(holderone.publishhead);

        holderone.name_text.setText(mList.get(position).getTitle());

        holderone.tv_public_content.setText(mList.get(position)
                .getDescription());
        holderone.paise_number.setText("(" + mList.get(position).getPraise()
                + ")");
        // A praise_status of 1 means the user has not praised yet and shows the normal icon; any
        // other value shows the pressed icon.
        if (mList.get(position).getPraise_status() == 1) {// 未点赞
            holderone.imgvew_upload_paise
                    .setImageResource(R.drawable.clicksupport_btn_selector_nomal);
        } else {
            holderone.imgvew_upload_paise
                    .setImageResource(R.drawable.clicksupport_btn_selector_press);
        }
        holderone.tv_upload_publisher
                .setText(mList.get(position).getUsername());
        // create_time is held as a numeric string, parsed to a long and formatted by DateUtil;
        // when it is null the layout's default text stays.
        if (mList.get(position).getCreate_time() != null) {
            holderone.tv_upload_time.setText(DateUtil.getDatetoString(Long.parseLong(mList.get(position)
                    .getCreate_time())));
        }

        // Status 0 and 1 only set the label; 2 shows the through-train button, 3 hides both
        // through-train views, and 5 shows the image instead. Any other status leaves the label
        // and views as inflated, which is safe here only because each row is freshly inflated.
        if (mList.get(position).getStatus() == 0) {
            holderone.statu_text.setText("正在转码");

        } else if (mList.get(position).getStatus() == 1) {
            holderone.statu_text.setText("转码中");
        } else if (mList.get(position).getStatus() == 2) {
            holderone.statu_text.setText("待审核");
            holderone.zhitongbus.setVisibility(View.GONE);
            holderone.bt_zhitongbus.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getStatus() == 3) {
            holderone.statu_text.setText("审核通过");
            holderone.zhitongbus.setVisibility(View.GONE);
            holderone.bt_zhitongbus.setVisibility(View.GONE);
        } else if (mList.get(position).getStatus() == 5) {
            holderone.statu_text.setText("直播发送");
            holderone.zhitongbus.setVisibility(View.VISIBLE);
            holderone.bt_zhitongbus.setVisibility(View.GONE);

        }

        // Whether the item has a thumbnail decides if both the picture and the play overlay are
        // shown.
        if (mList.get(position).getThumb() != null) {
            String imgUrl = mList.get(position).getThumb();

            Picasso.with(mContext).load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + imgUrl).into(holderone.imgvew_upload_picture);
            holderone.imgvew_upload_picture.setVisibility(View.VISIBLE);
            holderone.btn_play.setVisibility(View.VISIBLE);

        } else {
            holderone.imgvew_upload_picture.setVisibility(View.GONE);
            holderone.btn_play.setVisibility(View.GONE);
        }

        // Clicks are wired on every getView; each listener captures this call's position and
        // holder.
        holderone.fl_video.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The VideoCatalog passed to the player carries only the title; the video URL
                // travels as a separate extra with type "local".
                VideoCatalog mVideo = new VideoCatalog();
                String title = mList.get(position).getTitle();
                String url = mList.get(position).getVideo();
                mVideo.setTitle(title);
                Intent intent = new Intent(mContext,
                        VideoPlayerCommonUI.class);
                intent.putExtra("object", mVideo);
                intent.putExtra("type", "local");
                intent.putExtra("url", url);
                mContext.startActivity(intent);

            }
        });
        holderone.bt_zhitongbus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(mContext, Through_trainUI.class);
                // The id is sent as a string extra "vid".
                i.putExtra("vid", mList.get(position).getId() + "");
                mContext.startActivity(i);


            }
        });

        holderone.imgvew_upload_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享
                showShare(position);

            }
        });
        // Each tap reads and parses the stored user again, so a login made in the meantime takes
        // effect at once.
        holderone.imgvew_upload_paise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user sends the tap to the login screen, which requires mContext to be an
                // Activity; a user whose id is 0 gets no request and no feedback.
                if (getUser() != null) {
                    if (getUser().getUser_id() != 0) {
                        // The current praise_status is sent so the request acts as a toggle; the
                        // local state is changed only after a successful result.
                        YyApi.getYyApi().clickpraise(getUser().getUser_id(), mList.get(position).getId(), mList.get(position).getPraise_status(), new Callback<AbsObject>() {

                            @Override
                            public void success(AbsObject result, Response response) {
                                if (result.isSuccess()) {
                                    // Example: with status 1 and praise 4, a successful tap shows
                                    // the pressed icon, sets praise to 5, shows "(5)" and sets
                                    // status to 0; the next successful tap reverses this to 4 and
                                    // status 1.
                                    if (mList.get(position).getPraise_status() == 1) {
                                        holderone.imgvew_upload_paise
                                                .setImageResource(R.drawable.clicksupport_btn_selector_press);
                                        mList.get(position).setPraise(
                                                mList.get(position).getPraise() + 1);
                                        holderone.paise_number
                                                .setText("("
                                                        + mList.get(position).getPraise()
                                                        + ")");
                                        mList.get(position).setPraise_status(0);

                                    } else {
                                        holderone.imgvew_upload_paise
                                                .setImageResource(R.drawable.clicksupport_btn_selector_nomal);
                                        mList.get(position).setPraise(
                                                mList.get(position).getPraise() - 1);
                                        holderone.paise_number
                                                .setText("("
                                                        + mList.get(position).getPraise()
                                                        + ")");
                                        mList.get(position).setPraise_status(1);

                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // On failure only a network error toast appears; the icon, count
                                // and status stay unchanged.
                                Toast.makeText(mContext, "网络异常", 5000).show();
                            }
                        });
                    }
                } else {
                    ((Activity) mContext).startActivityForResult(new Intent(mContext, MemberLoginActivity.class), 1001);
                }
            }
        });

        return convertView;
    }

    public void clickpraise(int position) {

    }

    /**
     * Uses two threads: the first downloads, compresses and saves the thumbnail as the "share"
     * image, and the second waits for it, then opens the share dialog on the UI thread.
     */
    private void showShare(final int position) {

        final Thread bitmapThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitMapUtil
                        .returnBitMap(com.pelvarex.launcher.MyConfiguration.IMAGEHOST
                                + mList.get(position).getThumb());
                // The bitmap is compressed before saving so the shared file stays small.
                bitmap = BitMapUtil.compressImage(bitmap);
                try {
                    // Any failure while saving is only printed, so the share dialog still opens.
                    BitMapUtil.saveBitmapToSD1("share", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bitmapThread.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // join blocks this waiting thread until the bitmap is saved, so sharing starts
                    // after the download. If saving fails, any earlier share.jpg may still be used.
                    bitmapThread.join();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // ShareSDK is initialized before each OnekeyShare is built.
                        ShareSDK.initSDK(mContext);

                        OnekeyShare oks = new OnekeyShare();
                        oks.setTitle(mList.get(position).getTitle());
                        oks.setText(mList.get(position).getDescription());
                        // The image path is fixed, so it has to match the file the save step above
                        // writes for the "share" image.
                        oks.setImagePath("/sdcard/yuyan/share.jpg");
                        // The share URL serves both as the shared link and as the link behind the
                        // title.
                        oks.setUrl(mList.get(position).getShare_url());
                        oks.setTitleUrl(mList.get(position).getShare_url());
                        oks.show(mContext);
                    }
                });
            }
        }).start();
    }

    /**
     * 获取当前登录用户信息！
     */
    public UserInfo getUser() {
        // Returns null when nothing is stored or the JSON fails to parse; parse errors are printed
        // and swallowed, not thrown.
        UserInfo user = null;
        try {
            user = new Gson().fromJson(getPreference().getString("key:user"),
                    UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public Preference getPreference() {
        // Created once and then reused on later calls.
        if (mPreference == null) {
            mPreference = Preference.newInstance(mContext);
        }
        return mPreference;
    }
}
