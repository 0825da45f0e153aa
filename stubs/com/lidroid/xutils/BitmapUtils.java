/* Stand-in for xUtils 2 (com.lidroid.xutils.BitmapUtils): shows an image from a URL in a view.
   The bytes are fetched on a background thread with HttpURLConnection, decoded, kept in a small
   memory cache and set on the main thread, unless the view was given another URL meanwhile
   (recycled list rows). On failure the "load failed" image is shown. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

	private static final int TIMEOUT = 15000;
	private static final ExecutorService LOADERS = Executors.newFixedThreadPool(3);

	private final Context mContext;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> mMemoryCache;
	/** the URL each view is to show now; touched on the main thread only */
	private final Map<View, String> mPending = new WeakHashMap<View, String>();
	private int mLoadFailedImage;
	private Bitmap.Config mBitmapConfig = Bitmap.Config.RGB_565;

	public BitmapUtils(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		int cacheBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 * 1024 * 1024);
		mMemoryCache = new LruCache<String, Bitmap>(cacheBytes) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		mLoadFailedImage = resId;
		return this;
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		mBitmapConfig = config;
		return this;
	}

	/** Shows the image at uri in container (its image for an ImageView, else its background). */
	public <T extends View> void display(final T container, final String uri) {
		mPending.put(container, uri);
		if (uri == null) {
			if (mLoadFailedImage != 0) {
				showFailed(container);
			}
			return;
		}
		Bitmap cached = mMemoryCache.get(uri);
		if (cached != null) {
			show(container, cached);
			return;
		}
		final Bitmap.Config config = mBitmapConfig;
		LOADERS.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(uri, config);
				if (bitmap != null) {
					mMemoryCache.put(uri, bitmap);
				}
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!uri.equals(mPending.get(container))) {
							return;
						}
						if (bitmap != null) {
							show(container, bitmap);
						} else if (mLoadFailedImage != 0) {
							showFailed(container);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(String uri, Bitmap.Config config) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			InputStream in = conn.getInputStream();
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					bytes.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = config;
			byte[] data = bytes.toByteArray();
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void show(View container, Bitmap bitmap) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(bitmap);
		} else {
			container.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
		}
	}

	private void showFailed(View container) {
		if (container instanceof ImageView) {
			((ImageView) container).setImageResource(mLoadFailedImage);
		} else {
			container.setBackgroundResource(mLoadFailedImage);
		}
	}
}
