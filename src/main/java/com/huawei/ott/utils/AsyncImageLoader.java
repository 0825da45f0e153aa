package com.huawei.ott.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.HttpExecutorImpl;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.so.OTTCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncImageLoader {

	private static final String TAG = "AsyncImageLoader";
	private static AsyncImageLoader instance;
	private boolean isCompressImg;
	/**
	 * The outer map is wrapped as synchronized in the constructor. The inner maps are
	 * ConcurrentHashMaps because worker threads write into them while the caller reads.
	 */
	private Map<String,Map<String, SoftReference<Bitmap>>> imageCache = new HashMap<String,Map<String, SoftReference<Bitmap>>>();

	public AsyncImageLoader() {
		imageCache = Collections.synchronizedMap(imageCache);
	}

	public void setIsCompressImg(boolean b) {
		this.isCompressImg = b;
	}

	/**
	 * Recycles every live bitmap in one group and empties it. The group's map stays registered, so
	 * later loads for that key reuse it. Bitmaps handed out earlier become unusable after recycle,
	 * so views must no longer draw them.
	 */
	public void releaseData(String subCacheKey) {
		Map<String, SoftReference<Bitmap>> subImageCache = imageCache.get(subCacheKey);
		if(subImageCache != null){
			Iterator<String> it = subImageCache.keySet().iterator();
			while (it.hasNext()) {
				Bitmap b = subImageCache.get(it.next()).get();
				if (b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
			subImageCache.clear();
		}
		instance = null;
	}

	/**
	 * Does the same for every group. The loader object keeps working afterwards; only the static
	 * instance is dropped.
	 */
	public void clearData() {
		if (imageCache != null){
			Iterator caches = imageCache.keySet().iterator();
			while(caches.hasNext()){
				String subCacheKey = (String)caches.next();
				Map<String, SoftReference<Bitmap>> subImageCache = imageCache.get(subCacheKey);
				if(subImageCache != null){
					Iterator<String> it = subImageCache.keySet().iterator();
					while (it.hasNext()) {
						Bitmap b = subImageCache.get(it.next()).get();
						if (b != null && !b.isRecycled()) {
							b.recycle();
						}
					}
					subImageCache.clear();
				}
			}
		}
		instance = null;
	}

	/**
	 * Not synchronized, so calls are meant to come from one thread; a race between threads could
	 * create two loaders.
	 */
	public static AsyncImageLoader getInstance() {
		if (instance == null) {
			instance = new AsyncImageLoader();
		}
		return instance;
	}

	public interface ImageCallback {
		public void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}


	/**
	 * Must be called on a thread with a Looper, because the Handler below binds to the calling
	 * thread. A null URL returns null without scheduling anything.
	 */
	public Bitmap loadDrawable(final String subCacheKey, final String imageUrl,
			final ImageCallback imageCallback) {
		Bitmap bitmap = null;
		if (imageUrl == null) {
			return bitmap;
		} else {
			Map<String, SoftReference<Bitmap>> subCacheMap = null;
			if(imageCache.containsKey(subCacheKey)){
				subCacheMap = imageCache.get(subCacheKey);
			}else{
				subCacheMap = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
				imageCache.put(subCacheKey, subCacheMap);
			}
				
			// A soft reference cleared by the garbage collector yields null here, and the code
			// then falls through to download the image again.
			if (subCacheMap.containsKey(imageUrl)) {
				SoftReference<Bitmap> softReference = subCacheMap.get(imageUrl);
				bitmap = softReference.get();
				if (bitmap != null) {
					return bitmap;
				}
			}
		}
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (imageCallback != null) {
					TempInfo tInfo = (TempInfo) message.obj;
					imageCallback.imageLoaded(tInfo.getmBitmap(),
							tInfo.getImgUrl());
				}
			}
		};
		ThreadPoolExecutorManager.getInstance().addTask(new Runnable() {
			@Override
			public void run() {
				// The group map is looked up again when the task runs rather than captured
				// earlier, so the result goes into whatever map the key holds at that time.
				Map<String, SoftReference<Bitmap>> currSubCacheMap = imageCache.get(subCacheKey);
				TempInfo tInfo = toDownloadImage(imageUrl);
				// On any failure no message is sent, so the callback is never told about images
				// that could not be fetched or decoded.
				if (tInfo != null && tInfo.getmBitmap() != null && currSubCacheMap != null) {
					currSubCacheMap.put(tInfo.getImgUrl(),
							new SoftReference<Bitmap>(tInfo.getmBitmap()));
					Message message = handler.obtainMessage();
					message.obj = tInfo;
					handler.sendMessage(message);
				}
			}
		});
		return null;
	}

	private class TempInfo {
		private Bitmap mBitmap;
		private String imgUrl;

		public Bitmap getmBitmap() {
			return mBitmap;
		}

		public void setmBitmap(Bitmap mBitmap) {
			this.mBitmap = mBitmap;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

	}


	/**
	 * Fetches the bytes either through the native OTTCache call or through HttpExecutorImpl,
	 * chosen by the config's isSupportVirtualBox flag, then decodes them. It returns null on an
	 * I/O error or OutOfMemoryError. It returns a TempInfo with a null bitmap when no bytes
	 * arrived or decoding failed.
	 */
	public TempInfo toDownloadImage(String url) {
		Bitmap b = null;
		byte[] bit = null;
		InputStream oInputStream = null;
		Log.i(TAG, "execute download image,url = " + url);
		if (!ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox()) {
			Log.d("dev", "----native下载图片----");
			bit = null;					
			bit = OTTCache.native_do_http(url, null,
					MyApplication.getContext().getRootCerAddr(), 0, 800, 600,
					100);
		} else {
			Log.d("dev", "----非native下载图片----");
			InputStream in = null;
			ByteArrayOutputStream bos = null;
			HttpExecutorImpl impl = new HttpExecutorImpl();
			RequestMessage reqmessage = new RequestMessage();
			reqmessage.setReqeustMode(0);
			reqmessage.setRequestUrl(url);
			try {
				impl.requestInit(reqmessage);
			} catch (IOException e) {
				Log.e(TAG, e.toString());
				return null;
			}
			HttpURLConnection conn = impl.getConnection();
			if (conn != null) {
				try {
					in = conn.getInputStream();
					bos = new ByteArrayOutputStream();

					// Reads the whole response body into memory in 1 KB chunks before decoding
					// starts.
					byte[] data = new byte[1024];
					int nRead;
					while ((nRead = in.read(data, 0, data.length)) != -1) {
						bos.write(data, 0, nRead);
					}
					bos.flush();
					bit = bos.toByteArray();
				} catch (IOException e) {
					Log.e(TAG, e.toString());
					return null;
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							Log.e(TAG, e.toString());
							return null;
						}
					}
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException e) {
							Log.e(TAG, e.toString());
							return null;
						}
					}
					impl.closeHttpConnection();
				}
			}
		}
		try {
			int newWidth, newHeight;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inTempStorage = new byte[16 * 1024];
			// On an AndroidPhone whose screen height is below 800, inSampleSize 2 halves both
			// dimensions, so a 1280x720 image decodes at 640x360 and uses a quarter of the memory.
			if ("AndroidPhone".equals(MyApplication.getContext()
					.getCurrentDeviceType())
					&& MyApplication.getContext().getResolutionHeight() < 800) {
				options.inSampleSize = 2;
			} else {
				options.inSampleSize = 1;
			}
			// RGB_565 stores 2 bytes per pixel instead of 4.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			if (bit != null) {
				oInputStream = StringUtil.byteTOInputStream(bit);
				b = BitmapFactory.decodeStream(oInputStream, null, options);
				// shrink large images in proportion to their byte size
				if (b != null && bit != null
						&& bit.length > 200000.0F) {
					// The scale factor is 200000 divided by the byte count, so 400000 bytes gives
					// 0.5 and turns a 1280x720 bitmap into 640x360. extractThumbnail recycles the
					// input bitmap.
					float rate = 200000.0F / (float) bit.length;
					newWidth = (int) (b.getWidth() * rate);
					newHeight = (int) (b.getHeight() * rate);
					b = ThumbnailUtils.extractThumbnail(b, newWidth, newHeight,
							ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
				}
			}
		} catch (OutOfMemoryError e) {
			Log.e(TAG, e.toString());
			return null;
		} finally {
			if (oInputStream != null) {
				try {
					oInputStream.close();
				} catch (IOException e) {
					Log.e(TAG, e.toString());
					return null;
				}
			}
		}
		TempInfo info = new TempInfo();
		info.setImgUrl(url);
		info.setmBitmap(b);
		return info;
	}
}
