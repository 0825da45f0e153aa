/*
 * Extends the Robolectric runner only to start the test servers in a static initialiser. The JVM
 * runs that initialiser once, when the class is first loaded, before any test class that uses this
 * runner is set up.
 */
package com.pelvarex.launcher;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric as the app's host, with the replacement servers of stubs/server (app server,
 * EDS/EPG) and an FTP server on 127.0.0.1. They start once per JVM, before any sandbox loads the
 * app, since MyConfiguration reads the "launcher.*" properties when it is initialised.
 */
public class AppRunner extends RobolectricTestRunner {

	static {
		server.TestServers.start();
	}

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}
}
