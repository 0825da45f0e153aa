/*
 * Fetches image bytes for the URL in reqmessage, decodes them into a Bitmap and hands it to the
 * manager. execute picks the transport from configuration. When virtual box support is off it
 * calls the native OTTCache method; otherwise it reads an HttpURLConnection body from
 * HttpExecutorImpl fully into memory. afterExecute decodes the stored bytes with memory-saving
 * options, shrinks large images, and delivers the result by reflection when runbackMethodName is
 * set, or through DownImgInterface when it is not. A null Bitmap is still delivered when the fetch
 * or the decode failed.
 */
package com.huawei.ott.taskService.taskunit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.HttpExecutorImpl;
import com.huawei.ott.manager.DownImgInterface;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.StringUtil;
import com.huawei.so.OTTCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Class description
 * 完成网络请求及返回解析
 */
public class DownloadImgTaskUnit extends TaskUnitRunnable {
    
	/**
	 * Raw image bytes from execute; null until a fetch succeeds, and afterExecute skips decoding
	 * while it is null.
	 */
	private byte[] bit = null;
	
	/**
	 * A stream over bit, kept in a field so the finally block in afterExecute can close it.
	 */
	private InputStream oInputStream = null;

	private Config config;

public void execute() {
  	LogUtil.log(LogUtil.DEBUG, "KPI: pic send | " + reqmessage.getRequestUrl());
    if (!ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox()) {
        // The native call gets the URL, the root certificate address, the request mode and fixed
        // numeric arguments; the array it returns becomes bit directly.
        bit = OTTCache.native_do_http(reqmessage.getRequestUrl(), null, MyApplication
                    .getContext().getRootCerAddr(), reqmessage
                    .getReqeustMode(), 800, 600, 100);
    } else {
        	HttpExecutorImpl impl = new HttpExecutorImpl();
        	reqmessage.setReqeustMode(reqmessage.getReqeustMode());
        	reqmessage.setRequestUrl(reqmessage.getRequestUrl());
            try {
    			// An IOException here is only logged; the null check on the connection below is
    			// what stops the download.
    			impl.requestInit(reqmessage);    
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
        	HttpURLConnection conn = impl.getConnection();
        	// Returning here leaves bit null, so afterExecute delivers a null Bitmap.
        	if (conn == null)
        	    return ;
            InputStream in = null;
    		ByteArrayOutputStream bos=null;
        try {
        	in = conn.getInputStream();
			
				bos = new ByteArrayOutputStream();
					byte[] data = new byte[1024];
					int nRead;
					// Reads 1024 bytes at a time until end of stream, so the whole body is in
					// memory before it becomes an array.
					while ((nRead = in.read(data, 0, data.length)) != -1) {  
						bos.write(data, 0, nRead);  
				     }  
				bos.flush();  
				bit = bos.toByteArray(); 	
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(bos != null){
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The connection is closed in finally so it is released even when reading throws.
			impl.closeHttpConnection();
		}
    }
    }


public void afterExecute() {
        Bitmap b = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];
            // Phones with a screen height under 800 decode at half size in each dimension, so a
            // 1280x720 image becomes 640x360; every other device decodes at full size.
            if (("AndroidPhone"
                    .equals((MyApplication.getContext()).getCurrentDeviceType()))
                    && ((MyApplication.getContext()).getResolutionHeight() < 800)) {
                options.inSampleSize = 2;
            } else {
                options.inSampleSize = 1;
            }
            // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving bitmap
            // memory.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            if (bit != null) {
                LogUtil.log(
                        LogUtil.DEBUG,
                        "KPI: pic receive | " + reqmessage.getAddress()
                                + reqmessage.getRequestUrl());
                oInputStream = StringUtil.byteTOInputStream(bit);
                b = BitmapFactory.decodeStream(oInputStream, null, options);
                // 图片数据过大时按比例缩小
                if(b != null && bit.length>(200*1000f)){
                    float wb = 200*1000f/bit.length;
                    int width=(int)(b.getWidth()*wb);
                    int height=(int)(b.getHeight()*wb);
                    b = ThumbnailUtils.extractThumbnail(b, width, height, 2);
                }   
            }
        } catch (OutOfMemoryError err) {
            // Running out of memory while decoding is caught so the callback still runs, with b
            // null.
            err.printStackTrace();
        }finally { 
            
            if (oInputStream != null) {
                try {
                    oInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    // A non-null second id selects the three-argument callback in both delivery paths.
    String secondId = reqmessage.getSecondPid();
    if (runbackMethodName != null && !"".equals(runbackMethodName)) {
        try {
            if(secondId != null){
                // getMethod finds only a public method with this name taking (Bitmap, String,
                // String); if none exists, the exception is caught and logged and no callback
                // happens.
                java.lang.reflect.Method runback_method = mManager
                    .getClass().getMethod(runbackMethodName,
                            new Class[] { Bitmap.class, String.class ,String.class});
            runback_method
                    .invoke(mManager, new Object[] { b, reqmessage.getPid(), secondId });
            }else{
	            java.lang.reflect.Method runback_method = mManager
	                    .getClass().getMethod(runbackMethodName,
	                            new Class[] { Bitmap.class, String.class });
	            runback_method
	                    .invoke(mManager, new Object[] { b, reqmessage.getPid() });
	            }
        }catch (Exception e) {
            LogUtil.log(LogUtil.DEBUG, "Exception occured when download images! runbackMethodName "
                        + e.toString());
            }
            
    } else {

            // With no method name set, mManager must implement DownImgInterface.
            if (secondId != null) {
            ((DownImgInterface) mManager).runbackDownloadImgPid(b,reqmessage.getPid(), secondId);
            } else {
        	((DownImgInterface) mManager).runbackDownloadImg(b,reqmessage.getPid());
            }
        }
    }
	
}
