/*
 * Shows the detail page for one video or program. It reads an id and a type from the launching
 * intent, fetches the catalog for them over the network, and fills a poster, title, description
 * and episode list. The type picks the list: "program" selects the ListView with ProgramAdpter,
 * and anything else selects the GridView with VideoAdpter. Tapping an episode stores its index and
 * number, then a background thread asks the EPG service for a play URL, as a logged-in user or as
 * a guest. The thread reports the outcome to the main-thread handler by message code, and code 2
 * opens MediaDetailUI.
 */
package com.pelvarex.launcher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.ProgramAdpter;
import com.pelvarex.launcher.adpter.VideoAdpter;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.Videodetail;
import com.huawei.epg.main.EpgServiceManager;
import com.huawei.mediawork.lib.service.ServiceResult;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The three tab layouts share this activity's onClick. The img1 to img3 strips under them mark
 * which tab is selected.
 */
public class VideoDetailUI extends AbsActionUI implements View.OnClickListener {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.year)
    TextView year;
    @Bind(R.id.tab_btn_link_list)
    RelativeLayout tab_btn_link_list;
    @Bind(R.id.actor)
    TextView actor;
    @Bind(R.id.tab_btn_recommend_list)
    RelativeLayout tab_btn_recommend_list;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.detail_descible)
    TextView detail_descible;
    @Bind(R.id.director)
    TextView director;
    @Bind(R.id.detail_listView)
    GridView detail_listView;
    @Bind(R.id.ads_container)
    RelativeLayout ads_container;
    @Bind(R.id.tab_btn_description)
    RelativeLayout tab_btn_description;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.lv_program)
    ListView lv_program;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.type)
    TextView types;
    private String movie_id;//视频id
    private String movie_type;//视频类型
    private String movie_name;
    private String movie_thumb;
    private String movie_decs;
    private VideoAdpter adpter;
    private ProgramAdpter programAdpter;
    /**
     * Set only when the detail request succeeds. The item click handlers and
     * StartMediaPlayerActivity read it, so they depend on that response having arrived.
     */
    private VideoCatalog catalog;
    /**
     * Zero-based index of the last tapped episode. StartMediaPlayerActivity uses it to pick the
     * code sent to the player.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_one);
        // Binding must follow setContentView, because the generated binder looks up every bound id
        // in the inflated layout.
        ButterKnife.bind(this);
        setTitle("剧集详情");
        Intent intent = getIntent();
        if (intent != null) {
            movie_id = intent.getStringExtra("id");
            movie_type = intent.getStringExtra("type");
        }
        // This is the same visibility choice the first tab makes in onClick, so the page opens on
        // the episode list suited to the type.
        if (movie_type.equals("program")) {
            detail_listView.setVisibility(View.GONE);
            lv_program.setVisibility(View.VISIBLE);
        } else {
            detail_listView.setVisibility(View.VISIBLE);
            lv_program.setVisibility(View.GONE);
        }

        // initview only starts the asynchronous load. The list listeners are attached at once, but
        // the data and adapters arrive later in the callback.
        initview();
        tab_btn_link_list.setOnClickListener(this);
        tab_btn_recommend_list.setOnClickListener(this);
        tab_btn_description.setOnClickListener(this);
    }

    /**
     * Both click handlers do identical work. Only one list is visible for a given type, so only
     * one of them fires in practice.
     */
    public void initview() {
        loaddata();
        detail_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The episode number is one-based: tapping the first cell, position 0, stores "1"
                // in the catalog.
                int jishu = position + 1;
                catalog.setJishu(String.valueOf(jishu));
                VideoDetailUI.this.position = position;
                catalog.getData().get(position).getVideo();
                // The item's code is the VOD id that loadvideourl hands to the EPG service.
                String code = catalog.getData().get(position).getCode();
                loadvideourl(code);
            }
        });
        lv_program.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int jishu = position + 1;
                catalog.setJishu(String.valueOf(jishu));
                VideoDetailUI.this.position = position;
                catalog.getData().get(position).getVideo();
                String code = catalog.getData().get(position).getCode();
                loadvideourl(code);
            }
        });
    }

    public void loaddata() {
        // movie_id must parse as an int. Retrofit's asynchronous callbacks are delivered on the
        // main thread, so the callback may touch views directly.
        YyApi.getYyApi().getvideodetail(Integer.parseInt(movie_id), movie_type, new Callback<AbsObject<VideoCatalog>>() {
            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(VideoDetailUI.this, "网络异常" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(AbsObject<VideoCatalog> result, Response response) {
                // When isSuccess is false, catalog and the views stay unchanged and no message is
                // shown.
                if (result.isSuccess()) {
                    catalog = result.data;
                    // The thumb path is appended to the configured image host to form the full
                    // image URL.
                    MyApplication.mbitmapUtils.display(pic, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + catalog.getThumb());
                    name.setText(catalog.getTitle());
                    detail_descible.setText(catalog.getDescription());
                    // Each list only ever gets its own adapter, so this branch must agree with the
                    // visibility chosen in onCreate.
                    if (movie_type.equals("program")) {
                        programAdpter = new ProgramAdpter(catalog.getData(), VideoDetailUI.this);
                        lv_program.setAdapter(programAdpter);
                    } else {
                        adpter = new VideoAdpter(catalog.getData(), VideoDetailUI.this);
                        detail_listView.setAdapter(adpter);
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its own strip to the selected drawable and resets the other two strips to
        // the plain detail color.
        switch (v.getId()) {
            // On the episode tab, the description is hidden and the list matching the type is
            // shown again.
            case R.id.tab_btn_link_list:
                img1.setBackgroundResource(R.drawable.common_tab_stripe_selected);
                img2.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                img3.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                detail_descible.setVisibility(View.GONE);
                if (movie_type.equals("program")) {
                    detail_listView.setVisibility(View.GONE);
                    lv_program.setVisibility(View.VISIBLE);
                } else {
                    detail_listView.setVisibility(View.VISIBLE);
                    lv_program.setVisibility(View.GONE);
                }
                break;
            // The second tab shows the description text in place of both lists.
            case R.id.tab_btn_recommend_list:
                img2.setBackgroundResource(R.drawable.common_tab_stripe_selected);
                img1.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                img3.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                detail_listView.setVisibility(View.GONE);
                lv_program.setVisibility(View.GONE);
                detail_descible.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_btn_description:
                img3.setBackgroundResource(R.drawable.common_tab_stripe_selected);
                img1.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                img2.setBackgroundColor(getResources().getColor(R.color.detailcolor));
                detail_listView.setVisibility(View.GONE);
                detail_descible.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 启动视频播放
     */
    private void StartMediaPlayerActivity(String filename, String url) {
        // MediaDetailUI receives the whole catalog, the given type label, and the code of the
        // episode at position, as set by the last item click.
        Intent intent = new Intent(this, MediaDetailUI.class);
        intent.putExtra("object", catalog);
        intent.putExtra("type", filename);
        intent.putExtra("id", catalog.getData().get(position).getCode());
        startActivity(intent);
    }

    public void loadvideourl(final String id) {
        // The EPG calls block, so they run on a new thread. The outcome goes to handler: code 2
        // carries the URL in obj, 1 means login failed, 3 means a logged-in user got no URL, and 4
        // means a guest got no URL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // init is called on every request before the instance is used.
                EpgServiceManager.getInstance().init(getApplicationContext());
                EpgServiceManager epgService = EpgServiceManager.getInstance();
                //判断是否已登陆
                if (isSign()) {
                    // Every request logs in again with the stored phone number and password before
                    // asking for the play URL.
                    ServiceResult ret = epgService.login(getUser_2().getTel(), getUser_2().getPassword());
                    if (ret.success) {
                        //登陆成功获取播放地址
                        String hwurl;
                        ServiceResult retVod = epgService.getPlayUrlByVodId(id);
                        if (retVod.success) {
                            hwurl = retVod.msg;
                            // obtainMessage ties the message to handler, and sendMessage carries
                            // the URL back to the main thread, where views and activities may be
                            // used.
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = hwurl;
                            handler.sendMessage(message);
                        } else {
                            //没有播放权限
                            handler.sendEmptyMessage(3);
                        }
                    } else {
                        //用户鉴权失败
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    //用户未登陆
                    ServiceResult retVod = epgService.getVodPlayUrlByGuest(id);
                    // On the guest path no login is attempted, and the id is sent to the guest URL
                    // lookup directly.
                    if (retVod.success) {
                        //获取游客播放地址
                        String hwurl = retVod.msg;
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = hwurl;
                        handler.sendMessage(message);
                    } else {
                        //游客无播放权限
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        }).start();
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Codes 1 to 4 match the ones sent by loadvideourl.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                makeToast("用户鉴权失败");
                // The saved entry under "key:user" is emptied before the login screen opens, so
                // the rejected credentials are not kept.
                getPreference().put("key:user", "");
                startActivity(new Intent(VideoDetailUI.this, MemberLoginActivity.class));
            } else if (msg.what == 2) {
                // "tv" becomes the type extra of the player intent, and the URL from msg.obj is
                // passed as the second argument.
                StartMediaPlayerActivity("tv", msg.obj.toString());
            } else if (msg.what == 3) {
                makeToast("用户权限不足不能播放，请订购！");
            } else if (msg.what == 4) {
                makeToast("游客权限不足不能播放，请登录！");
                // Unlike code 3, a guest without rights is sent straight to the login screen after
                // the message.
                startActivity(new Intent(VideoDetailUI.this, MemberLoginActivity.class));
            }
        }
    };
}
