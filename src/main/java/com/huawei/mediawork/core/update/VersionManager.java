/*
 * Manages self-update of the application's APK as a singleton. getNewVersionInfo asks the cloud
 * client for the latest APKVersion and keeps it in apkVersion. downloadNewVersion then POSTs that
 * version's path to the server and saves the reply in the cache directory under a name built from
 * the version. installNewVersion hands the same file to the system package installer. Both
 * download and install depend on apkVersion having been set first. The update-state code is only
 * stored here for callers.
 */
package com.huawei.mediawork.core.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.data.APKVersion;
import com.huawei.mediawork.lib.common.CommonCache;
import com.huawei.mediawork.lib.tools.FileUtil;
import com.huawei.mediawork.lib.tools.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class VersionManager {

    /**
     * Created once and shared; every getInstance call rebinds its context and download folder.
     */
    private static VersionManager instance = null;

    /**
     * Always the application context, so the instance does not keep an Activity alive. Because it
     * is not an Activity, starting the installer needs FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    public static final String TAG = "VersionManager";

    private static final String APP_MAIN_NAME = "MedieaworkStbClient";

    /**
     * The file name is appended with no separator added, so the APK lands inside this folder only
     * if the path ends with one.
     */
    private String downloadDir = null;

    /**
     * Null until getNewVersionInfo succeeds. downloadNewVersion and installNewVersion dereference
     * it to build the file name, so calling them first throws a NullPointerException.
     */
    private APKVersion apkVersion = null;

    private static final int BUFFER_SIZE = 10 * 1024;

    /**
     * The state codes below are never changed by this class; only setApkVersionUpDateState alters
     * the stored value.
     */
    public static final int INITIALIZE_STATE = 101;

    public static final int FAILED_DOWNLOADED_NEWEST_APK = 106;
    public static final int UNINSTALL_DOWNLOADED_NEWEST_APK = 105;
    public static final int IS_DOWNLOADING_NEWEST_APK = 104;

    private int apkVersionUpDateState = INITIALIZE_STATE;

    private VersionManager() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances. init runs on every call,
     * so the latest caller's context and a freshly read cache folder replace the earlier ones.
     */
    public synchronized static VersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionManager();
        }
        instance.init(context);
        return instance;
    }

    private void init(Context context) {
        this.context = context.getApplicationContext();
        downloadDir = new CommonCache().getCacheDir();
    }

    public void installNewVersion() {
        // Rebuilds the path with the same formula used when saving, so it points at the file
        // downloadNewVersion wrote for the current apkVersion.
        String versionName = getVersionPath(apkVersion);
        Log.D(TAG, versionName + "=========================================");
        Intent intent = new Intent(
                "android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The file URI plus the APK MIME type is what selects the system package installer as the
        // handler.
        intent.setDataAndType(Uri.parse("file://" + versionName),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Checked exceptions are printed and swallowed. Since apkVersion is not reset, a failed call
     * returns the value from the previous successful call, or null if there was none.
     */
    public APKVersion getNewVersionInfo(String APKVersionURL) {
        try {
            apkVersion = CloudClientFactory.getCloudClient().checkAPKUpdate(
                    APKVersionURL);
        } catch (EpgHttpException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apkVersion;
    }

    /**
     * Reads versionCode and versionName of this app from the PackageManager. The result is null
     * only if the package lookup fails.
     */
    public APKVersion getLocalVersion() {
        APKVersion info = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packinfo = pm.getPackageInfo(context.getPackageName(),
                    0);
            info = new APKVersion();
            info.setVersionCode(packinfo.versionCode);
            info.setVersionName(packinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.I(TAG, "Failed to get local apk version");
            info = null;

        }
        return info;
    }

    /**
     * Returns true only when the server answered 200 with a body and the whole body was written to
     * disk. Any other status, a missing body, a failed path or an IO error gives false.
     */
    public boolean downloadNewVersion() {
        HttpClient httpclient;
        HttpPost httppost;
        HttpResponse response;

        InputStream inputStream = null;
        FileOutputStream fos = null;
        HttpEntity httpEntity = null;
        boolean isDownload = false;

        // Removes a leftover file for this same version before the new download starts.
        clearNewVersionApkFile();

        // The URL is the client's server path followed by /downloadVersion; for example, a server
        // path ending in /epg gives /epg/downloadVersion.
        String downloadURL = new StringBuffer(
                CloudClientFactory.getCloudClient().getCloudClientInfo()
                        .getServerPath()).append("")
                .append("/downloadVersion")
                .toString();

        try {
            httpclient = new DefaultHttpClient();
            httppost = new HttpPost(downloadURL);

            List<NameValuePair> httpParams = new ArrayList<NameValuePair>(1);
            // The server is told which APK to send through a single form field, path, taken from
            // the version info.
            httpParams.add(new BasicNameValuePair("path", apkVersion
                    .getAppPath()));

            HttpEntity entities = new UrlEncodedFormEntity(httpParams);
            httppost.setEntity(entities);
            response = httpclient.execute(httppost);

            Log.I(TAG, "Version download result: " + String.valueOf(response.getStatusLine()));

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                httpEntity = response.getEntity();
                if (httpEntity != null) {
                    String filePath = createFileSaveFullPath(apkVersion);
                    Log.D(TAG, filePath + "  save path ==========================================");
                    // The null check runs after the logging line, and it returns before any stream
                    // is opened, so the finally block has nothing to close.
                    if (filePath == null) {
                        Log.E(TAG, "Failed to create file");
                        return isDownload;
                    }
                    File file = new File(filePath);
                    fos = new FileOutputStream(file);
                    inputStream = httpEntity.getContent();

                    byte[] buffer = new byte[BUFFER_SIZE];
                    int len = 0;
                    // len starts at 0, so the first pass writes nothing and then reads. A read of
                    // -1 at end of stream ends the loop before any write. For example, 25600 bytes
                    // arrive as 10240, 10240 and 5120.
                    while (len >= 0) {
                        fos.write(buffer, 0, len);
                        len = inputStream.read(buffer);
                    }
                    fos.flush();
                    httpEntity.consumeContent();
                    isDownload = true;

                    // Mode 644 gives the owner read and write access and everyone else read
                    // access, so another process can open the saved APK.
                    FileUtil.setFileAttribute(file, "chmod 644");
                }
            }

        } catch (ClientProtocolException e) {
            Log.E(TAG, "Protocol error", e);
        } catch (IOException e) {
            Log.E(TAG, "Download error", e);
        } finally {
            // Both streams are closed whether or not the copy succeeded. A failure while closing
            // is only printed and does not change the returned result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isDownload;
    }

    /**
     * @param apkVersionTemp
     * @return the full path string of the file which is going to be saved.
     */
    private String createFileSaveFullPath(APKVersion apkVersionTemp) {
        StringBuilder builder = null;

        // Returns null when there is no version, no folder, or the folder cannot be prepared.
        // Preparing the folder also deletes earlier downloads.
        if (apkVersionTemp == null || downloadDir == null
                || false == createDownloadDir()) {
            return null;
        }

        String APKName = createAPKName(apkVersionTemp);
        builder = new StringBuilder(downloadDir).append(APKName);

        return builder.toString();
    }

    /**
     * A missing folder is created. An existing folder is purged of every file whose name starts
     * with MedieaworkStbClient, whatever its version. In that case success stays true whatever the
     * deletes return.
     */
    private boolean createDownloadDir(){
        boolean success = true;
        File file = new File(downloadDir);
        if (file.exists() == false) {
            // 创建文件夹
            success = file.mkdirs();
        } else {
            File[] files = file.listFiles();
            for (File f:files){
                if (f.getName().startsWith(APP_MAIN_NAME)){
                    f.delete();
                }
            }
        }
        Log.I(TAG,"Create download folder success = "+success);
        return success;
    }

    /**
     * @param apkVersionTemp
     * @return the full file path, folder and file name.
     */
    private String getVersionPath(APKVersion apkVersionTemp) {
        // Makes the same path as createFileSaveFullPath, but without the null checks or folder
        // preparation.
        String APKName = createAPKName(apkVersionTemp);
        StringBuilder builder = new StringBuilder(downloadDir).append(APKName);
        return builder.toString();
    }

    /**
     * It generates an APK file name of the form
     * MedieaworkStbClient_versionName_versionCode.apk
     * 
     * @param apkVersionTemp
     *            used to create file name
     * @return the file name.
     */
    private String createAPKName(APKVersion apkVersionTemp) {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, versionName 2.1 with versionCode 21 gives MedieaworkStbClient_2.1_21.apk.
        stringBuilder.append(APP_MAIN_NAME).append("_").append(apkVersionTemp.getVersionName()).append("_").append(apkVersionTemp.getVersionCode()).append(".apk");
        return stringBuilder.toString();
    }

    /**
     * This method is to delete the MedieaworkStbClient_version.apk if exists.
     */
    private void clearNewVersionApkFile() {
        // Only the file for the current apkVersion is removed. Files named for other versions are
        // cleared later by createDownloadDir.
        String tmpDir = getVersionPath(apkVersion);
        File vFile = new File(tmpDir);
        if (vFile.exists())
            vFile.delete();
    }

    public int getApkVersionUpDateState() {
        return apkVersionUpDateState;
    }

    public void setApkVersionUpDateState(int apkVersionUpDateState) {
        this.apkVersionUpDateState = apkVersionUpDateState;
    }
}
