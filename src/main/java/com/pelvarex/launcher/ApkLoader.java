/*
 * Wraps one APK file on disk. checkApk and checkActivity read its manifest through PackageManager
 * without installing it, and launchActivity and getClassInfo load its code with a fresh
 * DexClassLoader. The context and path are fixed at construction and shared by every method.
 * launchActivity runs checkActivity first, so a name missing from the manifest never reaches the
 * class loader. Every method reports failure as false or null plus a log line instead of throwing.
 */
package com.pelvarex.launcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ApkLoader
{
	private Context context = null;
	private String apkPath = null;

	public ApkLoader(Context context,String apkPath)
	{
		this.context = context;
		this.apkPath = apkPath;
	}


	/**
	 * True only when the path is non-empty and the archive parses. The file is parsed again on
	 * every call, since nothing is cached.
	 */
	public boolean checkApk()
	{
		boolean isOk = false;
		if (apkPath != null && !apkPath.equals(""))
		{
			PackageManager pkgManager = context.getPackageManager();
			PackageInfo packageInfo = pkgManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
			if (packageInfo != null)
			{
				isOk = true;
			} else
			{
				Log.d("call", "获取APK包信息失败");
			}
		} else
		{
			Log.d("call", "APK路径为空");
		}
		return isOk;
	}

	/**
	 * Each ActivityInfo name is compared as an exact string, so the caller must pass the name in
	 * the same form the parsed manifest yields. Null or empty input returns false.
	 */
	public boolean checkActivity(String activityName)
	{
		boolean isHas = false;
		if (activityName != null && apkPath != null && !apkPath.equals("") && !activityName.equals(""))
		{
			PackageManager pkgManager = context.getPackageManager();
			PackageInfo packageInfo = pkgManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
			if (packageInfo != null)
			{

				ActivityInfo[] activities = packageInfo.activities;
				// an APK without activities leaves the array null
				if (activities != null)
				{
					for (ActivityInfo ai : activities)
					{
						if (ai.name.equals(activityName))
						{
							isHas = true;
							break;
						}
					}
				}

			} else
			{
				Log.d("call", "packageInfo为null");
			}

		} else
		{
			Log.d("call", "APK路径或Activity名为空");
		}
		return isHas;
	}

	@SuppressLint("NewApi")
	public boolean launchActivity(String activityName)
	{
		boolean isOK = false;
		if (activityName != null)
		{
			if (checkActivity(activityName))
			{
				// Mode 0 gives a private app directory, and the optimised dex is written there.
				// The app's own loader is the parent, so classes that both sides share resolve to
				// the host copies.
				File dexOutputDir = context.getDir("dex", 0);
				String dexOutputPath = dexOutputDir.getAbsolutePath();

				Log.d("call", "dex路径是：" + dexOutputPath);
				DexClassLoader dexClassLoader = new DexClassLoader(apkPath, dexOutputPath, null, context.getClassLoader());

				Log.d("call", "加载器构造完毕");
				try
				{
					Class<?> loadClass = dexClassLoader.loadClass(activityName);

					// The class needs a public no-argument constructor. Without one, the exception
					// lands in the catch below and the result stays false.
					Constructor localConstructor = loadClass.getConstructor(new Class[] {});
					Object instance = localConstructor.newInstance(new Object[] {});

					Log.d("call", "instance = " + instance);

					// getDeclaredMethod only finds an onCreate(Bundle) declared on this class
					// itself, not an inherited one. setAccessible lets a protected override be
					// called.
					Method method = loadClass.getDeclaredMethod("onCreate", new Class[]
					{ Bundle.class });
					method.setAccessible(true);
					Bundle bundle = new Bundle();
					method.invoke(instance, new Object[]
					{ bundle });
					isOK = true;
				} catch (Exception e)
				{
					e.printStackTrace();
					Log.d("call", "加载apk包出现异常");
				}
			} else
			{
				Log.d("call", "Activity不存在");
			}
		} else
		{
			Log.d("call", "Activity名为空");
		}


		return isOK;
	}



	@SuppressLint("NewApi")
	public Class getClassInfo(String className)
	{
		Class loadClass = null;
		if (className != null && !className.equals("") && apkPath != null && !apkPath.equals(""))
		{
			File dexOutputDir = context.getDir("dex", 0);
			String dexOutputPath = dexOutputDir.getAbsolutePath();
			Log.d("call", "dex路径是：" + dexOutputPath);
			// Each call builds a new loader, so two calls for the same name return distinct Class
			// objects.
			DexClassLoader dexClassLoader = new DexClassLoader(apkPath, dexOutputPath, null, context.getClassLoader());
			Log.d("call", "加载器构造完毕");
			try
			{
				loadClass = dexClassLoader.loadClass(className);
			} catch (Exception e)
			{
				e.printStackTrace();
				Log.d("call", "加载apk包出现异常");
			}

		} else
		{
			Log.d("call", "APK路径或类名为空");
		}

		return loadClass;
	}
	
	

}
