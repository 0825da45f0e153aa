/*
 * Runs the home screen: it loads menu buttons, banner slides and movie rows from YyApi and sends
 * each tap to an activity chosen by the item's type string. On creation it also makes sure a
 * plugin APK sits in the app's files folder, installs it through an OSGi framework instance, and
 * loads a plugin class by reflection into static fields. All three network loads are asynchronous,
 * and each replaces its adapter only on a successful, non-empty reply. Pull-to-refresh reloads the
 * menu and movies and is closed when the movie request returns. Login state decides whether the
 * avatar or the login icon shows, and it is checked again in every onResume.
 */
package com.pelvarex.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelvarex.launcher.ApkLoader;
import com.pelvarex.launcher.Constants;
import com.pelvarex.launcher.Host;
import com.pelvarex.launcher.InstallBundle;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.MenuButton_GirdAdpter;
import com.pelvarex.launcher.adpter.MyGridAdapter;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.blog.Friend_circle;
import com.pelvarex.launcher.data.Home;
import com.pelvarex.launcher.data.Movies;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.view.ItemListview;
import com.pelvarex.launcher.view.NoScrollGridView;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.zenlavia.Bundle.installCallback;
import org.zenlavia.app.FrameworkFactory;
import org.zenlavia.app.FrameworkInstance;
import org.osgi.framework.BundleContext;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 功能描述:主页
 *
 */
public class MainUI extends AbsActionUI implements BaseSliderView.OnSliderClickListener, View.OnClickListener {
    /**
     * Rebuilt from scratch on every successful menu load; the previous adapter is dropped.
     */
    private MenuButton_GirdAdpter mButton_GirdAdpter;
    private Context mContext;
    /**
     * Holds the last menu list from the server. Each successful load replaces it whole; nothing is
     * merged.
     */
    private ArrayList<Home> buttonlist;
    /**
     * These three fields are set from the tapped grid item and read straight away in the same
     * listener, so they only ever reflect the last tap.
     */
    private String buttton_type;
    private String button_name;
    private String url;
    /**
     * Recreated on each successful loadHome_movie and set on lv_main.
     */
    private MovieListAdpter adpter;
    /**
     * Starts empty and is replaced by the server's list, not appended to.
     */
    private List<Movies> movieslist = new ArrayList<Movies>();
    /**
     * Banner items from the last successful loadadvert. Their fields are copied into each slide's
     * bundle.
     */
    private List<Home> addresslist = new ArrayList<Home>();
    /**
     * These view fields are null until ButterKnife.bind(this) in onCreate fills them through
     * MainUI$$ViewBinder.
     */
    @Bind(R.id.lv_main)
    ItemListview lv_main;
    @Bind(R.id.main_page_gridview)
    NoScrollGridView main_page_gridview;
    @Bind(R.id.action_user)
    RoundedImageView action_user;
    @Bind(R.id.action_user_nologin)
    ImageView action_user_nologin;
    @Bind(R.id.home_buton_serach)
    Button mHomeRightButton;
    @Bind(R.id.main_slider)
    SliderLayout mDemoSlider;
    @Bind(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pull_refresh_scrollview;
    /**
     * Replaced by the UserInfo returned from the login screen in onActivityResult.
     */
    private UserInfo mUser = new UserInfo();
    /**
     * Request code for the login screen. startActivityForResult sends it and onActivityResult
     * matches it.
     */
    private int FROM_LOGIN = 1000;
    /**
     * Static, so the loader, the plugin class and the instance are shared across instances of this
     * activity, and every onCreate overwrites them.
     */
    public static ApkLoader apkLoader = null; //apk加载类
    /**
     * Holds the class from getPlugin, or null when the APK check fails.
     */
    public static Class plugin = null;
    /**
     * Set from the plugin class's static getInstance method in initPlugin. It keeps its earlier
     * value if that reflective call throws.
     */
    public static Object instance = null; // 插件实例
    /** 流量包页面（首页与更多菜单的 vip 项） */
    static final String VIP_URL = "http://wapcq.189.cn/client/outaddflow/addflowdetail.shtml?flowid=15524&bid=15527";
    /**
     * A new Host is made only when the plugin instance is non-null. It is then handed to the
     * plugin's initHost.
     */
    public static Object host = null;     // 宿主接口对象
    /**
     * Filled from the default display at the start of initPlugin, before the plugin is created;
     * both stay 0 until then.
     */
    public static int windowWidth = 0;    // 窗口的宽度
    public static int windowHeight = 0;   // 窗口的高度
    /**
     * Package that the "home" menu item launches when it is installed. Otherwise the bundled
     * installer APK is copied out and opened.
     */
    public String packageName = "com.huawei.jialeshi";

    private int i = 0;

    /**
     * Set by checkInstall when the framework starts. On a first launch that happens only after the
     * handler message is processed, so getFrame returns null before then.
     */
    private FrameworkInstance frame = null;

    public FrameworkInstance getFrame() {
        return frame;
    }

    /**
     * 功能描述：加载启动
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mContext = this;
        setActionViewVisibility(View.GONE);
        // Writes the first-start key as the string "false" on every creation. commit writes it
        // synchronously.
        SharedPreferences sp = getSharedPreferences("Preference_Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("First_Start_App_Key", "false");
        editor.commit();
        // Only one header icon is made visible here; onResume sets both visibilities on every
        // resume.
        if (isSign()) {
            // The avatar URL is IMAGEHOST followed by the user's head picture path. The userhead
            // drawable shows as the placeholder until the image arrives.
            Picasso.with(this).load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getHead_picture()).placeholder(R.drawable.userhead).into(action_user);
            action_user.setVisibility(View.VISIBLE);
        } else {
            action_user_nologin.setVisibility(View.VISIBLE);
        }
        setBack(R.drawable.userhead);

        // initView starts the network loads before any of the plugin setup below.
        initView();

        //插件存放在应用私有目录下
        Constants.apkPath = getFilesDir().getAbsolutePath() + "/tvhelper.apk";

        //插件所在文件夹不存在则创建
        File doument = new File(Constants.apkPath).getParentFile();
        // Creates the parent folder of the plugin path when it is missing, so the asset copy has
        // somewhere to write.
        if (!doument.exists()) {
            doument.mkdirs();
        }

        // First launch: the asset is copied and the install is deferred through mhandler. Later
        // launches find the file and install at once. If the copy fails, checkInstall is not
        // called during this creation.
        File file = new File(Constants.apkPath);
        if(!file.exists()){
             if (copyApkFromAssets(this, "tvhelper.apk", Constants.apkPath)) {
                 // Posting message 0 runs checkInstall on the main looper after onCreate returns.
                 // handleMessage ignores the message's fields.
                 mhandler.sendEmptyMessage(0);
             }
        } else {
            checkInstall();
        }

        //插件初始化
        initPlugin(savedInstanceState);

        // One listener serves all three header views, and onClick tells them apart by view ID.
        action_user.setOnClickListener(this);
        action_user_nologin.setOnClickListener(this);
        mHomeRightButton.setOnClickListener(this);
        // Routes a grid tap by the item's type string. Types not listed here do nothing, and the
        // type must be non-null because equals is called on it.
        main_page_gridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buttton_type = ((Home) parent.getAdapter().getItem(position)).getType();
                button_name = ((Home) parent.getAdapter().getItem(position)).getName();
                url = ((Home) parent.getAdapter().getItem(position)).getUrl();
                // Both "live" and "activity" below open LiveListUI. The type extra is what lets
                // that screen tell them apart.
                if (buttton_type.equals("vshow")) {
                    startActivity(new Intent(MainUI.this, VXiuUI.class));
                } else if (buttton_type.equals("special")) {
                    Intent intent = new Intent(MainUI.this, ShiXunActivity.class);
                    intent.putExtra("name",button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("live")) {
                    Intent intent = new Intent(MainUI.this, LiveListUI.class);
                    intent.putExtra("type", buttton_type);
                    intent.putExtra("name", button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("program")) {
                    // The "program" item always passes the id "0", as a string.
                    Intent intent = new Intent(MainUI.this, HomeActivity.class);
                    intent.putExtra("name", button_name);
                    intent.putExtra("id", "0");
                    startActivity(intent);
                } else if (buttton_type.equals("vip")) {
                    // The "vip" item ignores the item's own url and always loads VIP_URL.
                    Intent intent = new Intent(MainUI.this, WebActivity.class);
                    intent.putExtra("key:load_url", VIP_URL);
                    intent.putExtra("key:cntent_name", button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("activity")) {
                    Intent intent = new Intent(MainUI.this, LiveListUI.class);
                    intent.putExtra("type", buttton_type);
                    intent.putExtra("name", button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("home")) {

                    // isAvilible scans every installed package. When the target is found, its
                    // launch intent is started directly.
                    if (isAvilible(MainUI.this, packageName)) {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                        startActivity(intent);

                    } else {
                        boolean is = copyApkFromAssets(MainUI.this, "YuYan_AndroidMobile.apk", Environment.getExternalStorageDirectory().getAbsolutePath() +
                                "/YuYan_AndroidMobile.apk");
                        if (is) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.parse("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/YuYan_AndroidMobile.apk"),
                                    "application/vnd.android.package-archive");
                            mContext.startActivity(intent);

                        }
                    }
                } else if (buttton_type.equals("more")) {
                    Intent intent = new Intent(MainUI.this, MoreUI.class);
                    intent.putExtra("name", button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("url")) {
                    // Unlike "vip", the "url" item loads the url carried by the item itself.
                    Intent intent = new Intent(MainUI.this, WebActivity.class);
                    intent.putExtra("key:load_url", url);
                    intent.putExtra("key:cntent_name", button_name);
                    startActivity(intent);
                } else if (buttton_type.equals("circle")) {
                    // The circle screen needs a login. The login screen is opened with plain
                    // startActivity here, so onActivityResult never sees its result.
                    if (isSign()) {
                        Intent i = new Intent(mContext, Friend_circle.class);
                        startActivity(i);
                    } else {
                        startActivity(new Intent(mContext, MemberLoginActivity.class));
                    }
                }
            }
        });

    }

    /** 检查插件是否安装 **/
    private Handler mhandler = new Handler() {
        // Every message runs checkInstall on the main thread, whatever its content.
        @Override
        public void handleMessage(Message msg) {
            checkInstall();
        }
    };

    public void checkInstall() {
        try {
            Log.d("call", "*****************************************************");

            // Starts a framework instance and stores it in frame, replacing any earlier one. Its
            // system bundle context is what InstallBundle works against.
            frame = FrameworkFactory.getInstance().start(null, this);

            BundleContext context = frame.getSystemBundleContext();
            InstallBundle ib = new InstallBundle(context);
            Log.d("call", "即将安装");
            // Installs "tvhelper.apk" at version "0.0.1". The trailing 2 and false are passed to
            // InstallBundle.install unchanged.
            ib.install(context, "tvhelper.apk", "0.0.1", new installCallback() {
                @Override
                public void callback(int state, org.osgi.framework.Bundle b) {
                    Log.d("call", "正在安装");
                    // Only states 5 and 7 are logged as success; every other state is logged as
                    // failure.
                    if (state == 5 || state == 7) {
                        Log.e("call", "插件安装成功");
                    } else {
                        Log.e("call", "插件安装失败");
                    }
                }
            }, 2, false);
        } catch (Exception ex) {
            // Any exception while starting or installing prints its stack trace and then kills
            // this app's own process, which closes the app.
            ex.printStackTrace();

            int nPid = android.os.Process.myPid();
            android.os.Process.killProcess(nPid);
        }
    }

    /** 初始化插件接口对象 **/
    private void initPlugin(Bundle savedInstanceState) {

        // 获取窗口尺寸
        windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The window size is stored before the plugin is created, so plugin code that reads these
        // statics sees real values.
        windowHeight = getWindowManager().getDefaultDisplay().getHeight();

        // 构建apkLoader对象
        apkLoader = new ApkLoader(this, Constants.apkPath);
        // getPlugin returns null when apkLoader.checkApk fails. The whole reflection block is then
        // skipped, and instance and host keep their earlier values.
        plugin = getPlugin();   // 根据apkLoader对象获取apk所提供的类
        Class claz = plugin;    // 获取到插件的接口类，就是反射啦
        try {
            if (claz != null) {
                try {
                    // 获取插件接口类，并获取其唯一实例
                    Method getInstance = plugin.getMethod("getInstance");
                    // invoke with a null receiver calls getInstance as a static method. initHost
                    // is looked up and called only when that call returns an object.
                    instance = getInstance.invoke(null);

                    if(instance != null) {
                        Log.d("call", "获取插件接口实例不为null");
                        host = new Host();  //创建宿主接口对象（本地）

            // 调用插件接口初始化函数（传入宿主接口对象），传入插件宿主接口对象
                        Method initHost = plugin.getMethod("initHost", new Class[]{Object.class});
                        // initHost is found by its single Object parameter and receives the Host
                        // made just above.
                        initHost.invoke(instance, host);
                        Log.d("call", "已初始化插件的宿主接口对象");
                    } else {
                        Log.d("call", "获取插件接口实例为null");
                    }

                } catch (IllegalAccessException iae) {
                    // Reflection failures are only printed; the activity carries on without an
                    // initialised plugin.
                    iae.printStackTrace();
                }catch (IllegalArgumentException iarg) {
                    iarg.printStackTrace();
                }catch (InvocationTargetException ite) {
                    ite.printStackTrace();
                }
            }
        }catch (NoSuchMethodException e) {
            // A missing getInstance or initHost method ends up here, so host may be left unset.
            e.printStackTrace();
        }
    }

    /** 加载到插件对象 **/
    public Class getPlugin( ) {
        // apkLoader must already exist, as initPlugin builds it first. The plugin class name is
        // fixed.
        if(apkLoader.checkApk()) {
            return apkLoader.getClassInfo("com.pelvarex.tvhelper.HSPlugin");   //加载的插件类路径
        }
        return null;
    }

    private void initView() {
        // The proxy is taken only for the start (top) end, which matches the pull-from-start mode
        // set below.
        ILoadingLayout startLabels = pull_refresh_scrollview
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

        pull_refresh_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置为仅下拉刷新模式
        pull_refresh_scrollview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    // 下拉刷新监听
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Stamps the label with the refresh time, showing date and time in
                        // abbreviated form, before reloading.
                        String label = DateUtils.formatDateTime(MainUI.this, System
                                .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label); //更新上次更新的标签
                        // A refresh reloads the menu and movies but not the banner.
                        // loadHome_movie's callback closes the indicator on both success and
                        // failure.
                        loadbutton();
                        loadHome_movie();
                    }

                });
        // The initial load also fills the banner once.
        loadbutton();
        loadadvert();
        loadHome_movie();
    }

    /**
     * 功能描述：加载首页菜单按钮
     */
    public void loadbutton() {

        // The Retrofit callback runs asynchronously. The grid keeps its previous items unless a
        // reply is both successful and non-empty.
        YyApi.getYyApi().gethomeMenu(new retrofit.Callback<Abs<Home>>() {

            @Override
            public void success(Abs<Home> result, Response arg1) {
                if (result.isSuccess() && result.data.size() > 0) {
                    // The cast expects the reply's data to be an ArrayList.
                    buttonlist = (ArrayList<Home>) result.data;
                    mButton_GirdAdpter = new MenuButton_GirdAdpter(MainUI.this, buttonlist);
                    main_page_gridview.setAdapter(mButton_GirdAdpter);
                }
            }

            @Override
            public void failure(RetrofitError arg0) {
                // A failed request shows a toast with the error text and leaves the grid
                // unchanged.
                Toast.makeText(MainUI.this, "错误" + arg0, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadHome_movie() {

        YyApi.getYyApi().getvideo(new retrofit.Callback<Abs<Movies>>() {

            @Override
            public void success(Abs<Movies> result, Response arg1) {
                // The movie list and its adapter are replaced only on a successful, non-empty
                // reply.
                if (result.isSuccess() && result.data.size() > 0) {

                    movieslist = (ArrayList<Movies>) result.data;
                    adpter = new MovieListAdpter(MainUI.this, movieslist);
                    lv_main.setAdapter(adpter);
                }
                // Called on every outcome so the pull indicator stops, even after the initial load
                // where no pull was made.
                pull_refresh_scrollview.onRefreshComplete();
            }

            @Override
            public void failure(RetrofitError arg0) {
                System.out.println("1");
                // A failed request also closes the refresh indicator, and the list keeps its old
                // rows.
                pull_refresh_scrollview.onRefreshComplete();
            }
        });
    }

    /**
     * 功能描述：顶部广告栏填充
     */
    public void loadadvert() {
        // The argument 2 is passed to getadvert unchanged.
        YyApi.getYyApi().getadvert(2, new retrofit.Callback<Abs<Home>>() {
            @Override
            public void success(Abs<Home> result, Response response) {
                if (result.isSuccess() && result.data.size() > 0) {
                    // Old slides are removed before new ones are added, so reloading the banner
                    // never duplicates slides.
                    mDemoSlider.removeAllSliders();
                    addresslist = (ArrayList<Home>) result.data;
                    for (int i = 0; i < addresslist.size(); i++) {
                        TextSliderView textSlider = new TextSliderView(MainUI.this);
                        textSlider
                                .description(addresslist.get(i).getName())
                                .image(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + addresslist.get(i).getThumb())
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(MainUI.this);
                        // id, type, url and name ride in each slide's bundle and are read back in
                        // onSliderClick.
                        textSlider.getBundle().putInt("id", addresslist.get(i).getId());
                        textSlider.getBundle().putString("type", addresslist.get(i).getType());
                        // Appending "" turns a null url into the string "null" instead of storing
                        // null.
                        textSlider.getBundle().putString("url", addresslist.get(i).getUrl() + "");
                        textSlider.getBundle().putString("name", addresslist.get(i).getName() );
                        mDemoSlider.addSlider(textSlider);
                    }
                }
                // The slider's style and a 4000 ms duration are applied after every successful
                // reply, even one with no items.
                mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                mDemoSlider.setCustomAnimation(new DescriptionAnimation());
                mDemoSlider.setDuration(4000);
            }

            @Override
            public void failure(RetrofitError error) {
                System.out.println("1");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID for the three header views registered in onCreate.
        switch (v.getId()) {
            case R.id.action_user:
                Intent intent = new Intent(MainUI.this, MineUI.class);
                startActivity(intent);
                break;
            case R.id.action_user_nologin:
                Intent intentLongin = new Intent(MainUI.this, MemberLoginActivity.class);
                // Started for result with FROM_LOGIN so onActivityResult can store the returned
                // user.
                startActivityForResult(intentLongin, FROM_LOGIN);
                break;
            case R.id.home_buton_serach:
                Intent i = new Intent(MainUI.this, NewUserSearchActivity.class);
                startActivity(i);
                break;
        }

    }

    /**
     * 功能描述：点击轮播图响应
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Unboxing the "id" value requires every slide to carry an id, which loadadvert always
        // puts.
        int Id = (Integer) slider.getBundle().get("id");
        // Appending "" turns a missing value into "null", so a slide without a type matches no
        // branch and does nothing.
        String Type = slider.getBundle().getString("type") + "";
        String name = slider.getBundle().getString("name") + "";
        String url = slider.getBundle().getString("url") + "";
        // "vod" slides first fetch their details. "tv" and "program" slides go straight to
        // VideoDetailUI with the id as a string.
        if (Type.equals("vod")) {
            GotoMediaPlayer(Id, Type);
        } else if (Type.equals("tv") || Type.equals("program")) {
            Intent intent = new Intent(MainUI.this, VideoDetailUI.class);
            intent.putExtra("id", Id + "");
            intent.putExtra("type", Type);
            startActivity(intent);
        } else if (Type.equals("url")) {
            Intent intents = new Intent(this, WebActivity.class);
            intents.putExtra("key:load_url", url);
            intents.putExtra("key:cntent_name", name);
            startActivity(intents);
        }
    }

    /**
     * 功能描述：获取点播详情并跳转到详情页
     */
    public void GotoMediaPlayer(final int Id,String Type) {
        // Fetches the details asynchronously. A failed request shows a toast and opens nothing.
        YyApi.getYyApi().getvideodetail(Id,Type, new retrofit.Callback<AbsObject<VideoCatalog>>() {

            @Override
            public void failure(RetrofitError arg0) {
                Toast.makeText(MainUI.this, "网络异常" + arg0, android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(AbsObject<VideoCatalog> result, Response arg1) {
                // Opens MediaDetailUI only when exactly one entry comes back; zero or several
                // entries do nothing.
                if (result.isSuccess() && result.data.getData().size() == 1) {
                    Intent intent = new Intent(MainUI.this, MediaDetailUI.class);
                    intent.putExtra("object", result.data);
                    intent.putExtra("type", "vod");
                    // Prefers the entry's own code as the id. For example, Id 42 with a null code
                    // sends "42".
                    if (result.data.getData().get(0).getCode() != null) {
                        intent.putExtra("id", result.data.getData().get(0).getCode());
                    } else {
                        intent.putExtra("id", Id + "");
                    }
                    startActivity(intent);
                }
            }

        });
    }


    /**
     * 功能描述：列表电影播放跳转
     */
    private void StartMediaPlayerActivity(String type, String url) {
        // Passes the type and the stream url to MediaPlayerActivity as extras.
        Intent intent = new Intent(this, MediaPlayerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("videourl", url);
        startActivity(intent);
    }

    /**
     * An inner class, so its listeners can call startActivity and GotoMediaPlayer on the activity.
     * Each row shows a category name and a grid of its items, and tapping the row header opens
     * that category.
     */
    public class MovieListAdpter extends BaseAdapter {

        public static final int TRAVEL = 1;
        public static final int FOODS = 2;
        /**
         * Keeps the list reference it was given; the constructor makes no copy.
         */
        private List<Movies> myList;// 定义Adapter内部的变量
        private LayoutInflater mInflater;
        private Context listContext;


        public MovieListAdpter(Context context, List<Movies> myList) {
            this.myList = myList;
            this.listContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return myList.size();
        }

        @Override
        public Object getItem(int position) {
            return myList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position itself as the row id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mviewHolder;
            // A new row is inflated and bound once, with its holder stored as the tag. Recycled
            // rows reuse the holder and skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(listContext).inflate(R.layout.movie_item1, null);
                mviewHolder = new ViewHolder(convertView);
                convertView.setTag(mviewHolder);
            } else {
                mviewHolder = (ViewHolder) convertView.getTag();
            }
            mviewHolder.tv_tourism.setText(myList.get(position).getName());
            // A fresh MyGridAdapter is built on each bind of a row that has items.
            if (myList.get(position).getData().size() > 0) {
                MyGridAdapter girdAdpter = new MyGridAdapter(myList.get(position).getData(), listContext);
                mviewHolder.movie_grid.setAdapter(girdAdpter);
            }
            // The listener is set again on every bind and captures the current position, so a
            // recycled row sends taps to its present data. Routing by type matches onSliderClick.
            mviewHolder.movie_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
                    int id2 = myList.get(position).getData().get(location).getId();
                    String type = myList.get(position).getData().get(location).getType();
                    String url = myList.get(position).getData().get(location).getUrl();
                    String name = myList.get(position).getData().get(location).getName();

                    if (type.equals("vod")) {
                        GotoMediaPlayer(id2, type);//播放点播
                    } else if (type.equals("tv") || type.equals("program")) {
                        Intent intent = new Intent(MainUI.this, VideoDetailUI.class);
                        intent.putExtra("id", myList.get(position).getData().get(location).getId() + "");
                        intent.putExtra("type", myList.get(position).getData().get(location).getType());
                        startActivity(intent);
                    } else if (type.equals("url")) {
                        Intent intents = new Intent(MainUI.this, WebActivity.class);
                        intents.putExtra("key:load_url", url);
                        intents.putExtra("key:cntent_name", name);
                        startActivity(intents);
                    }
                }
            });


            // The header opens HomeActivity with a fixed name and the category's id converted to a
            // string.
            mviewHolder.ll_tourism.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int id = myList.get(position).getId();
                    Intent intents = new Intent(MainUI.this, HomeActivity.class);
                    intents.putExtra("name", "点播");
                    intents.putExtra("id", id + "");
                    startActivity(intents);
                }
            });
            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind(this, view) in the constructor, through the
         * ViewHolder's view binder.
         */
        class ViewHolder {

            @Bind(R.id.ll_tourism)
            LinearLayout ll_tourism;
            @Bind(R.id.tv_tourism)
            TextView tv_tourism;
            @Bind(R.id.movie_grid)
            NoScrollGridView movie_grid;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login started with FROM_LOGIN that returns RESULT_OK replaces mUser, using the
        // "user" extra.
        if (requestCode == FROM_LOGIN && resultCode == RESULT_OK) {
            mUser = (UserInfo) data.getSerializableExtra("user");
        }
    }


    /**
     * 判断手机在app某个包名是否存在
     *
     * @param context
     * @param packageName
     * @return true 存在  false 不存在
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfos = context.getPackageManager().getInstalledPackages(0);
        // Collects every installed package name and then checks membership. Flag 0 asks for no
        // extra package details.
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfos != null) {//判断是否为空
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);


    }

    /**
     * @param context     上下文
     * @param fileName    文件名，相对assets文件夹的路径
     * @param newFilePath copy到新的文件路径
     */
    public boolean copyApkFromAssets(final Context context, final String fileName, final String newFilePath) {
            // Returns true only when the whole asset has been written and both streams closed
            // without an IOException.
            boolean copyIsFinish = false;
        try {
            InputStream is = context.getAssets().open(fileName);
            File file = new File(newFilePath);
            // If the file already exists, FileOutputStream truncates it, so a new copy overwrites
            // the old one.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            // Each read fills at most 1024 bytes, and only the count read is written. A 2500-byte
            // asset is written as 1024, 1024 and then 452 bytes, and the loop ends when read
            // returns -1.
            while ((i = is.read(temp)) > 0) {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
            }
        return copyIsFinish;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the login check on every resume and sets both icons' visibility, so the header
        // updates after returning from the login or user screens.
        if (isSign()) {
            Picasso.with(this).load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + getUser_2().getHead_picture()).placeholder(R.drawable.userhead).into(action_user);
            action_user.setVisibility(View.VISIBLE);
            action_user_nologin.setVisibility(View.GONE);
        } else {
            action_user_nologin.setVisibility(View.VISIBLE);
            action_user.setVisibility(View.GONE);
        }
    }
}
