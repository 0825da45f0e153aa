package com.pelvarex.launcher;

public class MyConfiguration {

	public static final String API="http://client.example:8089";
	
	public static final String WLTAPI="http://wlt.example";
	public static final String YYAPI="http://yy.example:8090";
	public static final String GBAPI="http://gb.example:8090";


	public static final String VERSION_NAME="1.9.3";
	public static final String UPDATETIME="2016-2-5";
	public static final String HUAWEI="http://203.0.113.7:8080";
	public static final String CHINANETURL="http://203.0.113.99:8088/mi.aspx";
	
	public static final int ISPUBLIC = 0;
	public static final String SHUAIPINGIP="203.0.113.36";
	

	
	public  static final String DELICACY="93";
	public  static final String LIFE="95";
	public  static final String SPECIALTY="83";
	public  static final String ENTERTAINMENT="97";
	public  static final String TOURISM="85";
	public  static final String SIGN_USER="key:user";
	public static final int PORT = 5222;

	public static final String LiveUrl="http://live.example";
	public static final String VodUrl="http://vod.example";
	public static final String FtpUrl="ftp.example";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String terminusType = "1";
	public static final int clientType = 11;
	public static final String PREFS_SETTING = "Preference_Setting";
	public static final String PREFS_FIRST_START_KEY = "First_Start_App_Key";
	public static final String PREFS_UNIQUE_CODE_KEY = "Unique_code_key";

	public static final String RESULT_DATA_TYPE_ARTICLE="article";
	public static final String hRESULT_DATA_TYPE_PIC="pictures";
	public static final String RESULT_DATA_TYPE_VIDEO="vod";
	public static final String RESULT_DATA_TYPE_WEB="link";

	public static final String REQUEST_ERRO_TIPS="网络异常";
}
