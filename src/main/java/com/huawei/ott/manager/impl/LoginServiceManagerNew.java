/*
 * Runs the client's login sequence as a chain of asynchronous requests. Each step builds a
 * RequestMessage, wraps it in a TaskUnitRunnable that names this object as its manager along with
 * the name of a public runback method, and queues it on the task proxy. That runback method later
 * receives the parsed response. The usual path goes from requestLogin (dispatch through EDS, or
 * straight to EPG) to saveLoginResponseData, then authenticate, runbackAuthenticate and
 * sendMessageByCode, then queryProfile and switchProfile, and ends in runbackSwitchProfile. The
 * username, password, terminalType and profileId fields are shared along this chain, so entry
 * methods set them before the first request is queued. Every outcome reaches the UI only as a
 * message code on loginHandler.
 */
package com.huawei.ott.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataPersist.SQLiteUtils;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.facade.entity.account.UserInfo;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Device;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.BusiessLogicManager;
import com.huawei.ott.manager.ExceptionInterface;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.manager.dto.basicbusiness.AuthenticateReqData;
import com.huawei.ott.manager.dto.basicbusiness.AuthenticateRespData;
import com.huawei.ott.manager.dto.basicbusiness.CheckPasswordRespData;
import com.huawei.ott.manager.dto.basicbusiness.LoginRespData;
import com.huawei.ott.manager.dto.basicbusiness.LogoutReq;
import com.huawei.ott.manager.dto.basicbusiness.LogoutResp;
import com.huawei.ott.manager.dto.config.BaseConfig;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.dto.contentquery.QueryFreeContentReq;
import com.huawei.ott.manager.dto.contentquery.QueryFreeContentResp;
import com.huawei.ott.manager.dto.contentquery.QueryProduceZoneReq;
import com.huawei.ott.manager.dto.contentquery.QueryProduceZoneResp;
import com.huawei.ott.manager.dto.devicemanage.GetDeviceListRespData;
import com.huawei.ott.manager.dto.devicemanage.ReplaceDeviceReqData;
import com.huawei.ott.manager.dto.devicemanage.ReplaceDeviceRespData;
import com.huawei.ott.manager.dto.multiprofile.GetGuestInfoResp;
import com.huawei.ott.manager.dto.multiprofile.ModifyProfileRespData;
import com.huawei.ott.manager.dto.multiprofile.QueryProfileReqData;
import com.huawei.ott.manager.dto.multiprofile.QueryProfileRespData;
import com.huawei.ott.manager.dto.multiprofile.SwitchProfileReqData;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryReq;
import com.huawei.ott.manager.dto.multiscreen.PlayListContentQueryResp;
import com.huawei.ott.manager.dto.multiscreen.PlayListQueryResp;
import com.huawei.ott.manager.dto.selfservice.RatingListRespData;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordReq;
import com.huawei.ott.manager.dto.selfservice.UpdatePasswordRes;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitManagerProxy;
import com.huawei.ott.taskService.taskcore.TaskUnitRunnable;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.DownloadApkTaskUnit;
import com.huawei.ott.taskService.taskunit.DownloadUpdateInfoTaskUnit;
import com.huawei.ott.taskService.taskunit.NtpTaskUnit;
import com.huawei.ott.utils.Add3DES;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;
import com.huawei.ott.utils.RequestAddress.Address;
import com.huawei.ott.utils.SaveObjUtil;
import com.huawei.ott.utils.UpdataApp;
import com.huawei.so.OTTCache;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Serves as the business-logic manager that queued tasks report back to, and as the sink for their
 * timeout and system exceptions. The strings passed to setRunbackMethodName match public method
 * names in this class, so renaming a runback method also means changing its string.
 */
public class LoginServiceManagerNew implements BusiessLogicManager, ExceptionInterface{	

	/**
	 * Compared with config.getType() in requestLogin and saveLoginResponseData to pick the EDS
	 * dispatch path.
	 */
	protected final static String EDS = "eds" ;
	
	/**
	 * In EPG mode the configured EDS IP and port serve directly as the EPG address, and no
	 * dispatch response supplies the URL.
	 */
	protected final static String EPG = "epg";
	
	/**
	 * Receives every result code as an empty message, or as what=1 with a time value from
	 * runbackGetNtpTime. The screen that owns it tells the flows apart by those codes.
	 */
	protected Handler loginHandler = null;
	
	protected SQLiteUtils sQLite = null;
	
	protected MyApplication application;
	
	protected String username;
	
	protected String password;
	
	protected TaskUnitManagerProxy proxyManager;
	
	protected RequestAddress requestAddress; 
	
	protected String terminalType;
	
	protected Config config;
	
	/**
	 * Overwritten from config on every requestLogin call. saveLoginResponseData reads it later to
	 * decide where the EPG URL comes from.
	 */
	protected String loginType = "eds";
	
	/**
	 * One entry per playlist-content response, in arrival order. It is rebuilt empty each time
	 * runbackPlayListQuery runs.
	 */
	private ArrayList<ArrayList<MediaInterface>> playlistContents;

	/**
	 * Playlist IDs from the last playlist query. Their count tells runbackRequestPlaylistContent
	 * when every content response has arrived.
	 */
	private ArrayList<String> playlistIDs;

	/**
	 * Set once in the constructor. When true, authenticate, switchProfile and updatePassword build
	 * their URLs from the EPG HTTPS address instead of the plain EPG address.
	 */
	protected boolean isHttpsTranslate = false;
	
	/**
	 * Holds the ID of the profile whose switch request is in flight. runbackSwitchProfile copies
	 * it to the application only when that switch succeeds.
	 */
	protected String profileId;

	/**
	 * Remembers the callback of the latest requestLogin call, so that a timeout on the main EDS
	 * address retries the backup address with the same flow's callback.
	 */
	private String edsRunbackMethodName = RUNBACK_METHOD_SPLASH;
	
	/**
	 * Compared with the trimmed guest-login config value in isSupportGuest.
	 */
	private final static String TRUE = "1";
	/**
	 * Profile type value that marks the main (admin) profile in runbackQueryProfile.
	 */
	private final static String ADMIN = "0";
	/**
	 * Passed as the query type on the success path, so that all profiles of the subscriber are
	 * returned.
	 */
	private final static String ALL_PROFILES = "1";
	/**
	 * Attached as the pid of a main-address EDS request. The exception callbacks compare against
	 * it to decide whether a backup retry is still possible.
	 */
	private final static String EDS_MAIN = "0";
	/**
	 * Pid of a backup-address EDS request. It happens to share the value "1" with ALL_PROFILES,
	 * but the two are compared in unrelated places.
	 */
	private final static String EDS_BACKUP = ALL_PROFILES;

	//登录成功
	protected final static String SUCCESS_LOGIN = "0";
	//用户不存在
	protected final static String NO_USER = "0x04010004";
	//密码错误
	protected final static String WRONG_PASSWORD = "0x02010201";
	//ADSL拨接失败
	protected final static String ADSL_NO_PASS = "0x02010204";
	//MAC 地址被占用
	protected final static String MAC_USED = "0x02010203";
	//用户ID与终端ID不匹配
	protected final static String USERID_NO_EQUAL_TERMINALID = "0x02010202";
	//用户暂停
	protected final static String USER_PAUSE = "0x02010002";
	//系统异常
	protected final static String SYSTEM_ERROR = "0x07010001";
	//终端已达上限
	protected final static String USER_FULL = "0x02010010";
	//系统繁忙
	protected final static String SYSTEM_BUSY = "0x07999999";
	//设备校验失败
	protected final static String DEVICE_INVALIDATE_FAIL = "0x05200008";
	//终端ID异常
	protected final static String TERMINALID_WRONG = "0x02010206";
	/**
	 * Same value as the switch-profile return code that runbackSwitchProfile maps to handler
	 * message -1.
	 */
	protected final static String INCORRECT_PIN = "5";
	protected final static String CA_EXCEPTION = "0X05200008"; // CA异常

	// 请求returncode
	//注销成功
	protected final static String LOG_OUT_SUCCESS = "0";
	//非法参数
	protected final static String ILLEGAL_ARG = "1";
	//系统异常
	protected final static String SYSTEM_EXCEPTION = "2";
	//修改家长PIN成功
	protected final static String PIN_SUCCESS = "0";
	//注销失败
	protected final static String LOG_OUT_FAIL = "1";
	//替换成功
	protected final static String REPLACE_DEVICE_SUCCESS = "0";
	//修改密码返回码
	protected static final String UPDATE_PASS_SUCCESS = "0";//成功
	/**
	 * Compared after runbackUpdatePassword converts the decimal return code to the "0x0" hex form,
	 * and mapped to handler message -121.
	 */
	protected static final String UPDATE_PASS_FAIL_PASS = "0x05200003";//密码验证失败
	/**
	 * Any update-password code other than success or UPDATE_PASS_FAIL_PASS ends in message -122,
	 * whichever code it is.
	 */
	protected static final String UPDATE_PASS_FAIL_SYSTEM = "0x05300000";//系统错误

	/**
	 * The callback names below are passed to requestLogin. Each one picks what happens after EDS
	 * dispatch: authenticate directly, try a saved account, or fall back to a guest.
	 */
	private final static String RUNBACK_METHOD_STARTUP_FOR_MOBILY = "runbackRequestLoginStartup4Mobily";
	
	private final static String RUNBACK_METHOD_LOGIN_FOR_MOBILY = "runbackRequestLogin4Mobily";
	
	private final static String RUNBACK_METHOD_SPLASH = "runbackRequestLoginInSplash";

	private final static String RUNBACK_METHOD_LOGIN_GUEST = "runbackRequestLoginInLoginGuest";

	private final static String RUNBACK_METHOD_LOGIN = "runbackRequestLoginInLogin";

	
	public LoginServiceManagerNew(Handler loginHandler)
    {
        LogUtil.log(LogUtil.DEBUG," init LoginServiceManager. <初始化LoginServiceManager。>");//初始化日志：
        //初始化任务请求创建者、异步请求对象池和任务线程对象池
        init_manager();
        this.loginHandler = loginHandler;
		// config is assigned only in init_manager, so this line has to follow that call. Only the
		// value "0" turns HTTPS addressing on.
		isHttpsTranslate = config.getIssafetranlate().equals("0");
    }

	@Override
	public void init_manager()
    {
		// Fetches the shared singletons that every request method below depends on.
		sQLite = SQLiteUtils.GetInstance();
        proxyManager = TaskUnitServiceManager.getTaskUnitManager();
        // Queued task units run only once this loop has started. Without it, every addTaskUnit
        // call would queue work that never runs.
        proxyManager.startTaskUnitLoopAndExecuting();//启动循环线程并运行
        requestAddress = RequestAddress.getInstance();
        application = MyApplication.getContext();
    	// Loaded once. Later changes to the config singleton are seen only if getConfig returns
    	// the same mutable object.
    	config = ConfigDataUtil.getInstance().getConfig();
    }

	@Override
    public void release_manager()
    {
    	// After this, any request method would dereference a null proxyManager or requestAddress,
    	// so init_manager must run again before the next login.
    	sQLite = null;
    	proxyManager = null ;
    	requestAddress = null ;
    }

    /**
     * 业务第一次登录使用
     * 请求eds服务器成功后，保存返回信息，判定是否是匿名用户，在进行鉴权
     */
    public void login4Mobily(String terminalType)
    {
    	// Starts the mobile startup flow. EDS dispatch is followed by either a saved auto-login
    	// account or the configured guest account.
    	this.terminalType = terminalType;
    	requestLogin(false, RUNBACK_METHOD_STARTUP_FOR_MOBILY);
    }

    public void runbackRequestLoginStartup4Mobily(ResponseEntity respData)
    {
		LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");
		LoginRespData loginResp = (LoginRespData) respData;
		saveLoginResponseData(loginResp);
		// existAutoLoginAccount also loads the saved username and password into the fields that
		// authenticate reads. The guest branch overwrites them with the guest credentials from
		// config.
		if (existAutoLoginAccount()) {
			authenticate(application.getEncryptionType());
			application.setGuestLogin(false);
		} else {
			username = config.getGuestConfig().getName();
			password = config.getGuestConfig().getPassword();
			application.setGuestLogin(true);
			authenticate(application.getEncryptionType());
		}
    }

    /**
     * 登录
     * @param userName
     * @param password
     * @param terminalType
     */
	public void login4Mobily(String userName, String password,
			String terminalType) {
    	// Explicit mobile login. The credentials are stored before dispatch because the callback
    	// authenticates with these fields.
    	this.terminalType = terminalType;
    	this.username = userName;
    	this.password = password;
    	requestLogin(false, RUNBACK_METHOD_LOGIN_FOR_MOBILY);
	}

	public void runbackRequestLogin4Mobily(ResponseEntity respData) {
		LoginRespData loginResp = (LoginRespData) respData;
		saveLoginResponseData(loginResp);
		// Clears the guest flag, because runbackQueryProfile later reads it to choose between the
		// guest and normal profile paths.
		application.setGuestLogin(false);
		authenticate(application.getEncryptionType());
	}

    /**
     * 游客登录
     */
    public void guestLogin4Mobily(String terminalType) {
        // Skips EDS dispatch, so it relies on the encryption type, token and EPG URLs saved by an
        // earlier dispatch.
        this.terminalType = terminalType;
        username = config.getGuestConfig().getName();
        password = config.getGuestConfig().getPassword();
        application.setGuestLogin(true);
        authenticate(application.getEncryptionType());
    }
    
    public void guestLogin4Mobily(String terminalType, String username, String password) {
        this.terminalType = terminalType;
        this.username = username;
        this.password = password;
        // Same as the previous overload, except the caller supplies the guest credentials instead
        // of config.
        application.setGuestLogin(true);
        authenticate(application.getEncryptionType());
    }

    public void login(String terminalType)
    {
    	LogUtil.log(LogUtil.DEBUG, "into loginInSplash().........");
		// Splash-screen entry. The callback only authenticates automatically when the guest path
		// applies.
		this.terminalType = terminalType;
		application.setCurrentDeviceType(terminalType);
		requestLogin(false, RUNBACK_METHOD_SPLASH);
    }

    public void login(String name, String password, String terminalType)
    {
    	// Also used by runbackReplaceDevice to log in again after a device swap, which is why the
    	// fields are reset from the arguments each time.
    	username = name;
    	this.password = password;
    	this.terminalType = terminalType;
    	application.setCurrentDeviceType(terminalType);
    	application.setGuestLogin(false);
    	requestLogin(false, RUNBACK_METHOD_LOGIN);
    }

    /**
     * 游客登录
     */
    public void guestLogin(String terminalType)
    {
    	this.terminalType = terminalType;
    	application.setGuestLogin(true);
    	// A null EPG URL means no dispatch has happened yet, so EDS is asked first, and its
    	// callback then fetches guest info. An empty URL queues nothing and sends no handler
    	// message.
    	String epgUrl = application.getEpgUrl();//主账号获取内容地址
		if (epgUrl == null)//epgUrl 等于空时，请求EDS
			requestLogin(false, RUNBACK_METHOD_LOGIN_GUEST);
		else {
			if (!epgUrl.equals(""))
				getGuestInfo();
		}
    }

    //使用Profile登录
    public void profileLogin(String profileName, String profilePassword){
    	// The profile password goes through getPinPass before switching, and profileName is used
    	// as the profile ID. The automatic path in runbackQueryProfile passes the server's stored
    	// password unchanged instead.
    	String pinPassword = Add3DES.getPinPass(profilePassword);
    	switchProfile(profileName, pinPassword);
    }

    /**
     * 主策略请求
     * param isBackupUrl：是否使用备用地址
     * param runbackMethodName:回调函数名
     */
	protected void requestLogin(boolean isBackupUrl, String runbackMethodName) {
    	// address and pid stay null unless the configured type is EPG or EDS. In that case the
    	// message is still queued with a null URL.
    	String url = null;
    	RequestAddress.Address address = null;
    	String pid = null;
		// Every request gets its own task unit. The manager is set so the task can call back into
		// this object.
		TaskUnitRunnable eds_TaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		eds_TaskUnit.setBusiessLogicManager(this);
		// Re-read on every call, so a backup retry follows any change to the configured type.
		loginType = config.getType();
		BaseConfig baseConfig = config.getBaseConfig();
		StringBuilder edsUrlBuilder = new StringBuilder("http://");
		// EPG mode always uses the main IP and port and attaches no pid. isBackupUrl is ignored
		// here.
		if (EPG.equals(loginType)) {//获取登录地址
			address = RequestAddress.Address.LOGIN_EPG;
			edsUrlBuilder = edsUrlBuilder.append(baseConfig.getEdsIP().trim())
					.append(":").append(baseConfig.getEdsPort().trim());
			url = edsUrlBuilder.append(
					RequestAddress.getInstance().getAddress(address))
					.toString();
		} else if (EDS.equals(loginType)) {
			// The backup address is tagged with pid "1", so a second failure is reported instead
			// of retried again.
			if (isBackupUrl) {
				edsUrlBuilder = edsUrlBuilder
						.append(baseConfig.getEdsSecIP().trim()).append(":")
						.append(baseConfig.getEdsSecPort().trim());
				pid = EDS_BACKUP;
			} else {
				edsUrlBuilder = edsUrlBuilder
						.append(baseConfig.getEdsIP().trim()).append(":")
						.append(baseConfig.getEdsPort().trim());
				pid = EDS_MAIN;
			}
			address = RequestAddress.Address.EDS;
			url = edsUrlBuilder.append(
					RequestAddress.getInstance().getAddress(address))
					.toString();
		}
		// The address and pid travel with the request so the exception callbacks can tell a
		// main-address EDS failure from a backup one.
		RequestMessage message = envelopeRequestMsg(url,
				LoginRespData.class, 1, null, address, pid); // 生成对应的请求实
		eds_TaskUnit.setRequestMessage(message);
		eds_TaskUnit.setRunbackMethodName(runbackMethodName);
		// Kept for runbackTimeoutException. For example, if the main EDS times out during
		// login(name, pwd, type), the retry calls requestLogin(true,
		// "runbackRequestLoginInLogin"). If that backup also times out, the handler gets -101.
		edsRunbackMethodName = runbackMethodName;
		try {
			LogUtil.log(LogUtil.DEBUG,"add EDS dispatch thread，<添加EDS调度线程>" + url);
			// Queuing failures are only logged, and no handler message is sent, so the caller gets
			// no result for this attempt.
			proxyManager.addTaskUnit(eds_TaskUnit);
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR, "add eds thread error " + e.toString());
		}
	}

    /**
     * 单点登录回调函数
     *
     * @param respData
     */
    public void runbackRequestLoginInSplash(ResponseEntity respData) {
		// Splash dispatch callback. It stores the EPG settings first because the guest request
		// builds its URL from them.
		LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");
		LoginRespData loginResp = (LoginRespData) respData;
		saveLoginResponseData(loginResp);
		// When a saved auto-login account exists, message 900 is sent without authenticating here,
		// even though existAutoLoginAccount has already loaded its credentials. The same message
		// goes out when guest login is not configured.
		if (existAutoLoginAccount()) //判断是否存在自动登录账号，如果不存在，跳转登陆界面
			loginHandler.sendEmptyMessage(900);
		else if (isSupportGuest()) {
			//common后套且UserInfo表不存在自动登录，进行自动游客登陆
			getGuestInfo();//向服务器请求游客信息
			// The guest flag is set after the guest request is queued. runbackQueryProfile reads
			// it only after authentication completes.
			application.setGuestLogin(true);
		} else {//常规后套UserInfo不存在自动登录（配置不支持自动登录）
			loginHandler.sendEmptyMessage(900);
		}
	}

	public void runbackRequestLoginInLoginGuest(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");
		LoginRespData loginResp = (LoginRespData) respData;
		// Guest flow after dispatch: the guest credentials come from the server, not from config.
		saveLoginResponseData(loginResp);
		getGuestInfo();
	}

	/**
	 * 普通登录时eds调度回调函数
	 *
	 * @param respData
	 */
	public void runbackRequestLoginInLogin(ResponseEntity respData) {
		LogUtil.log(LogUtil.DEBUG, "EDS dispatch success，服务器调度成功.");
		LoginRespData loginResp = (LoginRespData) respData;
		// Normal login: username and password were set by login(...) before dispatch.
		saveLoginResponseData(loginResp);
		authenticate(application.getEncryptionType());
	}

	private void saveLoginResponseData(LoginRespData loginResp) {
		String epgUrl;
		// In EPG mode the configured EDS address itself is the EPG base URL. In EDS mode the
		// dispatch response supplies it.
		if (EPG.equals(loginType)) {
			epgUrl = "http://"
					+ config.getBaseConfig().getEdsIP().trim()
					+ ":"
					+ config.getBaseConfig().getEdsPort().trim();
		}  else {
			epgUrl = loginResp.getStrEpgurl();
		}
		// The encryption type and token are read by generateAuthenticator. A response without them
		// leads the mobile and login flows into the same hex-only path that guests use.
		application.setEncryptionType(loginResp.getStrEncryptiontype());
		application.setEnctytoken(loginResp.getStrEnctytoken());//设置服务器返回的enctytoken
		application.setEpgHttpsUrl(loginResp.getmEpghttpsurl());
		application.setEpgUrl(epgUrl);
		application.setRootCerAddr(loginResp.getmRootCerAddr());
		LogUtil.log(LogUtil.DEBUG, "EncryptionType : "
						+ loginResp.getStrEncryptiontype()
						+ "Enctytoken : " + loginResp.getStrEnctytoken()
						+ "EpgHttpsUrl : "
						+ loginResp.getmEpghttpsurl() + "EpgUrl : "
						+ loginResp.getStrEpgurl() + "RootCerAddr : "
						+ loginResp.getmRootCerAddr());
	}

	/**
	 * 异步请求游客信息
	 */
    private void getGuestInfo()
    {
    	// Requires a non-null EPG URL, so it is only reached after a dispatch response or after
    	// guestLogin has found the URL already set.
    	LogUtil.log(LogUtil.DEBUG, "begin to dispatch a guest thread. <开始游客任务线程调度。>");
        Address address = RequestAddress.Address.GET_GUESTINFO;
        String url = application.getEpgUrl().concat(RequestAddress.getInstance().getAddress(address));
        RequestMessage reqMsg = envelopeRequestMsg(url, GetGuestInfoResp.class, 0, null, address,null);
        TaskUnitRunnable getGuestUserInfoTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        getGuestUserInfoTask.setBusiessLogicManager(this);
        getGuestUserInfoTask.setRequestMessage(reqMsg);
        // Named to match runbackGetGuestInfo below.
        getGuestUserInfoTask.setRunbackMethodName("runbackGetGuestInfo");//设置游客信息的回调函数
        try {
            proxyManager.addTaskUnit(getGuestUserInfoTask);
        } catch (Exception e) {
            LogUtil.log(LogUtil.ERROR, "add guest thread error. <增加游客任务线程失败。> " + e.toString());
        }
    }
    
    public void runbackGetGuestInfo(ResponseEntity respData)
    {
        LogUtil.log(LogUtil.DEBUG, "Guest info is already back. <游客信息已经返回。>");
        GetGuestInfoResp guestUserInfoResponse = (GetGuestInfoResp) respData;
        // Replaces the username and password fields with the server's guest identity before
        // authenticating.
        username = guestUserInfoResponse.getmStrSubScriberId();
        password = guestUserInfoResponse.getmPassWord();
        // Passing null forces the plain hex authenticator, whatever encryption type dispatch
        // returned.
        authenticate(null);
    }
    
    /**
     * 异步请求认证信息
     * 设置账号、密码、服务器调度获得的密钥
     * param encryptionType：加密类型
     */
    private void authenticate(String encryptionType)
    {
    	// Reads the username, password and terminalType fields, so every entry point must set them
    	// before this runs.
    	LogUtil.log(LogUtil.DEBUG, "Begin to dispatch an authenticate thread. <开始调度认证请求。>");
    	String authenticator = generateAuthenticator(encryptionType, username, password);
    	LogUtil.log(LogUtil.DEBUG, "Authenticator------>" + authenticator);
    	// A null or empty authenticator queues nothing and sends no handler message.
    	if (authenticator != null && !"".equalsIgnoreCase(authenticator)){
    		String address = RequestAddress.getInstance().getAddress(
			RequestAddress.Address.EPG);
	    	if(application == null)
	    		System.out.println("application null");
	    	if(application.getEpgHttpsUrl() == null)
	    		System.out.println("EpgHttpsUrl null");
	    	String url;
	    	// The HTTPS choice comes from config, and the URL that EDS dispatch returned is used
	    	// as given.
	    	if(isHttpsTranslate){
	    		url = application.getEpgHttpsUrl().concat(address);
	    	}else {
	    		url = application.getEpgUrl().concat(address); //获取认证URL作为认证服务器地址
			}
    		String utcEnable = config.getUtcEnable();
    		// The request body carries the username, the local MAC without colons, the terminal
    		// type, the authenticator and the UTC flag from config.
    		String message = new AuthenticateReqData().envelopSelf(
					username, getLocalMacAddress(), terminalType, authenticator,utcEnable);//用户名、选取的网卡类型、加密verystring
			LogUtil.log(LogUtil.DEBUG, "Authenticate request url: <认证请求URL:> " + url);
			// Unlike requestLogin, no address or pid is attached to this request.
			RequestMessage reqMsg = envelopeRequestMsg(url, AuthenticateRespData.class, 0, message);
			TaskUnitRunnable authenticateTaskUnit = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
			authenticateTaskUnit.setBusiessLogicManager(this);
			authenticateTaskUnit.setRequestMessage(reqMsg);
			authenticateTaskUnit.setRunbackMethodName("runbackAuthenticate");
			try {
				proxyManager.addTaskUnit(authenticateTaskUnit);
			} catch (Exception e) {
				LogUtil.log(LogUtil.ERROR, "add an authenticate thread error. <增加认证任务线程失败。> " + e.toString());
			}
    	}
    }

	/**
	 * Builds the credential proof sent to EPG. With no encryption type it is just the password
	 * bytes in hex. Otherwise the key is derived from the type and the password, and a "$"-joined
	 * string is 3DES-encrypted and hex-encoded.
	 */
	private String generateAuthenticator(String encryptionType, String username, String password) {
		LogUtil.log(LogUtil.DEBUG, "username======" + username);
		String s;
		Add3DES add3des = new Add3DES();
		if (encryptionType == null) {//common后套没有加密系统进入此分支
			s = Add3DES.to0HexString(password.getBytes());
		} else {
			byte[] keybyte = add3des.getKey(encryptionType, password);
			LogUtil.log(LogUtil.DEBUG, "enctytoken-------->" + application.getEnctytoken());

			// The plaintext has fixed field order: random, enctytoken, username, MAC, IP, MAC,
			// "Reserved", "CTC". For user "u1" it reads
			// "<random>$<token>$u1$<mac>$<ip>$<mac>$Reserved$CTC". A null IP is appended by
			// StringBuilder as the text "null".
			String data = new StringBuilder(String.valueOf(add3des.getRandaom())).
					append("$").append(application.getEnctytoken()).append("$")
					.append(username).append("$").append(getLocalMacAddress())
					.append("$").append(getLocalIpAddress()).append("$").
					append(getLocalMacAddress()).append("$").append("Reserved")
					.append("$").append("CTC").toString();
			LogUtil.log(LogUtil.DEBUG, "data-------->" + data);
			byte[] desResult = add3des.encrypt3DESMode(keybyte, data.getBytes());
			s = Add3DES.to0HexString(desResult);
		}
		return s;
	}

	/**
     * 异步请求认证信息的回调函数
     * 将返回信息对象保存到项目文件中
     * param respData：认证请求的响应消息
     */
    public void runbackAuthenticate(ResponseEntity respData)
    {
		AuthenticateRespData responseData = (AuthenticateRespData) respData;
		if (responseData != null) { //如果服务器返回验证信息
			// Persisted under the key "AuthenticateRespData". getUpdateUrl and getDownloadUrl read
			// it back for the upgrade domain.
			SaveObjUtil.saveObject("AuthenticateRespData", responseData);
		}
		// Later EPG requests depend on this session ID.
		application.setSessonID(responseData.getStrSessionid());
		LogUtil.log(LogUtil.DEBUG, "服务器返回的sessionid:" + responseData.getStrSessionid());
		String responseCode = responseData.getStrRetcode();
		LogUtil.log(LogUtil.DEBUG, "认证完毕并已经返回..............." + responseCode);
		// A null return code sends nothing to the handler, so the caller gets no result for this
		// login.
		if(responseCode != null)
		{
			sendMessageByCode(responseCode);
		}
	}

	private void sendMessageByCode(String responseCode)
    {
    	String s;
        // Any code other than "0" must be a decimal number, because parseLong throws
        // NumberFormatException otherwise.
        if (responseCode.equals("0"))
        {
        	s = "0";
        } else
        {
            // Turns the decimal code into the "0x0"-prefixed hex form used by the constants. For
            // example, 67174404 becomes toHexString "4010004", which gives "0x04010004", equal to
            // NO_USER. Only codes below 0x10000000 can match, because the prefix adds a fixed
            // leading zero.
            s = "0x0" + Long.toHexString(Long.parseLong(responseCode));
        }
        LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回码" + s);
//    	登陆成功
        if (s.equals("0"))
        {
                LogUtil.log(LogUtil.DEBUG, "Login success...................haha!!!!");
                // On success, the username is stored as the current user and as last_login_account
                // in CACHE_OBJ. existAutoLoginAccount looks for that key on the next start.
                application.setCurrentUserName(username);
                SharedPreferences shareLogin = MyApplication.getContext().getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
                Editor edit = shareLogin.edit();
                edit.putString("last_login_account", username);
                edit.commit();
                // 901 tells the UI that authentication passed. Profile selection continues in the
                // background and ends with 902 or an error code.
                loginHandler.sendEmptyMessage(901);
                ratingList();
                // All profiles are requested, and runbackQueryProfile then picks one and switches
                // to it.
                queryProfile(ALL_PROFILES);
        }
//        用户不存在
         else if (s.equals(NO_USER))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回无此用户...............");
            // Every failure branch clears the native cache before notifying the handler, so
            // nothing from a failed session is left behind.
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x1);
        }
//        密码错误
         else if (s.equals(WRONG_PASSWORD))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回密码错误...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x2);
        }
//        ADSL拨接失败
         else if (s.equals(ADSL_NO_PASS))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回ADSL失败...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x3);
        }
//        MAC地址被占用
         else if (s.equals(MAC_USED))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回MAC地址被占用...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x4);
        }
       // 用户ID和终端ID不匹配
         else if (s.equals(USERID_NO_EQUAL_TERMINALID))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回UserId和终端ID不匹配...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x5);
        }
      // 终端ID异常
         else if (s.equals(TERMINALID_WRONG))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回终端ID错误...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(66);
        }
         else if (s.equals(USER_PAUSE))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回用户暂停...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x7);
        }
         else if (s.equals(SYSTEM_ERROR))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回系统异常...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0x8);
        }
         
        else if (s.equals(USER_FULL))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回绑定用户已达上限...............");
            OTTCache.native_do_clean_cache();
            // Instead of reporting the error, the first bound device is replaced with this one,
            // and login then runs again through runbackReplaceDevice.
            getDeviceList();
        }
         else if (s.equals(SYSTEM_BUSY))
        {
        	LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回系统繁忙...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0xa);
        }
         else if (s.equals(DEVICE_INVALIDATE_FAIL))
        {
            LogUtil.log(LogUtil.DEBUG, "EPG服务器请求返回设备校验失败...............");
            OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0xb);
        } 
        else
        {
        	// Unknown codes share message 0xa with SYSTEM_BUSY, so the UI cannot tell them apart.
        	OTTCache.native_do_clean_cache();
            loginHandler.sendEmptyMessage(0xa);
        }
    }

    /**
     * 查询产地
     */
	private void queryProduceZone() {
		// Only reached after a successful profile switch. Its results are stored in preferences
		// for later lookups.
		QueryProduceZoneReq mQueryProduceZoneReq = new QueryProduceZoneReq();
		String url = application.getEpgUrl().concat(
				RequestAddress.getInstance().getAddress(Address.QUERY_PRODUCE_ZONE));
		RequestMessage reqMsg = envelopeRequestMsg(url,
				QueryProduceZoneResp.class, 1,
				mQueryProduceZoneReq.envelopSelf());
		TaskUnitRunnable produceZoneTask = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		produceZoneTask.setBusiessLogicManager(this);
		produceZoneTask.setRequestMessage(reqMsg);
		produceZoneTask.setRunbackMethodName("runbackQueryProduceZone");
		try {
			proxyManager.addTaskUnit(produceZoneTask);
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR,
					"add an query produce zone thread error. <增加查询影片产地任务线程失败。> "
							+ e.toString());
		}
	}

    /**
     * 获取设备列表
     */
	private void getDeviceList() {
		// 用户名需转义后再放入XML报文
		String userId = username == null ? null : TextUtils.htmlEncode(username);
		// The user ID is HTML-escaped just above, so a name containing "<" or "&" does not break
		// this hand-built XML. A null username becomes the text "null".
		String deviceReqMsg = "<GetDeviceReq><userid>" + userId
				+ "</userid></GetDeviceReq>";
		String url = application.getEpgUrl().concat(
				RequestAddress.getInstance()
						.getAddress(Address.GET_DEVICES));
		RequestMessage reqMsg = envelopeRequestMsg(url,
				GetDeviceListRespData.class, 0, deviceReqMsg);
		TaskUnitRunnable deviceTask = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		deviceTask.setBusiessLogicManager(this);
		deviceTask.setRequestMessage(reqMsg);
		deviceTask.setRunbackMethodName("runbackGetDeviceList");
		try {
			proxyManager.addTaskUnit(deviceTask);
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR,
					"add an getDeviceList thread error. <增加获取设备列表任务线程失败。> "
							+ e.toString());
		}
	}
    
    /**
     * Follow-up to USER_FULL. A null or empty device list ends the flow silently.
     */
    public void runbackGetDeviceList(ResponseEntity respData) {
		GetDeviceListRespData deviceResp = (GetDeviceListRespData) respData;
		LogUtil.log(LogUtil.DEBUG, "获取设备已经返回...............");
		ArrayList<Device> devices = deviceResp.getmArrDeviceList();
		if (devices != null && devices.size() > 0) {
			// Always replaces the first device the server lists.
			replaceDevice(devices.get(0));
		}
	}
    
	private void replaceDevice(Device device) {
		LogUtil.log(LogUtil.DEBUG, "开始替换设备...............");
		ReplaceDeviceReqData replaceData = new ReplaceDeviceReqData();
		replaceData.setmStrUserid(username);
		replaceData.setmStrOrgDeviceId(device.getmStrDeviceId());
		// The new device ID is the local MAC with its colons removed, the same value authenticate
		// sends.
		replaceData.setmStrDestDeviceId(getLocalMacAddress());
		LogUtil.log(LogUtil.DEBUG,
				"替换报文---------->" + replaceData.envelopSelf());
		String url = application.getEpgUrl().concat(
				RequestAddress.getInstance().getAddress(
						Address.REPLACE_DEVICE));
		RequestMessage qMessage = envelopeRequestMsg(url,
				ReplaceDeviceRespData.class, 0, replaceData.envelopSelf());
		TaskUnitRunnable replaceTaskUnit = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		replaceTaskUnit.setBusiessLogicManager(this);
		replaceTaskUnit.setRequestMessage(qMessage);
		replaceTaskUnit.setRunbackMethodName("runbackReplaceDevice");
		try {
			proxyManager.addTaskUnit(replaceTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	public void runbackReplaceDevice(ResponseEntity respData) {
		ReplaceDeviceRespData replaceResponseData = (ReplaceDeviceRespData) respData;
		if (replaceResponseData != null) {
			String replace_code = replaceResponseData.getmStrRetcode();
			LogUtil.log(LogUtil.DEBUG, "替换设备返回结果------->" + replaceResponseData.getmStrRetcode());
			if (REPLACE_DEVICE_SUCCESS.equals(replace_code)) {
				LogUtil.log(LogUtil.DEBUG, "设备替换成功后开始重新登陆...............");
				// Login restarts from EDS dispatch with the stored credentials. This resets the
				// guest flag to false and uses the normal login callback.
				login(username, password, terminalType);
			} else {
				// 0x16 is also the code sent for switch-profile return code "2".
				loginHandler.sendEmptyMessage(0x16);
			}
		}
	}
	
    /**
     * Stores each production zone under VOD_COUNTRY0, VOD_COUNTRY1 and so on in the
     * "channelVersion" preferences.
     */
    public void runbackQueryProduceZone(ResponseEntity respData)
    {
        QueryProduceZoneResp mQueryProduceZoneResp = (QueryProduceZoneResp) respData;
        if (mQueryProduceZoneResp != null)
        {
        	String produceZoneStr = mQueryProduceZoneResp.getmResult();
        	LogUtil.log(LogUtil.DEBUG, "produceZoneStr======="+produceZoneStr);
			// Entries are separated by commas. A comma inside a name arrives as " &amp; " and is
			// restored after the split. For example, "A,B &amp; C" stores "A" under VOD_COUNTRY0
			// and "B,C" under VOD_COUNTRY1.
			String[] produceZoneArr = produceZoneStr.split(",");
			SharedPreferences mVersion = MyApplication.getContext()
					.getSharedPreferences("channelVersion", 0);
			for (int i = 0; i < produceZoneArr.length; i++) {
				String produceZone = produceZoneArr[i].replace(" &amp; ", ",");
				// Keys left from an earlier, longer list are not removed. Each key is committed
				// separately.
				mVersion.edit().putString("VOD_COUNTRY" + i, produceZone).commit();
			}
        }
    }

	/**
	 * 查询分级列表
	 */
	protected void ratingList() {
		// Queued on login success, alongside queryProfile.
		String url = application.getEpgUrl().concat(
				requestAddress.getAddress(Address.RATING_LIST));
		RequestMessage reqMsg = envelopeRequestMsg(url,
				RatingListRespData.class, 1, null);
		TaskUnitRunnable ratingListTask = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		ratingListTask.setBusiessLogicManager(this);
		ratingListTask.setRequestMessage(reqMsg);
		ratingListTask.setRunbackMethodName("runbackRatingList");
		try {
			proxyManager.addTaskUnit(ratingListTask);
		} catch (Exception e) {
			LogUtil.log(LogUtil.ERROR,
					"requestRatingList error : " + e.toString());
		}
	}

    /**
     * 返回查询分级数据
     *
     * @param respData
     */
    public void runbackRatingList(ResponseEntity respData)
    {
        RatingListRespData ratingListData = (RatingListRespData) respData;
        SharedPreferences ratingPreferences = MyApplication.getContext()
                .getSharedPreferences("ratinglist", 0);
        // A missing response or ID list leaves the stored ratings unchanged.
        if (ratingListData == null || ratingListData.getmStrIdlist() == null)
            return;
        String[] ids = ratingListData.getmStrIdlist().split(",");
        // IDs and names are paired by index, for example "1,2" with "G,PG" stores 1 to G and 2 to
        // PG. The name list needs at least as many entries as the ID list, or the loop goes out of
        // bounds.
        String[] names = ratingListData.getmStrNamelist().split(",");
        for (int i = 0; i < ids.length; i++)
        {
            ratingPreferences.edit().putString(ids[i], names[i]).commit();
        }
    }

    /**
     * 查询Profile
     */
    protected void queryProfile(String type)
    {
    	// Called with ALL_PROFILES after authentication succeeds.
    	LogUtil.log(LogUtil.DEBUG, "EPG服务器请求查询profile...............");
        QueryProfileReqData reqData = new QueryProfileReqData();
        reqData.setStrType(type);
        LogUtil.log(LogUtil.DEBUG,
                "查询profile报文----->" + reqData.envelopSelf());
        String url = application.getEpgUrl().concat(
                requestAddress.getAddress(Address.QUERY_PROFILE));
        RequestMessage reqMsg = envelopeRequestMsg(url,
                QueryProfileRespData.class, 0, reqData.envelopSelf());
        TaskUnitRunnable queryProfileTask = TaskUnitCreator
                .createTaskUnit(TaskUnitRunnable.class);
        queryProfileTask.setBusiessLogicManager(this);
        queryProfileTask.setRequestMessage(reqMsg);
        queryProfileTask.setRunbackMethodName("runbackQueryProfile");
        try
        {
            proxyManager.addTaskUnit(queryProfileTask);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void runbackQueryProfile(ResponseEntity respData)
    {
        QueryProfileRespData reponseData = (QueryProfileRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "查询profile已经返回...............");
        ArrayList<ProfileInfo> profileList = reponseData.getmArrProfileList();
        LogUtil.log(LogUtil.DEBUG,
                "reponseData ====subscriberid==" + reponseData.getmStrSubscriberId() + "====profileList===="
                        + reponseData.getmArrProfileList());
        // An empty or missing profile list stops the flow with message 0xF, and no switch happens.
        if (profileList == null || profileList.size() == 0)
        {
        	LogUtil.log(LogUtil.DEBUG, "");
        	loginHandler.sendEmptyMessage(0xF);
            return;
        }
        LogUtil.log(LogUtil.DEBUG, "profileList.size ===" + profileList.size());
        // A guest switches to the first admin profile. It skips the local profile table and
        // setProfileType, and if no admin profile exists nothing is sent.
        if (application.isGuestLogin())
        {
            for(ProfileInfo profile : profileList)
            {
                if (profile.getmStrProfiletype().equals(ADMIN))
                {
                    String uid = profile.getmStrId();
                    String password = profile.getmStrPassword();
                    switchProfile(uid, password);
                    return;
                }
            }
            return;
        }
		SQLiteUtils mSQLite = sQLite;
		// The stored profiles are replaced with this list, tagged with the logged-in username.
		mSQLite.deleteAllProfile(MyApplication.getContext());
		mSQLite.insertProfile(MyApplication.getContext(), profileList, username);
		//选择profile，登陆
		if(profileList.size() == 1){ 
			ProfileInfo profile = profileList.get(0);
			if (profile.getmStrProfiletype().equals(ADMIN)) {
				String uid = profile.getmStrId(); 
				String password = profile.getmStrPassword();
				switchProfile(uid, password);
				application.setProfileType(ADMIN);
			} else {
				switchProfile(profile.getmStrId(), profile.getmStrPassword());
				application.setProfileType(profile.getmStrProfiletype());
			}
		}else { //多个profile
			SharedPreferences sharePerference = MyApplication.getContext().getSharedPreferences("CACHE_OBJ", 0);
			// A saved default_profile_id in CACHE_OBJ takes priority. Without a match, the first
			// admin profile is used. If neither exists, no switch is queued and no message is
			// sent.
			String defaultProfileID = sharePerference.getString("default_profile_id", "");
			if(defaultProfileID.length() != 0){ //存在默认profileid
				for (ProfileInfo profile : profileList) { 
					if (profile.getmStrId().equals(defaultProfileID)) {
						String uid = defaultProfileID;
						String password = profile.getmStrPassword();
						switchProfile(uid, password);
						// The profile type is recorded before the switch response arrives, so it
						// is set even if the switch later fails.
						application.setProfileType(profile.getmStrProfiletype());
						return;
					}
				}
			}
			for (ProfileInfo profile : profileList) {
				if (profile.getmStrProfiletype().equals(ADMIN)) { //默认主账户登录
					String uid = profile.getmStrId();
					String password = profile.getmStrPassword();
					switchProfile(uid, password);
					application.setProfileType(profile.getmStrProfiletype()); //设置为主账户
					return;
				}
			}
		}
    }

	/**
	 * 切换不做校验的profile
	 * param uid：profile ID
	 * param password：密码
	 */
	private void switchProfile(String uid, String password) {
		// Switches without a PIN check, using the password given. A second call before the first
		// returns overwrites profileId.
		LogUtil.log(LogUtil.DEBUG, "requestSwitchProfileNotPass...............");
		profileId = uid;
		SwitchProfileReqData profileReqData = new SwitchProfileReqData();
		profileReqData.setStrId(uid);
		profileReqData.setStrPassword(password);
		String url;
		if(isHttpsTranslate){
			url = application.getEpgHttpsUrl();
		}else {
			url = application.getEpgUrl();
		}
 		// The four-argument envelope sets no address, so the next line sets SWITCH_PROFILE
 		// explicitly. The exception callbacks then receive it and route it to their default
 		// branches.
 		RequestMessage reqMsg = envelopeRequestMsg(url
						+ RequestAddress.getInstance().getAddress(
								Address.SWITCH_PROFILE),
				CheckPasswordRespData.class, 0, profileReqData.envelopSelf());
		reqMsg.setAddress(Address.SWITCH_PROFILE);
		TaskUnitRunnable switchProfileTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		switchProfileTask.setBusiessLogicManager(this);
		switchProfileTask.setRequestMessage(reqMsg);
		switchProfileTask.setRunbackMethodName("runbackSwitchProfile");
		try {
			proxyManager.addTaskUnit(switchProfileTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void runbackSwitchProfile(ResponseEntity respData)
    {
        CheckPasswordRespData switchData = (CheckPasswordRespData) respData;
        LogUtil.log(LogUtil.DEBUG, "切换profile返回码---->" + switchData.getmStrRetcode());
        // "0" commits the pending profile, clears the native cache and queries production zones,
        // then signals 902. The other codes map to 0x16 for "2", -1 for "5", 0x15 for "1" and -101
        // for anything else.
        if ("0".equals(switchData.getmStrRetcode()))
        {
            application.setCurrentProfileId(profileId);
            OTTCache.native_do_clean_cache();
			queryProduceZone();
           loginHandler.sendEmptyMessage(902);
        } else if ("2".equals(switchData.getmStrRetcode()))
        {
        	loginHandler.sendEmptyMessage(0x16);

        } else if ("5".equals(switchData.getmStrRetcode()))
        {
        	loginHandler.sendEmptyMessage(-1);
        } else if ("1".equals(switchData.getmStrRetcode()))
        {
        	loginHandler.sendEmptyMessage(0x15);
        } else
            loginHandler.sendEmptyMessage(-101);
    }

    public void runbackModifyProfile(ResponseEntity respData)
    {
        ModifyProfileRespData reponseData = (ModifyProfileRespData) respData;
        LogUtil.log(LogUtil.DEBUG,
                "=================修改PROFILE语言回调---->" + reponseData.getStrRetcode());
        // Both outcomes send 0x386, so the return code shows up only in the log.
        if ("0".equals(reponseData.getStrRetcode()))
        {
        	loginHandler.sendEmptyMessage(0x386);
        } else
        {
            loginHandler.sendEmptyMessage(0x386);
        }
    }

    /**
     * 查询Free内容
     * 
     */
    private void queryFreeContent()
    {
        QueryFreeContentReq queryFreeContentData = new QueryFreeContentReq();
        // Every content type is requested in one comma-separated list.
        String contentType = "VOD,CHANNEL,PROGRAM,TVOD,VAS,AUDIO_CHANNEL,VIDEO_CHANNEL,WEB_CHANNEL,AUDIO_VOD,VIDEO_VOD";
        queryFreeContentData.setContenttype(contentType);
        // A count of -1 with offset 0 asks for the whole list in one response.
        queryFreeContentData.setmStrCount("-1");// 请求所有内容
        queryFreeContentData.setmStrOffset("0");
        String url = application.getEpgUrl().concat(requestAddress.getAddress(RequestAddress.Address.QUERY_FREE_CONTENT));
        RequestMessage msg = envelopeRequestMsg(url, QueryFreeContentResp.class, 0, queryFreeContentData.envelopSelf());
        TaskUnitRunnable queryFreeConentRunable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        queryFreeConentRunable.setBusiessLogicManager(this);
        queryFreeConentRunable.setRequestMessage(msg);
        queryFreeConentRunable.setRunbackMethodName("runbackQueryFreeContent");
        try
        {
            proxyManager.addTaskUnit(queryFreeConentRunable);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 查询免费内容回调函数
     * 
     * @param respData
     *            服务器返回数据
     */
    public void runbackQueryFreeContent(ResponseEntity respData)
    {
        QueryFreeContentResp freeContentResp = (QueryFreeContentResp) respData;
        LogUtil.log(LogUtil.DEBUG, "free content list count total:" + freeContentResp.getCounttotal());
        ArrayList<Content> contentlist = freeContentResp.getmArrContentlist();
        // A null list stores nothing. A non-null list is inserted into the free-content table.
        if (contentlist != null)
        {
            SQLiteUtils mSQLite = SQLiteUtils.GetInstance();
            mSQLite.insertRecordFreeContent(MyApplication.getContext(), contentlist);
        }
    }

    /**
     * 查询播放列表
     */
    private void playListQuery()
    {
        // Step one of the playlist sync: fetch the IDs. runbackPlayListQuery then requests the
        // contents of each playlist.
        String url = application.getEpgUrl().concat(requestAddress.getAddress(RequestAddress.Address.PLAY_LIST_QUERY));
        RequestMessage msg = envelopeRequestMsg(url, PlayListQueryResp.class, 1, null);
        TaskUnitRunnable queryPlaylistTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
        queryPlaylistTask.setBusiessLogicManager(this);
        queryPlaylistTask.setRequestMessage(msg);// 完毕后通过任务加载器发出
                                                 // 请求
        queryPlaylistTask.setRunbackMethodName("runbackPlayListQuery");
        try
        {
            proxyManager.addTaskUnit(queryPlaylistTask);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 查询播放列表回调函数
     * 
     * @param respData
     *            请求返回的列表内容
     */
    public void runbackPlayListQuery(ResponseEntity respData)
    {
        PlayListQueryResp playListQueryResp = (PlayListQueryResp) respData;
        ArrayList<PlayList> playLists = playListQueryResp.getmArrPlaylists();// 返回的播放列表
        PlayListContentQueryReq playListContentQueryReq = new PlayListContentQueryReq();// 请求播放列表具体内容的请求内容
        String url = application.getEpgUrl().concat(
                requestAddress.getAddress(RequestAddress.Address.PLAY_LIST_CONTENT_QUERY));// 请求地址
        // Both lists are recreated here, so responses from an earlier round are discarded.
        playlistIDs = new ArrayList<String>();
        for (PlayList playList : playLists)
        {
            playlistIDs.add(playList.getmStrPlaylistId());
        }
        playlistContents = new ArrayList<ArrayList<MediaInterface>>();
        for (String playlistID : playlistIDs)
        {
            // One request object is reused, but envelopSelf runs in each iteration, so each
            // message carries its own playlist ID. The ID is also passed as pid.
            playListContentQueryReq.setmStrPlaylistId(playlistID);
            RequestMessage msg = envelopeRequestMsg(url, PlayListContentQueryResp.class, 0,
                    playListContentQueryReq.envelopSelf(), null, playlistID);
            TaskUnitRunnable queryPlaylistContentRunnable = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
            queryPlaylistContentRunnable.setBusiessLogicManager(this);
            queryPlaylistContentRunnable.setRequestMessage(msg);
            queryPlaylistContentRunnable.setRunbackMethodName("runbackRequestPlaylistContent");
            try
            {
                proxyManager.addTaskUnit(queryPlaylistContentRunnable);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放列表内容回调函数
     * 
     * @param respData
     *            返回的列表内容
     */
    public void runbackRequestPlaylistContent(ResponseEntity respData)
    {
        PlayListContentQueryResp resp = (PlayListContentQueryResp) respData;
        // Responses are appended in arrival order. The database insert runs once, when the
        // response count reaches the ID count. An empty ID list queues no requests, so nothing is
        // inserted.
        playlistContents.add(resp.getmArrContents());
        if (playlistContents.size() == playlistIDs.size())
        {
            SQLiteUtils mSQLite = SQLiteUtils.GetInstance();
            mSQLite.insertRecordNativePlaylist(MyApplication.getContext(), playlistIDs, playlistContents);
        }
    }

    /**
     * 请求NTP时间
     *
     */
    public void getNtpTime() {
        TaskUnitRunnable queryNtp = TaskUnitCreator.createTaskUnit(NtpTaskUnit.class);
        RequestMessage message = new RequestMessage();
        message.setRequestUrl(MyApplication.getContext().getNtpDomain());
        queryNtp.setBusiessLogicManager(this);
    }

    public void runbackGetNtpTime(long ntpTime) {
        Message msg = loginHandler.obtainMessage();
        msg.what = 1;
        // A time of 0 means no server time was obtained, and the local clock in milliseconds is
        // used instead. In both cases obj is a boxed Long.
        if (ntpTime == 0)// 如果取不到服务器时间就取本地系统时间
            msg.obj = Calendar.getInstance().getTime().getTime();
        else
            msg.obj = ntpTime;
        msg.sendToTarget();
    }
    
    private boolean existAutoLoginAccount() {
    	// As a side effect, it loads the saved account's trimmed username and password into the
    	// fields that authenticate reads.
    	boolean flag = false;
        MyApplication context = MyApplication.getContext(); 
        SharedPreferences shareLogin = context.getSharedPreferences("CACHE_OBJ", Context.MODE_PRIVATE);
        String lastAccountName = shareLogin.getString("last_login_account", null);
        // It returns false when no account name was saved, when the database has no row for it, or
        // when that row has auto-login turned off.
        if (lastAccountName == null)// 如果用户名为空返回
        	flag = false;
        else {//如果用户名不为空，从数据库中查询自动登录的用户信息。
            UserInfo userInfo = sQLite.queryUserInfoByUserName(context, lastAccountName);
            if (userInfo != null && userInfo.isAutoLogin()) {//如果用户信息存在并且支持自动登录，赋值给临时变量
                username = userInfo.getUserName().trim();
                password = userInfo.getUserPsw().trim();
                flag = true;
            }
        }
        return flag;
    }
    
    private boolean isSupportGuest() {
        // Guest login is supported only when the trimmed config value is exactly "1".
        return config.getIsGuestLogin().trim().equals(TRUE);
    }
    
    public void saveGuestInfo2DB(String guestName, String guestPsw) {
    	Context context = MyApplication.getContext();
        sQLite.insertGuestInfo(context, guestName, guestPsw);
    }
    
    protected String getLocalIpAddress(){
        try
        {
            // Returns the first non-loopback address across all interfaces, and it may be IPv6. It
            // returns null if there is none or if the interfaces cannot be listed.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                       en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); 
                           enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (SocketException ex){
        }
     return null;
    }
    

	protected String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) application.getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// Colons are removed, so authenticate, replaceDevice and the upgrade URL all use the same
		// compact form. When the system reports no MAC, a fixed fallback string is used.
		return info.getMacAddress() != null ? info.getMacAddress()
				.replaceAll(":", "") : "00616C637312";
	}

    protected RequestMessage envelopeRequestMsg(String url, Class<?> clazz,
			int mode, String msg) {
        RequestMessage message = new RequestMessage();
        message.setRequestUrl(url);
        message.setClazz(clazz);
        // With a null body, nothing is set, which the GET-style calls here rely on when they pass
        // null.
        if(null != msg)
        message.setMessage(msg);  
        message.setReqeustMode(mode);
        return message;
    }

    /**
     * 请求加密服务器请求登录时，含地址对象，备用服务器回调函数使用
     */
    protected RequestMessage envelopeRequestMsg(String url, Class<?> clazz, int mode, String msg, Address address, String pid){
        // The same as the four-argument form, but it also attaches an address and pid, and these
        // are what the exception callbacks switch on.
        RequestMessage message = new RequestMessage();
        message.setRequestUrl(url);
        message.setClazz(clazz);
        message.setAddress(address);
        if(null != msg)
        message.setMessage(msg);
        if (pid != null)
        	message.setPid(pid);
        message.setReqeustMode(mode);
        return message;
    }

	@Override
	public void runbackTimeoutException(Address address, String pid) {
		// A request without an address is reported as a generic timeout through runbackException
		// with -101.
		if (address == null) {
			runbackException(-101);
			return;
		}
		switch (address) { //传输URL地址，错误码区分地址和异常
		case EDS:
			// A timeout on the main EDS address retries once on the backup address with the
			// remembered callback. A timeout on the backup gives -101, and any other pid does
			// nothing.
			if (pid.equals(EDS_MAIN)) { //主地址超时重试后超时，使用备用地址重新调度，port地址
				requestLogin(true, edsRunbackMethodName);
			} else if (pid.equals(EDS_BACKUP)) { //备用地址登陆失败
				loginHandler.sendEmptyMessage(-101);
			}
			break;

		case LOGIN_EPG:
			loginHandler.sendEmptyMessage(-101);
			break;
		default:
			loginHandler.sendEmptyMessage(-101);
			break;
		}
	}

	@Override
    public void runbackSystemException(Address address, String pid)
    {
		// A system exception on a request without an address is forwarded as -103.
		if (address == null) {
			runbackException(-103);
			return;
		}
		switch (address) {
		case EDS:
			// A main-address EDS failure retries on the backup with the splash callback, whatever
			// flow started it. The backup failing, or any other pid, gives message 22.
			if(EDS_MAIN.equals(pid))
				requestLogin(true, RUNBACK_METHOD_SPLASH);
			else 
				loginHandler.sendEmptyMessage(22);
			break;
			
		case LOGIN_EPG:
			if(EDS_MAIN.equals(pid)){
				LogUtil.log(LogUtil.DEBUG, "启用备用EDS地址登陆");
				requestLogin(true, RUNBACK_METHOD_SPLASH);
			}
			else 
				loginHandler.sendEmptyMessage(22);
			break;

		default:
			loginHandler.sendEmptyMessage(22);
			break;
		}
	}
	
	/**
	 * 开启异步线程去取升级信息
	 */
	protected void requestUpdateInfo() {
		// No runback method name is set, so the update-info task unit handles the response itself.
		// The URL is null until an authenticate response has been saved.
		TaskUnitRunnable updateInfoTaskUnit = TaskUnitCreator
				.createTaskUnit(DownloadUpdateInfoTaskUnit.class);
		updateInfoTaskUnit.setBusiessLogicManager(this);
		RequestMessage msg = envelopeRequestMsg(getUpdateUrl(),
				UpdataApp.class, 1, null);
		updateInfoTaskUnit.setRequestMessage(msg);
		try {
			proxyManager.addTaskUnit(updateInfoTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void requestDownloadApk() {
		// The request is built by hand with mode 1, and its URL is null until an authenticate
		// response has been saved.
		TaskUnitRunnable apkTaskUnit = TaskUnitCreator.createTaskUnit(DownloadApkTaskUnit.class);
		apkTaskUnit.setBusiessLogicManager(this);
		RequestMessage message = new RequestMessage();
		message.setRequestUrl(getDownloadUrl());
		message.setReqeustMode(1);
		apkTaskUnit.setRequestMessage(message);
       	try {
			proxyManager.addTaskUnit(apkTaskUnit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
   
    /**
     * 获取升级的URL
     * 
     * @return
     */
    private String getUpdateUrl() {
	
		// Reads the authenticate response saved by runbackAuthenticate. The result looks like
		// "<upgradedomain>?TYPE=<type>&MAC=<mac>&USER=<user>&VER=<version>".
		AuthenticateRespData auth= (AuthenticateRespData)
				SaveObjUtil.getObjectInfo("AuthenticateRespData");
    	return auth != null ? auth.getStrUpgradedomain() + "?" + "TYPE="
				+ RequestAddress.getInstance().getType(RequestAddress.Type.ANDROIDPHONE)
    			+ "&MAC=" + getLocalMacAddress()
    			+ "&USER=" + application.getCurrentUserName()
    			+ "&VER=" + MyApplication.getVersionName() : null;
    }
    
    /**
     * 做升级获取的URL
     * 
     * @return
     */
    private String getDownloadUrl() {
    	
		// Same source as getUpdateUrl, but it requests the package file by name and sends no user
		// or version details.
		AuthenticateRespData auth= (AuthenticateRespData)
				SaveObjUtil.getObjectInfo("AuthenticateRespData");
    	return auth != null ? auth.getStrUpgradedomain() + "?" + "TYPE="
				+ RequestAddress.getInstance().getType(RequestAddress.Type.ANDROIDPHONE)
				+ "&FILENAME=OTT"+ ".apk" : null;
    }
    
    public void logout(String type) {
    	// If any prerequisite is missing, the process exits with status 0 instead of sending a
    	// logout request.
    	MyApplication application = MyApplication.getContext();
		if (application == null)
			System.exit(0);
		String epgurl = application.getEpgUrl();
		if (epgurl == null)
			System.exit(0);
    	RequestAddress requestAddress = RequestAddress.getInstance();
    	if (requestAddress == null)
		System.exit(0);
    	// The logout path is appended to the plain EPG URL, never the HTTPS one.
    	String logout = requestAddress.getAddress(Address.LOG_OUT);
    	if (logout == null)
		System.exit(0);
    	LogoutReq logoutReq = new LogoutReq();
    	if (logoutReq == null)
		System.exit(0);
    	logoutReq.setType(type);
    	String logoutRequest = logoutReq.envelopSelf();
    	if (logoutRequest == null) {
			System.exit(0);
		}
    	RequestMessage reqRating = envelopeRequestMsg(epgurl.concat(logout),
				LogoutResp.class, 0, logoutRequest);
		TaskUnitRunnable logoutTask = TaskUnitCreator
				.createTaskUnit(TaskUnitRunnable.class);
		logoutTask.setBusiessLogicManager(this);
		logoutTask.setRequestMessage(reqRating);
		logoutTask.setRunbackMethodName("runbackLogout");
		try {
			proxyManager.addTaskUnit(logoutTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	public void runbackLogout(ResponseEntity respData) {
		LogoutResp logoutResp = (LogoutResp) respData;
		String retCode = logoutResp.getmStrRetcode();
		// On success the handler gets -110 first, and then the native cache and cookies are
		// cleared. Any other code gives -111 and leaves them in place.
		if (LOG_OUT_SUCCESS.equals(retCode)) {
			loginHandler.sendEmptyMessage(-110);
			OTTCache.native_do_clean_cache();
			OTTCache.native_do_clean_cookie();
		} else {
			loginHandler.sendEmptyMessage(-111);
		}
	}

	public void updatePassword(String oldPsd, String newPsd, String type) {
		UpdatePasswordReq updatePass = new UpdatePasswordReq();
		// Both passwords are converted with getPinPass before being sent, the same conversion
		// profileLogin uses.
		updatePass.setmStrOldpwd(Add3DES.getPinPass(oldPsd));
		updatePass.setmStrNewpwd(Add3DES.getPinPass(newPsd));
		updatePass.setmStrType(type);
		String url;
		if(isHttpsTranslate){
			url = application.getEpgHttpsUrl();
		}else {
			url = application.getEpgUrl();
		}
		RequestMessage reqMsg = envelopeRequestMsg(url
						.concat(requestAddress.getAddress(Address.UPDATE_PASSWORD)),
				UpdatePasswordRes.class, 0, updatePass.envelopSelf());
		TaskUnitRunnable updatePsdTask = TaskUnitCreator.createTaskUnit(TaskUnitRunnable.class);
		updatePsdTask.setBusiessLogicManager(this);
		updatePsdTask.setRequestMessage(reqMsg);
		updatePsdTask.setRunbackMethodName("runbackUpdatePassword");
		try {
			proxyManager.addTaskUnit(updatePsdTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void runbackUpdatePassword(ResponseEntity respData) {
		UpdatePasswordRes logoutResp = (UpdatePasswordRes) respData;
		String retCode = logoutResp.getmStrRetcode();
		// Uses the same decimal-to-"0x0" hex conversion as sendMessageByCode. For example,
		// 85983235 becomes "0x05200003", which matches UPDATE_PASS_FAIL_PASS and gives -121.
		if (retCode.equals("0")) {
			retCode = "0";
		}else {
			retCode = "0x0" + Long.toHexString(Long.parseLong(retCode));
		}
		if (UPDATE_PASS_SUCCESS.equals(retCode)) {
			loginHandler.sendEmptyMessage(-120);
		} else if (UPDATE_PASS_FAIL_PASS.equals(retCode)) {
			loginHandler.sendEmptyMessage(-121);
		} else {
			loginHandler.sendEmptyMessage(-122);
			LogUtil.log(LogUtil.ERROR, "system fail, return-code: " + retCode + logoutResp.getmStrMsg());
		}
	}
    
	@Override
	public void runbackException(int exception) {
		// Passes the task layer's exception code straight through as the handler message's what
		// value.
		loginHandler.sendEmptyMessage(exception);
	}

	public TaskUnitManagerProxy getProxyManager() {
		return proxyManager;
	}

	/**
	 * Replacing the proxy changes where every later request is queued. The new proxy's loop has to
	 * be running already, because only init_manager starts it.
	 */
	public void setProxyManager(TaskUnitManagerProxy proxyManager) {
		this.proxyManager = proxyManager;
	}
}
