/*
 * Looks up the framework's BundleControl through an OSGIServiceAgent built once from the
 * constructor's context, and forwards each install to it.
 */
package com.pelvarex.launcher;

import org.osgi.framework.BundleContext;
import org.zenlavia.Bundle.BundleControl;
import org.zenlavia.Bundle.OSGIServiceAgent;
import org.zenlavia.Bundle.installCallback;

/**
 * Installs a plug-in APK (the TV helper) as a bundle through the framework's BundleControl
 * service. The callback gets the framework's state: 5 installed, 7 that version was there already.
 */
public class InstallBundle {

	/**
	 * Built from the constructor's context; the context passed to install is not the one used for
	 * the lookup.
	 */
	private OSGIServiceAgent<BundleControl> agent;

	public InstallBundle(BundleContext context) {
		agent = new OSGIServiceAgent<BundleControl>(context, BundleControl.class);
	}

	/**
	 * Installs apkName, the APK's file name in the app's files folder where MainUI copies it.
	 * startLevel and isCheckVersion are not passed on: the framework's BundleControl starts no
	 * bundle code and itself reports an unchanged file of the same version (7).
	 *
	 * @throws Exception when the framework offers no BundleControl
	 */
	public void install(BundleContext context, String apkName, String version, installCallback callback,
			int startLevel, boolean isCheckVersion) throws Exception {
		// Only apkName, version and callback reach the framework, and the outcome comes back
		// through callback, not as a return value.
		agent.getService().install(apkName, version, callback);
	}
}
