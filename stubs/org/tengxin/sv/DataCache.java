/* Stand-in for org.tengxin.sv.DataCache: serializable objects kept by key in files under the
   app's cache folder, so they outlive the process. */
package org.tengxin.sv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataCache {

	private final File dir;

	private DataCache(File dir) {
		this.dir = dir;
	}

	public static DataCache get(Context context) {
		File dir = new File(context.getCacheDir(), "DataCache");
		dir.mkdirs();
		return new DataCache(dir);
	}

	private File file(String key) {
		return new File(dir, String.valueOf(key.hashCode()));
	}

	public synchronized void put(String key, Serializable value) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			file(key).delete();
		}
	}

	/** the object stored under key, or null */
	public synchronized Object getAsObject(String key) {
		File f = file(key);
		if (!f.isFile()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
