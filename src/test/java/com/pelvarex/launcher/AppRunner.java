package com.pelvarex.launcher;

import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import server.Servers;

/**
 * Robolectric as the app's host, with the replacement servers of stubs/server (app server,
 * EDS/EPG) and an FTP server on 127.0.0.1. They start once per JVM, before any sandbox loads the
 * app, since MyConfiguration reads the "launcher.*" properties when it is initialised.
 */
public class AppRunner extends RobolectricTestRunner {

	private static FtpServer ftp;

	static {
		server.TestServers.start();
	}

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	/** the FTP account of FTPUpload and of the app server's ftp info, serving Servers' FTP folder */
	private static void startFtp() {
		if (System.getProperty("launcher.FTPPORT") != null) {
			return;
		}
		try {
			ServerSocket s = new ServerSocket(0);
			int port = s.getLocalPort();
			s.close();
			FtpServerFactory factory = new FtpServerFactory();
			ListenerFactory listener = new ListenerFactory();
			listener.setServerAddress("127.0.0.1");
			listener.setPort(port);
			factory.addListener("default", listener.createListener());
			UserManager users = new PropertiesUserManagerFactory().createUserManager();
			BaseUser user = new BaseUser();
			user.setName(FTPUpload.username);
			user.setPassword(FTPUpload.password);
			user.setHomeDirectory(new File(System.getProperty(Servers.FTP_HOME)).getAbsolutePath());
			user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
			users.save(user);
			factory.setUserManager(users);
			ftp = factory.createServer();
			ftp.start();
			System.setProperty("launcher.FTPPORT", String.valueOf(port));
		} catch (Exception e) {
			throw new IllegalStateException("the FTP server did not start", e);
		}
	}
}
