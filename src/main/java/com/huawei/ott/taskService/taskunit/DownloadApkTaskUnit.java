/*
 * Downloads a file over HTTP and writes its bytes to a local file named ott.apk. execute sends
 * reqmessage and keeps the body stream. afterExecute then copies that stream in 1024-byte chunks
 * into the output returned by createAttachPathDir. createAttachPathDir uses a directory on mounted
 * external storage and otherwise falls back to the app's private files area. Request failures
 * reach the manager as numeric codes or an application broadcast, and nothing is called back on
 * success.
 */
package com.huawei.ott.taskService.taskunit;

import android.content.Intent;
import android.os.Environment;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.HttpException;
import com.huawei.ott.httpEngine.HttpExecutorService;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public class DownloadApkTaskUnit extends TaskUnitRunnable {
    /**
     * Body stream set by execute and read once by afterExecute; null if the request threw.
     */
    private InputStream responseInputStream;
    public void execute()
    {
        HttpExecutorService es = null;

        try
        {
            LogUtil.log(LogUtil.DEBUG,"before do http request..............");
             es = new HttpExecutorService();
             es.sendHttpRequest(reqmessage);
             responseInputStream = es.getImgInputStream();
            LogUtil.log(LogUtil.DEBUG,"after do http request..............");
        }
        catch (SocketTimeoutException e)
        {
            LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
            // ExceptionInterface receives -101 for a socket timeout and -103 for other exceptions.
            if(mManager != null){
                ((ExceptionInterface)mManager).runbackException(-101);
            }
        
        }catch(HttpException e){
            LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
            MyApplication.getContext().sendBroadcast(new Intent(
                        "com.huawei.ottphone.sessiontimeout"));
        }catch (Exception e) 
        {
            LogUtil.log(LogUtil.ERROR," do http request  error.............."+e.toString());
            if(mManager != null){
                ((ExceptionInterface)mManager).runbackException(-103);
            }
            e.printStackTrace();
        }
    }
    
    @Override
    public void afterExecute() {
        LogUtil.log(LogUtil.DEBUG," run back Method beginning..............");
        try {
        
        // If createAttachPathDir returns null, the first flush throws and the catch below logs it
        // as a failed download.
        FileOutputStream fileOutStream =createAttachPathDir();
        BufferedOutputStream bos = new BufferedOutputStream(
                fileOutStream);
        BufferedInputStream bis = new BufferedInputStream(
                responseInputStream);
        byte[] data = new byte[1024];
        int len = 0;
        // 读取文件
        while ((len = bis.read(data)) != -1) {       
           // Each chunk is flushed right after it is written, so the file grows as data arrives
           // and not only when the buffer fills.
           bos.write(data, 0, len);
           bos.flush();
        }
        LogUtil.log(LogUtil.DEBUG,"completed download");
        
    } catch (Exception e) {
        // Any error, including a null body stream, ends the copy with only a log entry, and any
        // bytes already written stay in the file.
        LogUtil.log(LogUtil.ERROR,"download failer");
        e.printStackTrace();
    }
        
    }

    private FileOutputStream createAttachPathDir(){
        FileOutputStream fileOutStream = null;
    // Only the MEDIA_MOUNTED state selects the external directory; every other state uses the
    // private files fallback.
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        LogUtil.log(LogUtil.DEBUG,"有SD卡");
        // A relative path, which File resolves against the process working directory.
        String fileDirStr = "sdcard/ott";
        File fileDir = new File(fileDirStr);
        boolean hasFileDir = fileDir.exists();
        if (!hasFileDir) {
            // The result of mkdirs is not checked; if the directory is missing, opening the file
            // below throws FileNotFoundException and null is returned.
            fileDir.mkdirs(); 
        }
    
        try {
            fileOutStream = new FileOutputStream(fileDir+"/ott.apk");
        } catch (FileNotFoundException e) { 
            e.printStackTrace();
        }
        
    }else {

            LogUtil.log(LogUtil.DEBUG,"没有SD卡");
            try {
                // Fallback that writes ott.apk in the application's files directory through
                // Context.openFileOutput.
                fileOutStream = MyApplication.getContext().openFileOutput("ott.apk", MyApplication.getContext().MODE_WORLD_READABLE);
            } catch (FileNotFoundException e) { 
                e.printStackTrace();
            }
        }
            
    // Null when opening failed in either branch.
    return fileOutStream;
    }
}
