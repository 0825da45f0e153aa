/*
 * Central table of server endpoints, ports and fixed keys for the launcher. Endpoints are resolved
 * through get, which lets a system property replace the built-in default; the rest are plain
 * literals. Every field is static final and fixed when the class initialises, so copies such as
 * FTPUpload.link hold the values of that moment.
 */
package com.pelvarex.launcher;

public class MyConfiguration {

	// Each server address can be overridden by the Java system property "launcher.<NAME>" (e.g.
	// -Dlauncher.YYAPI=http://127.0.0.1:8090). They are read once, when this class is initialised,
	// so such properties have to be set before anything reads this class.
	private static String get(String name, String value) {
		return System.getProperty("launcher." + name, value);
	}

	/**
	 * The property must parse as a decimal int. Any other value throws NumberFormatException
	 * during class initialisation, and that fails the whole class, not just this field.
	 */
	private static int get(String name, int value) {
		return Integer.parseInt(get(name, String.valueOf(value)));
	}

	public static final String API=get("API", "http://client.example:8089");
	
	public static final String WLTAPI=get("WLTAPI", "http://wlt.example");
	public static final String YYAPI=get("YYAPI", "http://yy.example:8090");
	public static final String GBAPI=get("GBAPI", "http://gb.example:8090");


	/**
	 * Version and update time are literals and cannot be overridden through properties.
	 */
	public static final String VERSION_NAME="1.9.3";
	public static final String UPDATETIME="2016-2-5";
	public static final String HUAWEI=get("HUAWEI", "http://203.0.113.7:8080");
	public static final String CHINANETURL=get("CHINANETURL", "http://203.0.113.99:8088/mi.aspx");
	
	public static final int ISPUBLIC = 0;
	public static final String SHUAIPINGIP=get("SHUAIPINGIP", "203.0.113.36");
	

	
	/**
	 * These values are strings, not ints, so callers compare them with equals.
	 */
	public  static final String DELICACY="93";
	public  static final String LIFE="95";
	public  static final String SPECIALTY="83";
	public  static final String ENTERTAINMENT="97";
	public  static final String TOURISM="85";
	public  static final String SIGN_USER="key:user";
	public static final int PORT = get("PORT", 5222);

	public static final String LiveUrl=get("LiveUrl", "http://live.example");
	public static final String VodUrl=get("VodUrl", "http://vod.example");
	public static final String FtpUrl=get("FtpUrl", "ftp.example");
	public static final int FTPPORT=get("FTPPORT", 21);
	// the operator's EPG (the address the EDS dispatch falls back to), its EDS and XMPP servers
	public static final String EPG=get("EPG", "http://203.0.113.10:33200");
	public static final String EDSIP=get("EDSIP", "203.0.113.20");
	public static final int EDSPORT=get("EDSPORT", 8082);
	public static final String XMPPIP=get("XMPPIP", "203.0.113.10");
	// the SDK's social server; unset (null): as config.xml says
	public static final String SOCIALIP=get("SOCIALIP", null);
	public static final String SOCIALPORT=get("SOCIALPORT", null);
	// EPG host of the play.jsp page and of the video ads
	public static final String EPGPLAY=get("EPGPLAY", "http://203.0.113.4:33200");
	// hosts of GetConfigData and of the CP play URL (VodC5XServiceManager)
	public static final String CONFIGDATA=get("CONFIGDATA", "http://203.0.113.28:39200");
	public static final String CPPLAY=get("CPPLAY", "http://203.0.113.28");
	// password change servlet (LoginService.updatePassword)
	public static final String WEIXIN=get("WEIXIN", "http://203.0.113.20");
	// register / modify-password pages
	public static final String REGISTER=get("REGISTER", "http://203.0.113.10:8088");
	// cast-to-TV report (TouPingApi)
	public static final String TOUPING=get("TOUPING", "http://203.0.113.10:8099");
	public static final String PLAYREADY=get("PLAYREADY", "http://203.0.113.100/playready/rightsmanager.asmx");
	// host of the pictures whose relative paths the app server sends
	public static final String IMAGEHOST=get("IMAGEHOST", "http://media.example:8090");
	/**
	 * From here on, every value is a literal with no property override, so changing one needs a
	 * rebuild.
	 */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String terminusType = "1";
	public static final int clientType = 11;
	public static final String PREFS_SETTING = "Preference_Setting";
	public static final String PREFS_FIRST_START_KEY = "First_Start_App_Key";
	public static final String PREFS_UNIQUE_CODE_KEY = "Unique_code_key";

	public static final String RESULT_DATA_TYPE_ARTICLE="article";
	public static final String RESULT_DATA_TYPE_PIC="pictures";
	public static final String RESULT_DATA_TYPE_VIDEO="vod";
	public static final String RESULT_DATA_TYPE_WEB="link";

	public static final String REQUEST_ERRO_TIPS="网络异常";
}
