/*
 * Starts the app, EPG and social servers once per JVM on free loopback ports, guarded by a lock on
 * a string constant and by the STARTED property, then fills each unset launcher.* property with
 * their addresses. The FTP port is found by binding a socket and closing it again, and start()
 * must run before the configuration class is first loaded.
 */
package server;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * Replaces, for the start and the tests, the servers the app's settings name
 * (com.pelvarex.launcher.MyConfiguration): start() runs the app server (AppServer, data
 * appserver.json), the EDS/EPG server (EpgServer, data epgserver.json) and the social server
 * (SocialServer, data epgserver.json and socialserver.json, whose client trace paths the EPG's
 * address answers too) on free 127.0.0.1 ports and points the "launcher.*" system properties of
 * every server setting at them (the XMPP hosts at 127.0.0.1, where nothing listens; the FTP host
 * at 127.0.0.1 and a free port, where the FTP start of the tests, TestServers, runs the FTP
 * server). A property that is already set is left as it is.
 * <p>
 * MyConfiguration reads these properties once, when it is initialised, so start() has to run
 * before anything touches MyConfiguration (or a class that reads it) in that class loader.
 * Robolectric loads the classes again in each sandbox, so "started" is kept in a system property,
 * and start() runs the servers once per JVM.
 */
public final class Servers {

	/** set to the app server's address once the servers run */
	public static final String STARTED = "servers.app";
	/** folder that the FTP server serves and the app server takes uploaded files from */
	public static final String FTP_HOME = "servers.ftpHome";
	/** folder with appserver.json, epgserver.json and socialserver.json (default stubs/server, from the project folder) */
	public static final String DATA_DIR = "servers.dir";

	private Servers() {
	}

	public static void start() {
		// a string constant is the same object in every class loader of the JVM
		synchronized (STARTED) {
			if (System.getProperty(STARTED) != null) {
				return;
			}
			try {
				File dir = new File(System.getProperty(DATA_DIR, "stubs/server"));
				File ftpHome = Files.createTempDirectory("servers-ftp").toFile();
				AppServer app = new AppServer(new File(dir, "appserver.json"), ftpHome);
				app.listen();
				EpgServer epg = new EpgServer(new File(dir, "epgserver.json"));
				epg.listen();
				SocialServer social = new SocialServer(new File(dir, "epgserver.json"), new File(dir, "socialserver.json"),
						epg.base);
				social.listen();
				// the SDK sends its client trace and asks for points at the EPG's address
				epg.mount("/ClientTrace/", social);

				for (String name : new String[] {"YYAPI", "API", "WLTAPI", "GBAPI", "TOUPING", "HUAWEI", "REGISTER",
						"IMAGEHOST", "LiveUrl", "VodUrl"}) {
					set(name, app.base);
				}
				set("CHINANETURL", app.base + "/mi.aspx");
				set("PLAYREADY", app.base + "/playready/rightsmanager.asmx");
				for (String name : new String[] {"EPG", "EPGPLAY", "CONFIGDATA", "CPPLAY", "WEIXIN"}) {
					set(name, epg.base);
				}
				set("EDSIP", "127.0.0.1");
				set("EDSPORT", String.valueOf(epg.port()));
				set("SOCIALIP", "127.0.0.1");
				set("SOCIALPORT", String.valueOf(social.port()));
				set("SHUAIPINGIP", "127.0.0.1");
				set("XMPPIP", "127.0.0.1");
				set("FtpUrl", "127.0.0.1");
				ServerSocket free = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
				set("FTPPORT", String.valueOf(free.getLocalPort()));
				free.close();
				System.setProperty(FTP_HOME, ftpHome.getPath());
				System.setProperty("servers.epg", epg.base);
				System.setProperty(STARTED, app.base);
			} catch (Exception e) {
				throw new IllegalStateException("the replacement servers did not start", e);
			}
		}
	}

	private static void set(String setting, String value) {
		if (System.getProperty("launcher." + setting) == null) {
			System.setProperty("launcher." + setting, value);
		}
	}
}
