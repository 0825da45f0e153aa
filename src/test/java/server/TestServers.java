package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * What the tests and the start call before anything reads com.pelvarex.launcher.MyConfiguration:
 * Servers.start() (app and EPG servers, the launcher.* settings), then an Apache FtpServer on
 * 127.0.0.1 at the port Servers chose (launcher.FTPPORT), with the FTP account of appserver.json,
 * serving the folder the app server takes uploaded files from. Once per JVM.
 */
public final class TestServers {

	private static final String FTP_STARTED = "servers.ftp";

	/** held here: an FtpServer that nothing references stops accepting connections */
	private static FtpServer ftpServer;

	/**
	 * While a test puts a CountDownLatch under this system property, each upload (STOR) waits at
	 * the FTP server until it is counted down (a property, as the server runs outside the sandbox).
	 */
	public static final String HOLD_UPLOADS = "servers.holdUploads";

	private TestServers() {
	}

	public static void start() {
		Servers.start();
		synchronized (FTP_STARTED) {
			if (System.getProperty(FTP_STARTED) != null) {
				return;
			}
			try {
				File data = new File(System.getProperty(Servers.DATA_DIR, "stubs/server"), "appserver.json");
				JsonObject ftp;
				try (Reader in = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
					ftp = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("ftp");
				}
				BaseUser user = new BaseUser();
				user.setName(ftp.get("username").getAsString());
				user.setPassword(ftp.get("password").getAsString());
				user.setHomeDirectory(System.getProperty(Servers.FTP_HOME));
				user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
				UserManager users = new PropertiesUserManagerFactory().createUserManager();
				users.save(user);

				FtpServerFactory factory = new FtpServerFactory();
				ListenerFactory listener = new ListenerFactory();
				listener.setServerAddress("127.0.0.1");
				listener.setPort(Integer.parseInt(System.getProperty("launcher.FTPPORT")));
				factory.addListener("default", listener.createListener());
				factory.setUserManager(users);
				factory.setFtplets(Collections.<String, Ftplet>singletonMap("hold", new DefaultFtplet() {
					@Override
					public FtpletResult onUploadStart(FtpSession session, FtpRequest request) {
						Object hold = System.getProperties().get(HOLD_UPLOADS);
						try {
							if (hold instanceof CountDownLatch) {
								((CountDownLatch) hold).await();
							}
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
						return FtpletResult.DEFAULT;
					}
				}));
				ftpServer = factory.createServer();
				ftpServer.start();
				System.setProperty(FTP_STARTED, "127.0.0.1:" + listener.getPort());
			} catch (Exception e) {
				throw new IllegalStateException("the FTP server did not start", e);
			}
		}
	}
}
