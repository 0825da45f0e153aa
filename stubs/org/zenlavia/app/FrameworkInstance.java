/* Stand-in for the zenlavia bundle framework's org.zenlavia.app.FrameworkInstance: a plain host
   that keeps the bundles (APK files) installed through its BundleControl service, answers their
   state, tells bundle listeners about installs, and offers the ProxyZenlaviaConfig service. It
   loads and starts no bundle code. */
package org.zenlavia.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.ServiceReference;
import org.zenlavia.Bundle.BundleControl;
import org.zenlavia.Bundle.ProxyZenlaviaConfig;
import org.zenlavia.Bundle.installCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrameworkInstance {

	/** the version the ProxyZenlaviaConfig service reports */
	public static final String VERSION = "1.0";

	private final SystemBundleContext systemContext;

	FrameworkInstance(Context context) {
		systemContext = new SystemBundleContext(context);
		systemContext.services.put(BundleControl.class.getName(), new Control());
		systemContext.services.put(ProxyZenlaviaConfig.class.getName(), new ProxyZenlaviaConfig() {
			@Override
			public String Version() {
				return VERSION;
			}
		});
	}

	public BundleContext getSystemBundleContext() {
		return systemContext;
	}

	private static final class Reference implements ServiceReference {
		final Object service;

		Reference(Object service) {
			this.service = service;
		}
	}

	private static final class SystemBundleContext implements BundleContext {
		final Context context;
		final Map<String, Object> services = new HashMap<String, Object>();
		/** installed bundles by APK path */
		final Map<String, ApkBundle> bundles = new LinkedHashMap<String, ApkBundle>();
		final List<BundleListener> listeners = new CopyOnWriteArrayList<BundleListener>();

		SystemBundleContext(Context context) {
			this.context = context;
		}

		@Override
		public Context getAndroidContext() {
			return context;
		}

		@Override
		public synchronized ServiceReference getServiceReference(String clazz) {
			Object service = services.get(clazz);
			return service == null ? null : new Reference(service);
		}

		@Override
		public Object getService(ServiceReference reference) {
			return reference == null ? null : ((Reference) reference).service;
		}

		@Override
		public boolean ungetService(ServiceReference reference) {
			// Any non-null reference gives true here, because no use count is kept; OSGi returns
			// false once the context bundle's use count for the service is already zero.
			return reference != null;
		}

		@Override
		public void addBundleListener(BundleListener listener) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}

		@Override
		public void removeBundleListener(BundleListener listener) {
			listeners.remove(listener);
		}

		@Override
		public synchronized Bundle[] getBundles() {
			// Only APKs installed through Control are listed; an OSGi framework's list also holds
			// its system bundle.
			return bundles.values().toArray(new Bundle[0]);
		}

		/**
		 * Listeners run in the installing thread, one after another; OSGi delivers events to plain
		 * BundleListeners asynchronously and only SynchronousBundleListeners in the changing
		 * thread.
		 */
		void fire(int type, Bundle bundle) {
			BundleEvent event = new BundleEvent(type, bundle);
			for (BundleListener l : listeners) {
				l.bundleChanged(event);
			}
		}
	}

	private static final class ApkBundle implements Bundle {
		final String location;
		final String version;
		final long lastModified;
		final PackageInfo packageInfo;
		int state = INSTALLED;

		ApkBundle(File apk, String version, PackageInfo packageInfo) {
			this.location = apk.getAbsolutePath();
			this.version = version;
			this.lastModified = apk.lastModified();
			this.packageInfo = packageInfo;
		}

		@Override
		public int getState() {
			return state;
		}

		@Override
		public String getLocation() {
			return location;
		}

		@Override
		public String getName() {
			return packageInfo != null ? packageInfo.packageName : new File(location).getName();
		}

		@Override
		public String getVersion() {
			return version;
		}

		@Override
		public PackageInfo getPackageInfo() {
			return packageInfo;
		}
	}

	private final class Control implements BundleControl {
		@Override
		public void install(String location, String version, installCallback callback) {
			Context context = systemContext.context;
			File apk = new File(location);
			if (!apk.isAbsolute() && context != null) {
				apk = new File(context.getFilesDir(), location);
			}
			if (!apk.isFile()) {
				callback.callback(INSTALL_FAILED, null);
				return;
			}
			ApkBundle bundle;
			boolean exists;
			synchronized (systemContext) {
				ApkBundle old = systemContext.bundles.get(apk.getAbsolutePath());
				if (old != null && old.lastModified == apk.lastModified()
						&& (version == null ? old.version == null : version.equals(old.version))) {
					bundle = old;
					exists = true;
				} else {
					PackageInfo info = context == null ? null : context.getPackageManager()
							.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_META_DATA);
					bundle = new ApkBundle(apk, version, info);
					if (old != null) {
						// The replaced bundle is marked UNINSTALLED but gets no UNINSTALLED or
						// UPDATED event, unlike OSGi; listeners only hear INSTALLED and RESOLVED
						// for the new bundle.
						old.state = Bundle.UNINSTALLED;
					}
					systemContext.bundles.put(bundle.location, bundle);
					exists = false;
				}
			}
			if (exists) {
				callback.callback(INSTALL_EXISTS, bundle);
				return;
			}
			systemContext.fire(BundleEvent.INSTALLED, bundle);
			bundle.state = Bundle.RESOLVED;
			systemContext.fire(BundleEvent.RESOLVED, bundle);
			callback.callback(INSTALL_OK, bundle);
		}
	}
}
