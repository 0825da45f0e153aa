/* Stand-in for the zenlavia bundle framework's org.zenlavia.app.FrameworkFactory: starts the one
   framework of the application. Starting never throws, and later starts from the same application
   return the same instance. */
package org.zenlavia.app;

import android.content.Context;

public class FrameworkFactory {

	private static final FrameworkFactory INSTANCE = new FrameworkFactory();

	private FrameworkInstance framework;

	private FrameworkFactory() {
	}

	public static FrameworkFactory getInstance() {
		return INSTANCE;
	}

	/** config is not read by the stand-in; context gives the framework its application context. */
	public synchronized FrameworkInstance start(Object config, Context context) {
		Context app = context == null || context.getApplicationContext() == null ? context
				: context.getApplicationContext();
		if (framework == null || framework.getSystemBundleContext().getAndroidContext() != app) {
			framework = new FrameworkInstance(app);
		}
		return framework;
	}
}
