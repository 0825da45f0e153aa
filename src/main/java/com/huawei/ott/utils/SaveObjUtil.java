/*
 * Round-trips objects through Java serialization. saveObject writes the object to a byte array,
 * Base64-encodes it and commits it under the key in a private preferences file; getObjectInfo
 * reverses those steps. Both use the application context from MyApplication, and any failure is
 * logged rather than thrown.
 */
package com.huawei.ott.utils;

import android.content.Context;
import android.util.Base64;

import com.huawei.ott.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects (such as the AuthenticateRespData of the last sign-in) in the
 * "CACHE_OBJ" preferences, Base64 encoded.
 */
public final class SaveObjUtil {

	private static final String PREF_NAME = "CACHE_OBJ";

	private SaveObjUtil() {
	}

	public static void saveObject(String key, Object obj) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// An object that is not Serializable fails here, so nothing is written and the key
			// keeps its previous value.
			oos.writeObject(obj);
			// Closing before toByteArray flushes the object stream's buffered bytes; without it
			// the stored data could be cut short. commit writes synchronously.
			oos.close();
			MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
					.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR, "saveObject " + key + " error " + e.toString());
		}
	}

	/**
	 * @return the saved object, or null when none was saved or it cannot be read back
	 */
	public static Object getObjectInfo(String key) {
		String data = MyApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString(key, null);
		if (data == null) {
			return null;
		}
		try {
			// The caller casts the result. A class that has changed since saving fails to
			// deserialize and yields null through the catch.
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR, "getObjectInfo " + key + " error " + e.toString());
			return null;
		}
	}
}
