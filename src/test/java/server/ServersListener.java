/*
 * testRunStarted fires once, before any test class runs, so the servers and the system properties
 * TestServers sets are in place whichever class comes first.
 */
package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the replacement servers before the first test class of a run, whatever the order of the
 * classes: com.pelvarex.launcher.MyConfiguration reads their addresses once, when it is first
 * initialised in a Robolectric sandbox that later test classes share.
 */
public class ServersListener extends RunListener {

	@Override
	public void testRunStarted(Description description) {
		TestServers.start();
	}
}
