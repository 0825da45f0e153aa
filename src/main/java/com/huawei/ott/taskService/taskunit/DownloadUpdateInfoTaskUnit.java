/*
 * Reads an update descriptor of key=value lines and records a differing version in shared
 * preferences. getResponseResult parses the body stream taken from es into an UpdataApp.
 * afterExecute casts responseData to UpdataApp, so responseData must hold that parsed result. When
 * its version differs from the installed version name, afterExecute stores the version and
 * description and raises the application's update flag.
 */
package com.huawei.ott.taskService.taskunit;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.ott.MyApplication;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.UpdataApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DownloadUpdateInfoTaskUnit extends TaskUnitRunnable {

    /**
     * The cast is unchecked, so the caller's T must be UpdataApp or a supertype; otherwise a
     * ClassCastException occurs where the result is assigned.
     */
    public <T extends ResponseEntity> T getResponseResult() throws Exception {
        return (T) praseStream2Entity(es.getImgInputStream());
    }

    @Override
    public void afterExecute() {
        saveUpdateInfo();
    }

    /**
     * An IOException only stops parsing, so fields set before it are kept and a partly filled
     * UpdataApp is returned, never null.
     */
    private ResponseEntity praseStream2Entity(InputStream respInputStream) {
        LogUtil.log(LogUtil.DEBUG, " run back Method beginning..............");
        UpdataApp updateApp = null;
        try {
            updateApp = new UpdataApp();
            BufferedReader reader = new BufferedReader(new InputStreamReader(respInputStream));
            LogUtil.log(LogUtil.DEBUG, " BufferedReader reader .............." + reader.toString());
            // The loop condition only tests line, so every continue path reads the next line
            // itself before looping again.
            String line = reader.readLine();
            while (line != null) {
                line = line.trim();
                LogUtil.log(LogUtil.DEBUG, " UPDATEAPP line ...... " + line);
                if ((line != null) && "[UPDATEAPP]".equals(line)) {
                    line = reader.readLine();
                    continue;
                }
                // The line is split at the first '=', so "Description=a=b" yields the value "a=b";
                // lines with no '=' are skipped.
                int i = line.indexOf("=");
                if (i < 0) {
                    line = reader.readLine();
                    continue;
                }
                String appKey = line.substring(0, i).trim();
                String appValue = line.substring(i + 1).trim();
                LogUtil.log(LogUtil.DEBUG, " UPDATEAPP appName ...... " + appKey);
                LogUtil.log(LogUtil.DEBUG, " UPDATEAPP appValue ...... " + appValue);
                // 判断返回字符串属于哪个字段
                if ("Version".equals(appKey)) {
                    updateApp.setVersion(appValue);
                } else if ("FileName".equals(appKey)) {
                    updateApp.setFileName(appValue);
                } else if ("Description".equals(appKey))

                {
                    updateApp.setDescription(appValue);
                } else if ("ForceUpdate".equals(appKey))

                {
                    // A non-numeric ForceUpdate value throws NumberFormatException, which the
                    // IOException handler does not catch.
                    updateApp.setForceUpdate(Integer.valueOf(appValue));
                }
                line = reader.readLine();
            }
            LogUtil.log(LogUtil.DEBUG, " run back Method ending..............");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.log(LogUtil.ERROR, "download ini error " + e.toString());
        }
        return updateApp;
    }

    private void saveUpdateInfo() {
        UpdataApp updateApp = (UpdataApp) responseData;
        String updateVersion = updateApp.getVersion();
        String description = updateApp.getDescription();
        String versionName = MyApplication.getVersionName();
        // Any difference counts, not only a newer version: with "2.0" installed, both "2.1" and
        // "1.9" are saved. A missing Version is null, never equals the installed name, and so also
        // raises the flag.
        if (!versionName.equals(updateVersion)) {
            SharedPreferences sp = MyApplication.getContext().getSharedPreferences("update", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Readers of the "update" preferences must use the keys "destription" and "version"
            // exactly as written here.
            editor.putString("destription", description);
            editor.putString("version", updateVersion);
            // commit writes to disk synchronously before the update flag is raised.
            editor.commit();
            MyApplication.getContext().setNeedUpdate(true);
        }
    }
}
