/*
 * Shows the user's video uploads and runs new ones over FTP. One background fetch supplies the FTP
 * credentials (case 0) and another the user's server-side list (cases 4 and 5); both are merged
 * with unfinished uploads kept in preferences into FtpAllList, which ItemAdapter draws. Worker
 * runnables only fill a shared field and post a message number to mHandler, so all list and view
 * changes happen on the main thread in handleMessage. FtpThread uploads the entry at point; at 100
 * percent case 1 posts its metadata, and case 3 saves unfinished entries and reloads the list.
 * Deletes take the same post-then-reload path through cases 6 and 7, and new uploads come from
 * launch extras via upload() or from local broadcasts via UploadServiceReceiver.
 */
package com.pelvarex.launcher.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.FtpInfo;
import com.pelvarex.launcher.data.FtploadInfo;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.ftp.CustomFTP;
import com.pelvarex.launcher.util.BitMapUtil;
import com.pelvarex.launcher.util.BitmapHelp;
import com.pelvarex.launcher.util.DateUtil;
import com.pelvarex.launcher.util.Files;
import com.pelvarex.launcher.util.JsonBean;
import com.pelvarex.launcher.util.JsonRequest;
import com.pelvarex.launcher.util.ResultObject;
import com.pelvarex.launcher.util.ToolBox;
import com.pelvarex.launcher.util.UniqueCodeUtil;
import com.pelvarex.launcher.util.Util;
import com.pelvarex.launcher.util.VideoSelect;
import com.lidroid.xutils.BitmapUtils;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click listener for the header and menu buttons; list rows get their own
 * listeners inside ItemAdapter.
 */
public class MyUploadActivity extends AbsUI implements View.OnClickListener {

    /**
     * Request code for the system video picker; onActivityResult tells its result apart from the
     * camera's by this value.
     */
    private static final int IMAGE_CODE = 101;

    /**
     * Set up once in initBitMapUtil with a fallback image and RGB_565 bitmaps, then used by
     * ItemAdapter to load thumbnails.
     */
    public static BitmapUtils bitmapUtils;

    Button btn_uploading;

    Button btn_finish;

    RelativeLayout layout;

    RelativeLayout layout_share_main;

    LayoutInflater inflater;

    Intent intent;

    View page;

    private ListView upload_ftp_listView;

    private Button upload_select;

    private Button upload_carmer;

    private CustomFTP cusFtp;

    private Button upload_btn_up, upload_btn_back;

    private View upload_menu_layout;

    private Button upload_cancel;

    /**
     * Holds the latest reply of whichever background fetch ran last; each runnable reads result
     * and obj right after assigning it, on its own thread.
     */
    private ResultObject resJson = new ResultObject();

    private JsonBean jsben = new JsonBean();

    /**
     * Credentials list from the FTP fetch; case 0 reads only its first entry.
     */
    private ArrayList<FtpInfo> FtpMessageList = new ArrayList<FtpInfo>();

    /**
     * These status strings are written into the saved upload records and compared with equals when
     * rows are drawn and tapped, so changing their text leaves earlier saved entries matching none
     * of them.
     */
    private String UP_LOAD = "UP_LOAD", UP_STOP = "UP_STOP", UP_FINISH = "UP_FINISH";

    /**
     * Index in FtpAllList of the entry FtpThread is uploading; case 1 progress and case 2 removal
     * both act on this index, so it has to follow any insert before it. New entries go in at index
     * 0 and set it to 0.
     */
    private int point = 0;

    /**
     * Last progress percent taken from a case 1 message, clamped to 100 on completion.
     */
    int pro = 0;

    /**
     * Request code for the camera capture, compared in onActivityResult.
     */
    public static int CASE_CAMERA = 3; // 调用相机

    private static int clientType = 11;

    /**
     * Formats today's date as the folder name under /cqbntv/ in the remote path.
     */
    private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The user's uploads from the server, replaced by each FtpListRunnable run and appended after
     * the saved entries in case 4.
     */
    private ArrayList<FtploadInfo> ftpList = new ArrayList<FtploadInfo>();

    /**
     * The list the adapter draws: saved unfinished uploads first, then server entries, with a new
     * upload inserted at index 0. It is cleared before every reload, which case 1 checks to hold
     * back progress.
     */
    private ArrayList<FtploadInfo> FtpAllList = new ArrayList<FtploadInfo>();

    // the launch upload waits for the FTP address (case 0)
    private boolean ftplag = false;

    /**
     * Remote folder, remote file name and local path are the inputs FtpThread reads, so they have
     * to be set before that thread starts.
     */
    private String remotePath;

    private String remoteFileName;

    /**
     * Raw saved-record string read in GetTheFTPlist; FtpArrey holds its pieces split on '+'.
     */
    private String FtpSub;

    private String[] FtpArrey;

    /**
     * Set by the first row-button tap that moves an entry to UP_LOAD; while set, getView picks the
     * progress-row button image by whether the row is at point.
     */
    private boolean statuflag = false;

    private JsonRequest req = new JsonRequest();

    private String FtpPostString;

    /**
     * Endpoint that records a finished upload; PostRunnable posts params to it.
     */
    private String posturl = com.pelvarex.launcher.MyConfiguration.YYAPI + "/program/userVideo";

    /**
     * Body of the finished-upload post, filled in case 1 right before PostRunnable starts; every
     * key is put again on each completion.
     */
    private Map<String, String> params = new HashMap<String, String>();

    /**
     * User id as a string, set in initViews and used for the list fetch, the finished-upload post
     * and the path of a pending delete.
     */
    private String uid;

    private String name;

    private String desc;

    /**
     * Created once by StartLodingDialog and reused; shown while a delete runs and hidden in cases
     * 6 and 7.
     */
    public Dialog Lodingdialog;

    /**
     * FTP host, port, user and password are filled in case 0; ip stays null until then, and
     * upload() checks that to start now or wait.
     */
    private String ip;

    private int port;

    private String username;

    private String password;

    private String path;

    private String cid;

    private String named = "";

    /**
     * Reassigned in onCreate and again in case 1, each time to a named preferences file.
     */
    private SharedPreferences sp;

    private String deletePostString;

    /**
     * Endpoint for deleting an upload; DeletePost sends deleteparams to it.
     */
    private String deleteposturl = com.pelvarex.launcher.MyConfiguration.API + "/cms/index.php?r=WltMobile/deleteVideo";

    private Map<String, String> params1 = new HashMap<String, String>();

    private Map<String, String> deleteparams = new HashMap<String, String>();

    /**
     * Adapter view types: 1 for finished entries drawn as a video card, 2 for entries still below
     * 100 percent drawn as a progress row.
     */
    private int Type_ONE = 1;

    private int Type_TWO = 2;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private UploadServiceReceiver upLoadReceiver;

    /**
     * Once true, upload() adds nothing more from the launch extras; it is set when the launch
     * entry is added and again when any upload completes, so the reloads after a post or delete do
     * not add the launch file a second time.
     */
    private boolean uploadCompleteFlag = false;

    /**
     * Device model and OS release, sent with the unique id in statisticsPhone.
     */
    private static String phoneModel = Build.MODEL;

    private static String platformType = Build.VERSION.RELEASE;

    /**
     * Read from preferences in onCreate; when absent it is computed and stored only after a
     * successful report.
     */
    private String uniqueId;

    /**
     * Fetches the FTP credentials off the main thread; posts 0 when the reply holds a list and 15
     * when the call fails or the list is null.
     */
    Runnable FtpMessageRunnable = new Runnable() {

        @Override
        public void run() {
            resJson = (ResultObject) jsben.GetFTPMessage();
            if (resJson.result) {
                FtpMessageList = (ArrayList<FtpInfo>) resJson.obj;
                if (FtpMessageList != null) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(15);
                }
            } else {
                mHandler.sendEmptyMessage(15);
            }
        }
    };

    /**
     * Fetches the user's uploads for uid; posts 4 with ftpList filled, or 5 so the screen still
     * shows the saved entries when the fetch fails.
     */
    Runnable FtpListRunnable = new Runnable() {

        @Override
        public void run() {
            resJson = (ResultObject) jsben.getFtpList(uid);
            if (resJson.result) {
                ftpList.clear();
                ftpList = (ArrayList<FtploadInfo>) resJson.obj;
                if (ftpList != null) {
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendEmptyMessage(5);
                }
            } else {
                mHandler.sendEmptyMessage(5);
            }
        }
    };

    /**
     * Sends the finished-upload metadata; a null reply is routed to case 7 as a failed request,
     * any reply string to case 3 for parsing.
     */
    Runnable PostRunnable = new Runnable() {

        @Override
        public void run() {
            FtpPostString = req.httpPost(posturl, params);
            if (FtpPostString != null) {
                mHandler.sendEmptyMessage(3);
            } else {
                mHandler.sendEmptyMessage(7);
            }
        }
    };

    /**
     * Same pattern as PostRunnable for deletes: a reply goes to case 6, none to case 7.
     */
    Runnable DeletePost = new Runnable() {

        @Override
        public void run() {
            deletePostString = req.httpPost(deleteposturl, deleteparams);
            if (deletePostString != null) {
                mHandler.sendEmptyMessage(6);
            } else {
                mHandler.sendEmptyMessage(7);
            }
        }
    };

    /**
     * Runs one upload on a fresh connection: any earlier CustomFTP is disconnected first, so
     * starting this thread while a transfer runs closes that transfer's connection. upload is
     * handed mHandler, and case 1 takes a percentage from arg1.
     */
    Runnable FtpThread = new Runnable() {

        @Override
        public void run() {
            if (cusFtp != null) {
                try {
                    cusFtp.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cusFtp = new CustomFTP();
            boolean ftpisConnection;
            try {
                // A failed connect or an IOException ends the thread without any handler message,
                // so the row keeps its last progress and status.
                ftpisConnection = cusFtp.connect(ip, port, username, password);
                if (ftpisConnection) {
                    Log.v("ip", "ip:" + ip + "port:" + port + "username:" + username);
                    if (cusFtp != null) {
                        String result = cusFtp.upload(path, remoteFileName, remotePath, mHandler);
                        // Only this one result text is acted on: it goes to case 2, which drops
                        // the entry at point; any other result posts nothing here.
                        if (result != null) {
                            if (result.equals("文件已经存在")) {
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    };

    private int deletePoint = 0;

    /**
     * All UI changes from the worker threads pass through this handler on the main thread; the
     * message number picks the step.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                // Takes the first credentials entry; the port comes from configuration, not from
                // the reply. If upload() deferred the launch upload, this starts it now.
                username = FtpMessageList.get(0).getUsername();
                password = FtpMessageList.get(0).getPassword();
                ip = FtpMessageList.get(0).getLink();
                port = com.pelvarex.launcher.MyConfiguration.FTPPORT;
                Log.i("address", "ip=" + ip + "port=" + port);
                if (ftplag) {
                    ftplag = false;
                    new Thread(FtpThread).start();
                }
                break;
            case 1:
                // A reload after a delete or a post empties the list until its reply: a step is
                // dropped, the end waits for the list.
                if (FtpAllList.isEmpty()) {
                    // Example: during a reload, arg1 of 40 is dropped, while arg1 of 100 is
                    // re-posted every 100 ms until case 4 or 5 refills the list, so completion is
                    // never lost.
                    if (msg.arg1 >= 100) {
                        mHandler.sendMessageDelayed(Message.obtain(msg), 100);
                    }
                    break;
                }
                pro = msg.arg1;
                // On completion the entry at point becomes UP_FINISH at 100; a file whose
                // Files.houzhuiName value is .mp4 or .avi is posted with mid 1, any other with mid
                // 2.
                if (pro >= 100) {
                    pro = 100;
                    FtpAllList.get(point).setProgress(pro);
                    FtpAllList.get(point).setStatu(UP_FINISH);
                    new File(FtpAllList.get(point).getLocalpath());
                    String houzui = Files.houzhuiName(FtpAllList.get(point).getLocalpath());
                    String mid;
                    if (houzui.equals(".mp4") || houzui.equals(".avi"))
                        mid = "1";
                    else
                        mid = "2";
                    params.put("uid", uid);
                    params.put("title", FtpAllList.get(point).getName());
                    // The entry's remote path (folder plus file name) is sent as video; machineId
                    // is read from settings and is null when no code was stored.
                    params.put("video", FtpAllList.get(point).getRemotePath());
                    params.put("type", "2");
                    params.put("mid", mid);
                    params.put("cid", FtpAllList.get(point).getCid());
                    params.put("description", FtpAllList.get(point).getDesc());
                    sp = getSharedPreferences(com.pelvarex.launcher.MyConfiguration.PREFS_SETTING, MODE_PRIVATE);
                    params.put("machineId", sp.getString(com.pelvarex.launcher.MyConfiguration.PREFS_UNIQUE_CODE_KEY, null));
                    // The progress dialog stays up until case 3 or case 7 cancels it.
                    ToolBox.StartDialog(MyUploadActivity.this);
                    // Keeps the case 4 reload that follows from adding the launch extras again.
                    uploadCompleteFlag = true;
                    new Thread(PostRunnable).start();
                } else {
                    // Below 100 only the row is redrawn; the entry keeps its UP_STOP or UP_LOAD
                    // status.
                    FtpAllList.get(point).setProgress(pro);
                    mAdapt.notifyDataSetChanged();
                }
                break;
            case 2:
                // The entry at point leaves the drawn list only; preferences are not rewritten
                // here.
                ToolBox.showToast(MyUploadActivity.this, "文件已经存在");
                if (FtpAllList.size() > 0) {
                    FtpAllList.remove(point);
                    mAdapt.notifyDataSetChanged();
                }
                break;
            case 3:
                ToolBox.CancelDialog();
                // Expects a JSON object whose status is a numeric string and whose msg is text;
                // status 1 means success, anything else shows msg.
                Map<String, Object> json = JSON.parseObject(FtpPostString);
                int status = Integer.parseInt((String) json.get("status"));
                String msgs = (String) json.get("msg");
                if (status == 1) {
                    String saved = "";
                    // Saves each entry still below 100 percent as one record after a '+', fields
                    // joined by ','; name and description are Uri-encoded so their own commas and
                    // plus signs survive. Example: unfinished entries A and B give
                    // "+A,...,UP_STOP+B,...,UP_LOAD"; entries at 100 are left out.
                    for (int i = 0; i < FtpAllList.size(); i++) {
                        if (FtpAllList.get(i).getProgress() < 100) {
                            String entry =
                                    Uri.encode(FtpAllList.get(i).getName()) + "," + FtpAllList.get(i).getLocalpath() + ","
                                            + Uri.encode(FtpAllList.get(i).getDesc()) + "," + FtpAllList.get(i).getProgress() + ","
                                            + FtpAllList.get(i).getRemotePath() + ","
                                            + FtpAllList.get(i).getRemoteFileName() + "," + FtpAllList.get(i).getCid()
                                            + "," + FtpAllList.get(i).getStatu();

                            saved += "+" + entry;
                        }
                    }
                    Util.writePreferences(MyUploadActivity.this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", saved);
                    // Clearing before the reload makes case 1 hold progress until case 4 or 5
                    // rebuilds the list from the saved string and the server reply.
                    FtpAllList.clear();
                    new Thread(FtpListRunnable).start();
                } else {
                    ToolBox.ShowSearchDialog(MyUploadActivity.this, msgs);
                }
                break;
            case 4:
                ToolBox.CancelDialog();
                // Saved entries come first and server entries follow; upload() may then insert the
                // launch file at index 0 and start it, so it has to run after the list is rebuilt.
                FtpAllList = GetTheFTPlist();
                for (int i = 0; i < ftpList.size(); i++) {
                    FtpAllList.add(ftpList.get(i));
                }
                upload();
                // Setting the adapter again on every reload redraws all rows from the new
                // FtpAllList.
                upload_ftp_listView.setAdapter(mAdapt);
                // A long press stores the row in deletePoint for the confirm dialog; returning
                // false lets the list handle the press as well.
                upload_ftp_listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.i("delete", "进入删除");
                        deletePoint = position;
                        ShowDialog("是否删除");
                        return false;
                    }
                });
                break;
            case 5:
                // On a failed or empty fetch only the saved unfinished entries are shown, and
                // upload() is not called.
                FtpAllList = GetTheFTPlist();
                upload_ftp_listView.setAdapter(mAdapt);
                break;
            case 6:
                // Same reply shape as case 3; on success the row at deletePoint is removed,
                // pending entries are saved and the list reloads, the same sequence case 3 uses.
                Map<String, Object> delejson = JSON.parseObject(deletePostString);
                int deleteStatu = Integer.parseInt((String) delejson.get("status"));
                String deleteMsg = (String) delejson.get("msg");
                Log.i("delete", "deleteStatu=" + deleteStatu + "deleteMsg=" + deleteMsg);
                // The loading dialog from ShowDialog closes here whatever the status.
                CancelLodingDialog();
                if (deleteStatu == 1) {
                    ToolBox.ShowSearchDialog(MyUploadActivity.this, deleteMsg);
                    FtpAllList.remove(deletePoint);
                    mAdapt.notifyDataSetChanged();
                    String saved = "";
                    for (int i = 0; i < FtpAllList.size(); i++) {
                        if (FtpAllList.get(i).getProgress() < 100) {
                            String entry =
                                    Uri.encode(FtpAllList.get(i).getName()) + "," + FtpAllList.get(i).getLocalpath() + ","
                                            + Uri.encode(FtpAllList.get(i).getDesc()) + "," + FtpAllList.get(i).getProgress() + ","
                                            + FtpAllList.get(i).getRemotePath() + ","
                                            + FtpAllList.get(i).getRemoteFileName() + "," + FtpAllList.get(i).getCid()
                                            + "," + FtpAllList.get(i).getStatu();
                            saved += "+" + entry;
                        }
                    }
                    Util.writePreferences(MyUploadActivity.this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", saved);
                    FtpAllList.clear();
                    new Thread(FtpListRunnable).start();
                } else {
                    ToolBox.ShowSearchDialog(MyUploadActivity.this, deleteMsg);
                }
                break;
            case 7:
                // the post after an upload, or a delete, got no answer
                ToolBox.CancelDialog();
                CancelLodingDialog();
                ToolBox.ShowSearchDialog(MyUploadActivity.this, com.pelvarex.launcher.MyConfiguration.REQUEST_ERRO_TIPS);
                break;
            case 15:
                // Shown when the credentials fetch fails or returns no list.
                ToolBox.ShowSearchDialog(MyUploadActivity.this, "没有检索到数据");
                break;

            }
        }

    };

    /**
     * Starts the credentials fetch before the views exist; case 0 touches only fields, so it may
     * finish first. initViews, which starts the list fetch, runs at once when a unique code is
     * stored, otherwise only after the statistics call answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_page_myupload);
        RegisterUploadReceiver();

        new Thread(FtpMessageRunnable).start();
        initBitMapUtil();

        this.sp = getSharedPreferences("Preference_Setting", MODE_PRIVATE);
        uniqueId = sp.getString("Unique_code_key", null);
        if (uniqueId == null) {
            statisticsPhone();
        } else {
            initViews();
        }
    }

    /**
     * Adds the file from the launch extras TITLE, CID, PATH and CONTENT as a new UP_STOP entry at
     * index 0 and uploads it. Remote path example: a file ending .mp4 named 0_123456.mp4 goes
     * under /cqbntv/ plus today's yyyy-MM-dd folder. FtpThread starts at once when ip is known;
     * otherwise ftplag makes case 0 start it.
     */
    private void upload() {
        if (getIntent().getExtras() != null) {
            if (!uploadCompleteFlag) {
                intent = getIntent();
                name = intent.getStringExtra("TITLE");
                cid = intent.getStringExtra("CID");
                path = intent.getStringExtra("PATH");
                desc = intent.getStringExtra("CONTENT");
                named = name;
                FtploadInfo mtp = new FtploadInfo();
                mtp.setName(name);
                mtp.setCid(cid);
                mtp.setLocalpath(path);
                mtp.setDesc(desc);
                mtp.setProgress(0);
                mtp.setStatu(UP_STOP);
                mtp.setVidoeStatus("0");
                File saveFile = new File(path);
                String houzui = Files.houzhuiName(saveFile.getAbsolutePath());
                remoteFileName = creatUniqueFileName(houzui);
                remotePath = "/cqbntv/" + formatter.format(new Date());
                mtp.setRemotePath(remotePath + "/" + remoteFileName);
                mtp.setRemoteFileName(remoteFileName);
                FtpAllList.add(0, mtp);
                point = 0;
                // added and started once; a reload while it runs finds it among the saved entries
                uploadCompleteFlag = true;
                if (ip != null) {
                    new Thread(FtpThread).start();
                } else {
                    ftplag = true;
                }
            }
        }
    }

    /**
     * Reports this device once: computes the unique id, sends it with model and OS release, and
     * opens the views whether the call succeeds or fails. Only success stores the id, so after a
     * failure the report is sent again on the next launch.
     */
    private void statisticsPhone() {
        UniqueCodeUtil.calculate();
        uniqueId = UniqueCodeUtil.getM_szUniqueID();
        YyApi.getYyApi().statisticalDownloads(uniqueId, phoneModel, platformType, 0, new retrofit.Callback<Abs<String>>() {

            @Override
            public void success(Abs<String> result, Response response) {
                Log.e("success", "success");
                initViews();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("Unique_code_key", uniqueId);
                editor.commit();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("failure", "failure");
                initViews();
            }
        });

    }

    /**
     * Binds the buttons and list and creates the adapter before starting the list fetch, so cases
     * 4 and 5 always find mAdapt set; uid comes from getUserId.
     */
    private void initViews() {
        upload_btn_back = (Button) findViewById(R.id.upload_btn_back);
        upload_btn_up = (Button) findViewById(R.id.upload_btn_up);
        upload_menu_layout = (View) findViewById(R.id.upload_menu_layout);
        upload_carmer = (Button) findViewById(R.id.upload_carmer);
        upload_select = (Button) findViewById(R.id.upload_select);
        upload_cancel = (Button) findViewById(R.id.upload_cancel);
        upload_ftp_listView = (ListView) findViewById(R.id.upload_ftp_listView);
        mAdapt = new ItemAdapter();
        uid = String.valueOf(getUserId());

        upload_btn_back.setOnClickListener(this);
        upload_btn_up.setOnClickListener(this);
        upload_carmer.setOnClickListener(this);
        upload_select.setOnClickListener(this);
        upload_cancel.setOnClickListener(this);
        new Thread(FtpListRunnable).start();
    }

    /**
     * Gives the thumbnail loader a fallback image and RGB_565 bitmaps, which take two bytes per
     * pixel.
     */
    private void initBitMapUtil() {
        bitmapUtils = BitmapHelp.getBitmapUtils(MyUploadActivity.this);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.applogo);
        bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(800);
    }

    /**
     * Hides the upload menu when the screen comes back after being stopped, as after the camera or
     * picker.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        upload_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Rebuilds entries from the string saved by cases 3 and 6 and by onDestroy. Splitting "+A+B"
     * on '+' gives "", "A", "B", so index 0 is skipped; each record splits on ',' into eight
     * fields in the order written, and name and description are Uri-decoded. An empty string or a
     * lone "+" gives an empty list.
     */
    private ArrayList<FtploadInfo> GetTheFTPlist() {
        ArrayList<FtploadInfo> NewFtpList = new ArrayList<FtploadInfo>();
        ArrayList<String> NewList = new ArrayList<String>();
        FtpSub = Util.readPreferences(MyUploadActivity.this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key");
        if (!FtpSub.equals("")) {
            if (!FtpSub.equals("+")) {
                FtpArrey = FtpSub.split("\\+");
                for (int i = 1; i < FtpArrey.length; i++) {
                    NewList.add(i - 1, FtpArrey[i]);
                }
                for (int i = 0; i < NewList.size(); i++) {
                    // Records are positional: the raw fields (paths, file name, cid, status) must
                    // hold no ',' or '+', while name and description are encoded against them.
                    String[] splitArrey = NewList.get(i).split(",");
                    FtploadInfo uploadInfo = new FtploadInfo();
                    uploadInfo.setName(Uri.decode(splitArrey[0]));
                    uploadInfo.setLocalpath(splitArrey[1]);
                    uploadInfo.setDesc(Uri.decode(splitArrey[2]));
                    if (splitArrey[3] != null)
                        uploadInfo.setProgress(Integer.parseInt(splitArrey[3]));
                    else
                        uploadInfo.setProgress(0);
                    uploadInfo.setRemotePath(splitArrey[4]);
                    uploadInfo.setRemoteFileName(splitArrey[5]);
                    uploadInfo.setCid(splitArrey[6]);
                    uploadInfo.setStatu(splitArrey[7]);
                    NewFtpList.add(uploadInfo);
                }
            }
        }
        return NewFtpList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
        case R.id.upload_btn_back:
            finish();
            break;
        case R.id.upload_carmer:
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(intent, CASE_CAMERA);
            break;
        // Closes any open FTP connection before the picker opens.
        case R.id.upload_select:
            if (cusFtp != null) {
                try {
                    cusFtp.disconnect();
                    cusFtp = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent open = new Intent();
            open.setAction("android.intent.action.GET_CONTENT");
            open.addCategory("android.intent.category.OPENABLE");
            open.setType("video/*");
            startActivityForResult(open, IMAGE_CODE);
            break;
        case R.id.upload_cancel:
            upload_menu_layout.setVisibility(View.GONE);
            break;
        // Toggles the menu holding the camera, pick and cancel buttons.
        case R.id.upload_btn_up:
            if (upload_menu_layout.isShown()) {
                upload_menu_layout.setVisibility(View.GONE);
            } else {
                upload_menu_layout.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Both sources end in VideoUploadUI with the chosen file's path as filePath; a result other
     * than RESULT_OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CASE_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri uriVideo = data.getData();
                // The camera result is turned into a file path through the media store's _data
                // column; only the first row is read.
                Cursor cursor = this.getContentResolver().query(uriVideo, null, null, null, null);
                if (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                    Intent intent = new Intent();
                    intent.setClass(this, VideoUploadUI.class);
                    intent.putExtra("filePath", filePath);
                    startActivity(intent);
                }
            }
        } else if (requestCode == IMAGE_CODE) {
            if (resultCode == RESULT_OK) {
                Uri contentUri = data.getData();
                // Picker URIs are turned into a path by VideoSelect.getPath.
                String filePath = VideoSelect.getPath(this, contentUri);
                Intent intent = new Intent(this, VideoUploadUI.class);
                intent.putExtra("filePath", filePath);
                startActivity(intent);
            }
        }
    }

    /**
     * Chooses between two row kinds by progress: a progress row with a start/stop button, or a
     * published video card. Each call inflates a new view and ignores convertView, so a holder
     * lives for one bind only.
     */
    class ItemAdapter extends BaseAdapter {

        public int getCount() {
            return FtpAllList.size();
        }

        /**
         * Returns the position itself rather than the entry; the row code reads FtpAllList
         * directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Example: progress 40 gives Type_TWO, the progress row; progress 100 gives Type_ONE, the
         * video card.
         */
        public int getItemViewType(int position) {
            if (FtpAllList.get(position).getProgress() < 100) {
                return Type_TWO;
            } else {
                return Type_ONE;
            }
        }

        public int getViewTypeCount() {
            return super.getViewTypeCount();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View view = null;
            if (type == Type_ONE) {
                final ViewHolderOne holderone = new ViewHolderOne();
                view =
                        getLayoutInflater().inflate(R.layout.item_list_image1, parent,
                                false);
                holderone.zhitongbus = (ImageView) view.findViewById(R.id.zhitongbus);
                holderone.bt_zhitongbus = (Button) view.findViewById(R.id.bt_zhitongbus);
                holderone.publishhead = (RoundedImageView) view.findViewById(R.id.publishhead);
                holderone.btn_play = (ImageView) view.findViewById(R.id.btn_play);
                holderone.fl_video = (FrameLayout) view.findViewById(R.id.fl_video);
                holderone.name_text = (TextView) view.findViewById(R.id.upname_text1);
                holderone.statu_text = (TextView) view.findViewById(R.id.status_text);
                holderone.playbutton = (Button) view.findViewById(R.id._play_button);
                holderone.tv_public_content = ((TextView) view.findViewById(R.id.tv_public_content));
                holderone.tv_upload_publisher = ((TextView) view.findViewById(R.id.tv_upload_publisher));
                holderone.tv_upload_time = ((TextView) view.findViewById(R.id.tv_upload_time));
                holderone.paise_number = (TextView) view.findViewById(R.id.paise_number);
                holderone.imgvew_upload_share = (ImageView) view.findViewById(R.id.imgvew_upload_share);
                holderone.imgvew_upload_picture = (ImageView) view.findViewById(R.id.imgvew_upload_picture);
                // Praise count, head picture, name, description and publisher come from server
                // fields; created is parsed as a long before DateUtil formats it.
                holderone.paise_number.setText(String.valueOf(FtpAllList.get(position)
                        .getPraise()));
                holderone.imgvew_upload_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing is offered only when vidoeStatus is 3; other states show a
                        // toast.
                        if (FtpAllList.get(position).getVidoeStatus().equals("3")) {
                            showShare(position);
                        } else {
                            makeToast("视频审核通过才能进行分享!");
                        }

                    }
                });
                Picasso.with(MyUploadActivity.this).load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + FtpAllList.get(position).getHead_picture())
                        .placeholder(R.drawable.userhead).into(holderone.publishhead);
                holderone.name_text.setText(FtpAllList.get(position)
                        .getName());
                holderone.tv_public_content.setText(FtpAllList.get(position)
                        .getDesc());
                holderone.tv_upload_publisher.setText(FtpAllList.get(position)
                        .getUsername());
                if (FtpAllList.get(position).getCreated() != null) {
                    holderone.tv_upload_time.setText(DateUtil.getDatetoString(Long.parseLong(FtpAllList.get(position)
                            .getCreated())));
                }
                // vidoeStatus 0 to 3 picks the status label; only 2 shows bt_zhitongbus, which
                // opens Through_trainUI with this entry's catid.
                if (FtpAllList.get(position).getVidoeStatus() != null) {
                    if (FtpAllList.get(position).getVidoeStatus().equals("0")) {
                        holderone.statu_text.setText("待转码");
                        holderone.zhitongbus.setVisibility(View.GONE);
                        holderone.bt_zhitongbus.setVisibility(View.GONE);
                    } else if (FtpAllList.get(position).getVidoeStatus().equals("1")) {
                        holderone.statu_text.setText("转码中");
                        holderone.zhitongbus.setVisibility(View.GONE);
                        holderone.bt_zhitongbus.setVisibility(View.GONE);
                    } else if (FtpAllList.get(position).getVidoeStatus().equals("2")) {
                        holderone.statu_text.setText("待审核");
                        holderone.zhitongbus.setVisibility(View.GONE);
                        holderone.bt_zhitongbus.setVisibility(View.VISIBLE);
                    } else if (FtpAllList.get(position).getVidoeStatus().equals("3")) {
                        holderone.statu_text.setText("审核通过");
                        holderone.zhitongbus.setVisibility(View.GONE);
                        holderone.bt_zhitongbus.setVisibility(View.GONE);
                    }
                }
                // Without a thumbnail both the picture and the play icon are hidden.
                if (FtpAllList.get(position).getThumb() != null) {
                    String imgUrl = FtpAllList.get(position).getThumb();
                    bitmapUtils.display(holderone.imgvew_upload_picture, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + imgUrl);
                    holderone.imgvew_upload_picture.setVisibility(View.VISIBLE);
                    holderone.btn_play.setVisibility(View.VISIBLE);
                } else {
                    holderone.imgvew_upload_picture.setVisibility(View.GONE);
                    holderone.btn_play.setVisibility(View.GONE);
                }
                if (FtpAllList.get(position).getMid() != null) {
                    // mid 1, set in case 1 for .mp4 or .avi, shows the play image; any other mid
                    // shows the view image.
                    if (FtpAllList.get(position).getMid().equals("1")) {
                        holderone.playbutton.setBackgroundResource(R.drawable.btn_upload_play);
                    } else {
                        holderone.playbutton.setBackgroundResource(R.drawable.btn_upload_chakan);
                    }
                }

                holderone.bt_zhitongbus.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(MyUploadActivity.this, Through_trainUI.class);
                        i.putExtra("vid", FtpAllList.get(position).getCatid() + "");
                        startActivity(i);
                    }
                });

                holderone.fl_video.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Playback opens only for vidoeStatus 2 or 3 and passes the server video
                        // URL with type local; other states show a toast.
                        if (FtpAllList.get(position).getVidoeStatus().equals("3") || FtpAllList.get(position).getVidoeStatus().equals("2")) {

                            VideoCatalog mVideo = new VideoCatalog();
                            String title = FtpAllList.get(position).getName();
                            String url = FtpAllList.get(position).getVideo();
                            mVideo.setTitle(title);
                            Intent intent = new Intent(MyUploadActivity.this, VideoPlayerCommonUI.class);
                            intent.putExtra("object", mVideo);
                            intent.putExtra("type", "local");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {

                            makeToast("转码成功后才能播放");
                        }
                    }
                });

                holderone.playbutton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

            } else if (type == Type_TWO) {
                view =
                        getLayoutInflater().inflate(R.layout.item_list_image, parent,
                                false);
                final ViewHolder holder = new ViewHolder();
                holder.upname_text = (TextView) view.findViewById(R.id.upname_text);
                holder.progress_text = (TextView) view.findViewById(R.id.progressbar_text);
                holder.progress = (ProgressBar) view.findViewById(R.id.upload_progressBar);
                holder.probutton = (Button) view.findViewById(R.id._progress_button);
                view.setTag(holder);
                // While statuflag is set, the row at point gets the up image and others the stop
                // image; the status check below sets the image again.
                if (statuflag) {
                    if (position == point) {
                        holder.probutton.setBackgroundResource(R.drawable.btn_upload_up);
                        statuflag = true;
                    } else {
                        holder.probutton.setBackgroundResource(R.drawable.btn_upload_stop);
                        statuflag = true;
                    }

                }
                holder.upname_text.setText(FtpAllList.get(position).getName());

                if (FtpAllList.get(position).getProgress() == 100) {
                    holder.progress_text.setText("完成");
                } else {
                    holder.progress_text.setText("上传进度：" + FtpAllList.get(position).getProgress() + "%");
                }
                // Button look follows status: UP_LOAD shows the up image, UP_STOP the stop image,
                // UP_FINISH the finished text.
                if (FtpAllList.get(position).getStatu().equals(UP_LOAD)) {
                    holder.probutton.setBackgroundResource(R.drawable.btn_upload_up);
                } else if (FtpAllList.get(position).getStatu().equals(UP_STOP)) {
                    holder.probutton.setBackgroundResource(R.drawable.btn_upload_stop);
                } else if (FtpAllList.get(position).getStatu().equals(UP_FINISH)) {
                    holder.probutton.setText("完成");
                }
                holder.progress.setMax(100);
                holder.progress.setProgress(FtpAllList.get(position).getProgress());
                holder.probutton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap toggles status. From UP_STOP below 100 it switches to UP_LOAD and
                        // closes the FTP connection; new entries begin as UP_STOP while FtpThread
                        // runs, so this closes their transfer. From UP_LOAD it switches to
                        // UP_STOP, makes this row point and starts FtpThread with the row's stored
                        // local path, remote file name and remote path.
                        if (FtpAllList.get(position).getStatu().equals(UP_STOP)) {
                            if (FtpAllList.get(position).getProgress() == 100) {
                                holder.probutton.setText("完成");
                            } else {
                                statuflag = true;
                                FtpAllList.get(position).setStatu(UP_LOAD);
                                holder.probutton.setBackgroundResource(R.drawable.btn_upload_up);
                                if (cusFtp != null) {
                                    try {
                                        cusFtp.disconnect();
                                        cusFtp = null;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if (FtpAllList.get(position).getStatu().equals(UP_LOAD)) {
                            holder.probutton.setBackgroundResource(R.drawable.btn_upload_stop);
                            FtpAllList.get(position).setStatu(UP_STOP);
                            point = position;
                            path = FtpAllList.get(position).getLocalpath();
                            remoteFileName = FtpAllList.get(position).getRemoteFileName();
                            remotePath = FtpAllList.get(position).getRemotePath();
                            new Thread(FtpThread).start();

                        } else if (FtpAllList.get(position).getStatu().equals(UP_FINISH)) {
                            holder.probutton.setText("完成");
                        }
                    }
                });
            }
            return view;
        }

        private class ViewHolder {
            public TextView upname_text;

            public TextView progress_text;

            public ProgressBar progress;

            public Button probutton;
        }

        private class ViewHolderOne {

            public ImageView zhitongbus;

            public RoundedImageView publishhead;

            public TextView name_text;

            public TextView paise_number;

            public TextView statu_text;

            public Button playbutton;

            public TextView tv_public_content;

            public TextView tv_upload_publisher;

            public TextView tv_upload_time;

            public ImageView imgvew_upload_share;

            public FrameLayout fl_video;

            public ImageView btn_play;

            public ImageView imgvew_upload_picture;

            public Button bt_zhitongbus;

        }

    }

    private ItemAdapter mAdapt;

    /**
     * position is read again on the UI thread after the download, so the list has to keep that
     * entry at the same index until the share opens.
     */
    private void showShare(final int position) {
        // Save the thumbnail locally so it can be attached to the share
        Thread bitmapthread = new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = BitMapUtil.returnBitMap(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + FtpAllList.get(position).getThumb());
                bitmap = BitMapUtil.compressImage(bitmap);
                // A failed save is only logged; the share still opens.
                try {
                    BitMapUtil.saveBitmapToSD1("share", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The share opens on the main thread once the thumbnail is saved
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareSDK.initSDK(MyUploadActivity.this);
                        OnekeyShare oks = new OnekeyShare();
                        oks.setTitle(FtpAllList.get(position).getName());
                        oks.setText(FtpAllList.get(position).getDesc());
                        oks.setImagePath("/sdcard/yuyan/share.jpg");
                        oks.setUrl(FtpAllList.get(position).getShare_url());
                        oks.setTitleUrl(FtpAllList.get(position).getShare_url());
                        oks.show(MyUploadActivity.this);
                    }
                });
            }
        });
        bitmapthread.start();
    }

    public void ShowLoginDialog(String str) {

    }

    /**
     * Confirms deletion of the row in deletePoint. An unfinished entry closes the FTP connection
     * and sends id 0 with uid plus the local file name, e.g. uid 42 and /sdcard/a.mp4 give
     * 42/a.mp4; a finished entry sends its catid and video path. The reply goes to case 6 or 7.
     */
    public void ShowDialog(String msg) {
        new AlertDialog.Builder(MyUploadActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示").setMessage(msg).setNegativeButton("删除",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        int index = deletePoint;
                        if (FtpAllList.get(index).getProgress() < 100) {
                            if (cusFtp != null) {
                                try {
                                    cusFtp.disconnect();
                                    cusFtp = null;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            File saveFile = new File(FtpAllList.get(index).getLocalpath());
                            String remotFileName = saveFile.getName();
                            String video = uid + "/" + remotFileName.trim();
                            deleteparams.put("id", 0 + "");
                            deleteparams.put("path", video);
                        } else {
                            Log.i("delete", "id=" + FtpAllList.get(index).getCatid() + "path=" + FtpAllList.get(index).getVideo());
                            deleteparams.put("id", FtpAllList.get(index).getCatid());
                            deleteparams.put("path", FtpAllList.get(index).getVideo());
                        }
                        StartLodingDialog();
                        new Thread(DeletePost).start();
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app with action
     * UPLOAD_FILTER_BOARD arrive.
     */
    private void RegisterUploadReceiver() {
        upLoadReceiver = new UploadServiceReceiver();
        IntentFilter filters = new IntentFilter("UPLOAD_FILTER_BOARD");
        LocalBroadcastManager.getInstance(this).registerReceiver(upLoadReceiver, filters);
    }

    /**
     * Queues a new upload from the extras TITLE, PATH and CONTENT the way upload() does, but sets
     * no cid, ignores uploadCompleteFlag and starts FtpThread at once whatever ip holds; FtpThread
     * then disconnects any transfer already running.
     */
    private class UploadServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context con, Intent i) {
            name = i.getStringExtra("TITLE");
            path = i.getStringExtra("PATH");
            desc = i.getStringExtra("CONTENT");
            named = name;
            FtploadInfo mtp = new FtploadInfo();
            mtp.setName(name);
            mtp.setLocalpath(path);
            mtp.setDesc(desc);
            mtp.setProgress(0);
            mtp.setStatu(UP_STOP);
            mtp.setVidoeStatus("0");
            File saveFile = new File(path);
            String houzui = Files.houzhuiName(saveFile.getAbsolutePath());
            remoteFileName = creatUniqueFileName(houzui);
            remotePath = "/cqbntv/" + formatter.format(new Date());
            mtp.setRemotePath(remotePath + "/" + remoteFileName);
            mtp.setRemoteFileName(remoteFileName);
            FtpAllList.add(0, mtp);
            point = 0;
            new Thread(FtpThread).start();
        }
    }

    /**
     * Example: suffix .avi at currentTimeMillis 98765 gives 0_98765.avi; two calls in the same
     * millisecond with the same suffix return the same name.
     */
    private String creatUniqueFileName(String houzui) {
        String fileNmae = 0 + "_" + System.currentTimeMillis() + houzui;
        return fileNmae;
    }

    /**
     * Unregisters the receiver, closes FTP, then saves each entry below 100 percent so the next
     * launch lists it; unlike cases 3 and 6 the status written is always UP_LOAD. A list of only
     * finished entries writes an empty string, and an empty list removes the key.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (upLoadReceiver != null) {
            Log.i("upload", "注销广播");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(upLoadReceiver);
        }

        if (cusFtp != null) {
            try {
                cusFtp.disconnect();
                cusFtp = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (FtpAllList.size() > 0) {
            String saved = "";
            for (int i = 0; i < FtpAllList.size(); i++) {
                if (FtpAllList.get(i).getProgress() < 100) {
                    String entry =
                            Uri.encode(FtpAllList.get(i).getName()) + "," + FtpAllList.get(i).getLocalpath() + ","
                                    + Uri.encode(FtpAllList.get(i).getDesc()) + "," + FtpAllList.get(i).getProgress() + ","
                                    + FtpAllList.get(i).getRemotePath() + "," + FtpAllList.get(i).getRemoteFileName()
                                    + "," + FtpAllList.get(i).getCid() + "," + UP_LOAD;
                    saved += "+" + entry;
                }
            }
            Util.writePreferences(MyUploadActivity.this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key", saved);
        } else {
            Util.DeletewritePreferences(MyUploadActivity.this, "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key");
        }
    }

    /**
     * Creates the dialog on first use and reuses it; outside touches cannot dismiss it, so cases 6
     * and 7 have to close it.
     */
    public void StartLodingDialog() {
        if (Lodingdialog == null) {
            Lodingdialog = new Dialog(this, R.style.MyDialog);
            Lodingdialog.setContentView(R.layout.view_dialog_progressbar);
        }
        Lodingdialog.setCanceledOnTouchOutside(false);
        Lodingdialog.show();
    }

    /**
     * Does nothing when StartLodingDialog has never run.
     */
    public void CancelLodingDialog() {
        if (Lodingdialog != null) {
            Lodingdialog.dismiss();
        }
    }

}
