/*
 * Provides the client for the main content server at MyConfiguration.YYAPI. A Retrofit 1
 * RestAdapter turns the YyServer interface into HTTP calls, and the outer methods forward to it
 * one-to-one, sometimes under different Java names. Every call is asynchronous, and results come
 * back on the Callback. A list payload arrives as Abs, while a single object or an already typed
 * list arrives as AbsObject. Get the shared instance through getYyApi so that the adapter is built
 * only once.
 */
package com.pelvarex.launcher.api;

import com.pelvarex.launcher.blog.Blog;
import com.pelvarex.launcher.data.Aboutdata;
import com.pelvarex.launcher.data.Activities;
import com.pelvarex.launcher.data.FirstCatalog;
import com.pelvarex.launcher.data.Home;
import com.pelvarex.launcher.data.IpTvId;
import com.pelvarex.launcher.data.LiveStream;
import com.pelvarex.launcher.data.LoginResult;
import com.pelvarex.launcher.data.Movies;
import com.pelvarex.launcher.data.SdkSwitch;
import com.pelvarex.launcher.data.SecoundCatalog;
import com.pelvarex.launcher.data.ShiXunResult;
import com.pelvarex.launcher.data.Through_train;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.data.VXiuInfo;
import com.pelvarex.launcher.data.Version;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.VxiuClassfy;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public class YyApi {

    /**
     * This static field has the same name as the class, so inside this class a bare YyApi used as
     * an expression means this field, while new YyApi() still names the type.
     */
    private static YyApi YyApi = null;
    /**
     * This instance field is named like its interface type, so calls such as
     * YyServer.videoCategory(...) go through this proxy object, because interface methods here are
     * not static.
     */
    private YyServer YyServer = null;

    /**
     * Builds the client on the first call and returns the same instance afterwards; since the
     * constructor is public, new YyApi() makes a separate client.
     */
    public static YyApi getYyApi() {
        if (YyApi == null) {
        	YyApi = new YyApi();
        }
        return YyApi;
    }

    public YyApi() {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(com.pelvarex.launcher.MyConfiguration.YYAPI);
        // Log level NONE keeps request URLs, form bodies and replies out of the log.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);
        // create returns a dynamic proxy, and each annotated method call becomes one HTTP request
        // relative to the endpoint.
        YyServer = builder.build().create(YyServer.class);
    }

    public static interface YyServer {
    	//直播category
    	@GET("/program/videoCategory")
    	public void videoCategory(Callback<Abs<FirstCatalog>> callback);
    	
    	//根据分类获取视频
    	@GET("/program/getVideosByCategory")
    	public void getVideosByCategory(@Query("cid") int cid,@Query("page") int page,@Query("pagesize") int pagesize,
    									Callback<Abs<SecoundCatalog>> callback);
    	
    	//点播
    	@GET("/program/live")
    	public void getlive(@Query("page") int page,@Query("pagesize") int pagesize,
    			Callback<Abs<VideoCatalog>> callback);
    	//获取视频流
    	@GET("/program/liveEncryption")
    	public void getLiveStream(@Query("id") int id,Callback<AbsObject<LiveStream>> callback);
    	
    	//点击视频详情
    	@GET("/program/videoClick")
    	public void getvideodetail(@Query("id") int id,@Query("type") String type,Callback<AbsObject<VideoCatalog>> callback);
    	
    	//广告
    	@GET("/home/getadvert")
    	public void getadvert(@Query("positionid") int positionid,Callback<Abs<Home>> callback);
    		
    	//电影 ：cinema
    	@GET("/home/getvideo")
    	public void getvideo(Callback<Abs<Movies>> callback);
    	
    	//首页菜单栏:主菜单
    	@GET("/home/gethomeMenu")
    	public void gethomeMenu(Callback<Abs<Home>> callback);
    	
    	//更多应用
    	@GET("/home/getmore")
    	public void getmore(Callback<Abs<Home>> callback);
    	
    	
    	//用户注册
    	@FormUrlEncoded
    	@POST("/service.user.register")
    	public void regist(@Field("userTel") String phone,@Field("userPwd") String password,
    					   Callback<AbsObject<UserInfo>> callback);
    	
    	//用户登陆
    	@FormUrlEncoded
    	@POST("/service.user.login")
    	public void signIn(@Field("userTel") String phone,@Field("userPwd") String password,
    					   Callback<AbsObject<LoginResult>> callback);
    	
    	//获取用户通过uid
    	@GET("/service.user.info")
    	public void getuserinfo(@Query("uid") int uid,Callback<AbsObject<UserInfo>> callback);
    	
    	//搜索
    	@GET("/home/getsearch")
    	public void getsearch(@Query("search") String search,@Query("page") int page,@Query("pagesize") int pagesize,
    						  Callback<Abs<SecoundCatalog>> callback);
    	
    	//首页下载量统计
    	@FormUrlEncoded
    	@POST("/home/downPv")
    	public void StatisticalDownloads(@Field("type") String type,@Field("userType") int userType,@Field("machineId") String machineId,@Field("phoneModel") String phoneModel,
    			@Field("platformType") String platformType,Callback<Abs<String>> callback);
    	//首页下载量统计
    	@FormUrlEncoded
    	@POST("/home/downPv")
    	public void StatisticalDownloads(@Field("type") String type,@Field("machineId") String machineId,@Field("phoneModel") String phoneModel,
    			@Field("platformType") String platformType,@Field("ispublic") int ispublic,Callback<Abs<String>> callback);
    	
    	
    	
    	// 获取发布消息
    	@GET("/program/userVideoList")
    	public void getVXiuList(@Query("type") int type,@Query("uid") int uid,@Query("page") int page,@Query("pagesize") int pagesize,
    					    	Callback<Abs<VXiuInfo>> callback);
    					    	
    	//活动：middleWork
    	@GET("/home/getactivity")
    	public void getactivity(@Query("page") int page,@Query("pagesize") int pagesize,
    						    Callback<Abs<Activities>> callback);
    	//绑定：middleWork
    	@GET("/iptv/userbind")
    	public void getuserbind(@Query("uid") int uid,@Query("iptvid") String iptvid,
    			Callback<Abs<IpTvId>> callback);
    	
    	// 根据id获取好友信息
    	@GET("/myfriend/friendInfo")
    	public void getFriendInfo(@Query("userId") String userId,
    			@Query("friendId") String friendId,
    			Callback<AbsObject<UserInfo>> callback);

    	// 给好友点赞
    	@FormUrlEncoded
    	@POST("/myfriend/friendprize")
    	public void dianzan(@Field("circle_friend_id") String circle_friend_id,
    			@Field("user_id") String user_id, @Field("oper") String oper,
    			Callback<AbsObject> callback);
    	
    	// 加为好友 订阅
    	@FormUrlEncoded
    	@POST("/myfriend/addOrDelMyFriend")
    	public void concern(@Field("friendId") String friendId,
    			@Field("userId") String userId, @Field("oper") String oper,
    			Callback<AbsObject> callback);
    	
    	// 发送给好友消息
    	@FormUrlEncoded
    	@POST("/myfriend/sendMsgFriend")
    	public void sendFriendMessage(@Field("user_id") String user_id,
    			@Field("reply_uid") String reply_uid, @Field("path") String path,
    			@Field("msg") String msg, @Field("type") String type,
    			@Field("circle_type") String circle_type,
    			@Field("reply_cmtId") String reply_cmtId,
    			@Field("reply_type") String reply_type,
    			Callback<AbsObject> callback);
    	
    	// 获取好友消息 分页 uid=登录者id(获取双方都可见,用户点击头像是需要传入?uid=用户id&duid=登录者id)
    	@GET("/myfriend/getMsgList")
    	public void getFriendList(@Query("uid") String uid,
    			@Query("circle_type") String circle_type,
    			@Query("page") int page, @Query("pagesize") int pagesize,
    			Callback<AbsObject<List<Blog>>> callback);

    	// 获取好友朋友圈 每条转发消息 分页 注:uid=朋友id,duid=登录者id(屏蔽用户不可见)
    	@GET("/myfriend/getMyMsgList")
    	public void getMineFriendCircleList(@Query("uid") String uid,
    			@Query("duid") String duid, @Query("page") int page,
    			@Query("pagesize") int pagesize,
    			Callback<AbsObject<List<Blog>>> callback);

    	// 删除好友朋友圈msg id=信息圈id
    	@FormUrlEncoded
    	@POST("/myfriend/delMyMsg")
    	public void postDeletFriendCircleMsg(@Field("id") String id,
    			Callback<AbsObject> callback);
    	// 删除好友回复 id=回复id
    	@FormUrlEncoded
    	@POST("/myfriend/delMyComment")
    	public void postdelPinglun(@Field("id") String id,
    			Callback<AbsObject> callback);
    	// 修改朋友圈图片
    	@FormUrlEncoded
    	@POST("/myfriend/changebackimg")
    	public void postchangebackground(@Field("user_id") String user_id,
    			@Field("cfbackimg") String cfbackimg, Callback<AbsObject> callback);
    	// 更改个人资料
    	@FormUrlEncoded
    	@POST("/user/improve")
    	public void updatInfo(@Field("user_id") String uid,
    			@Field("name") String name, @Field("sex") String sex,
    			@Field("head_picture") String pic, Callback<AbsObject> callback);
    	
    	//升级
    	@GET("/up/androidVersion")
    	public void checkUpdate(@Query("version") String ver ,Callback<AbsObject<Version>> callback);
    	
    	//收藏
    	@GET("/user/collection")
    	public void collect(@Query("user_id") String user_id,@Query("contentid") String contentid,
    						Callback<Abs<String>> callback);
    	//qi
    	@GET("/st/qjSwitch")
    	public void qiSwitch(Callback<AbsObject<SdkSwitch>> callback);
    	//qiAndroid
    	@GET("/st/qjSwitch")
    	public void qiAndroidSwitch(@Query("type") String type,Callback<AbsObject<SdkSwitch>> callback);
    	//最新资讯
    	@GET("/home/shixun")
    	public void getnews(@Query("start") int start,@Query("length") int length,
    						Callback<AbsObject<List<ShiXunResult>>> callback);
    	
    	//关于电视桌面
    	@GET("/home/about")
    	public void loadabout(Callback<AbsObject<Aboutdata>> callback);
    	
    	//点击点赞
    	@GET("/home/yy/praise")
    	public void clickpraise(@Query("user_id") int user_id,@Query("pid") int pid,@Query("oper") int oper
    							,Callback<AbsObject> callback);
    	
    	//微秀 类别
    	@GET("/program/getvideocategory")
    	public void getvideocategory(Callback<Abs<VxiuClassfy>> callback);
    	//火车穿越
    	@FormUrlEncoded
    	@POST("/program/vfriend")
    	public void through_train(@Field("phone") String phone,@Field("uid") int uid,
    							  @Field("vid") String vid,Callback<AbsObject<Through_train>> callback);
    	
    }

    //直播category
	public void videoCategory(Callback<Abs<FirstCatalog>> callback) {
		// Lists live categories as Abs<FirstCatalog>; check isSuccess before reading data.
		YyServer.videoCategory(callback);
	}
    //直播get id
	public void getVideosByCategory(int cid,int page,int pagesize ,Callback<Abs<SecoundCatalog>> callback) {
		// For example, getVideosByCategory(5, 1, 20, cb) requests
		// /program/getVideosByCategory?cid=5&page=1&pagesize=20.
		YyServer.getVideosByCategory(cid,page,pagesize, callback);
	}
	//点播
	public void getlive(int page,int pagesize ,Callback<Abs<VideoCatalog>> callback) {
		// Uses the same page and pagesize pair without a category, and returns Abs<VideoCatalog>.
		YyServer.getlive(page,pagesize, callback);
	}
	//获取视频流
	public void getLiveStream(int video_id ,Callback<AbsObject<LiveStream>> callback) {
		// video_id is sent under the query key id, so 42 gives /program/liveEncryption?id=42, and
		// one LiveStream comes back in data.
		YyServer.getLiveStream(video_id, callback);
	}
	//点击视频详情
	public void getvideodetail(int id,String type ,Callback<AbsObject<VideoCatalog>> callback) {
		// A null type is dropped from the URL, which leaves only id in the query.
		YyServer.getvideodetail(id,type, callback);
	}
	//广告
	public void getadvert(int positionid ,Callback<Abs<Home>> callback) {
		// positionid is sent as is, and the reply has the same Abs<Home> shape as gethomeMenu and
		// getmore.
		YyServer.getadvert(positionid, callback);
	}
	//电影
	public void getvideo(Callback<Abs<Movies>> callback) {
		// Takes no arguments and makes one GET to /home/getvideo that returns a Movies list.
		YyServer.getvideo(callback);
	}
	//首页菜单
	public void gethomeMenu(Callback<Abs<Home>> callback) {
		// Takes no parameters, and its reply type matches getadvert and getmore.
		YyServer.gethomeMenu(callback);
	}
	//更多
	public void getmore(Callback<Abs<Home>> callback) {
		YyServer.getmore(callback);
	}
	//用户注册
	public void regist(String phone,String password,Callback<AbsObject<UserInfo>> callback) {
		// This is a form POST that sends phone under userTel and password under userPwd; on
		// success, data holds a UserInfo.
		YyServer.regist(phone,password, callback);
	}
	//用户登陆
	public void signIn(String phone,String password,Callback<AbsObject<LoginResult>> callback) {
		// Sends the same form fields as regist, but to /service.user.login, and returns a
		// LoginResult in data.
		YyServer.signIn(phone,password, callback);
	}
	//通过uid查询用户信息
	public void getuserinfo(int uid,Callback<AbsObject<UserInfo>> callback) {
		// uid is an int here, whereas the friend and circle calls below take user ids as Strings.
		YyServer.getuserinfo(uid, callback);
	}
	//搜索
	public void search(String search,int page,int pagesize, 
					   Callback<Abs<SecoundCatalog>> callback) {
		// Forwards to getsearch, and Retrofit URL-encodes the text, so search("tv", 1, 20, cb)
		// requests /home/getsearch?search=tv&page=1&pagesize=20.
		YyServer.getsearch(search,page,pagesize, callback);
	}
	//首页下载量统计
	public void	statisticalDownloads(String machineId,String phoneModel,String platformType,int ispublic
									,Callback<Abs<String>> callback){
		// Fixes the form field type at "1" and resolves to the overload whose fifth parameter is
		// int ispublic, so the body carries type, machineId, phoneModel, platformType and
		// ispublic.
		YyServer.StatisticalDownloads("1",machineId,phoneModel,platformType,ispublic,callback);
	}
	// 获取发布消息
	public void getVXiuList(int type, int uid,int page,int pagesize ,
							Callback<Abs<VXiuInfo>> callback) {
		// All four values are ints and are therefore always sent; the page comes back as VXiuInfo
		// items in Abs.data.
		YyServer.getVXiuList(type, uid, page,pagesize, callback);
	}
	//活动
	public void getactivity(int page,int pagesize,
							Callback<Abs<Activities>> callback) {
		// Pages /home/getactivity with page and pagesize, and the results arrive as
		// Abs<Activities>.
		YyServer.getactivity(page,pagesize, callback);
	}
	//绑定
	public void getuserbind(int uid,String iptvid,
			Callback<Abs<IpTvId>> callback) {
		// Sends the int uid and the String iptvid as query keys of a single GET.
		YyServer.getuserbind(uid,iptvid, callback);
	}
	//根据id获取好友信息
	public void getFriendInfo(String userId,String friendId,
			Callback<AbsObject<UserInfo>> callback) {
		// Both ids are sent as query Strings, and a null friendId is omitted rather than sent.
		YyServer.getFriendInfo(userId, friendId, callback);
	}
	
	//点赞
	public void dianzan(String circle_friend_id,String user_id,String oper,
			Callback<AbsObject> callback) {
		// The callback uses the raw AbsObject, so data has no declared type and only status and
		// msg are typed.
		YyServer.dianzan(circle_friend_id, user_id, oper, callback);
	}
	
	//加为好友 订阅
	public void Concern(String friendId,String userId, String oper,
			Callback<AbsObject> callback) {
		// Forwards to concern, passing oper unchanged to /myfriend/addOrDelMyFriend without
		// checking its value on the client side.
		YyServer.concern(friendId, userId, oper, callback);
	}
	
	// 发送给好友消息
	public void sendFriendMessage(String user_id, String reply_uid, 
			String path, String msg, String type, String circle_type,
			String reply_cmtId, String reply_type, Callback<AbsObject> callback) {
		// The eight Strings are forwarded in declared order, so swapping two of them would still
		// compile but would send values under the wrong form keys.
		YyServer.sendFriendMessage(user_id, reply_uid, path, msg, type, circle_type, reply_cmtId, reply_type, callback);
	}
	
	// 获取好友消息 分页
	public void getFriendList(String uid, String circle_type,
			int page, int pagesize, Callback<AbsObject<List<Blog>>> callback) {
		// The list arrives as List<Blog> inside AbsObject.data instead of in an Abs list envelope.
		YyServer.getFriendList(uid, circle_type, page, pagesize, callback);
	}
	
	// 获取好友朋友圈 每条转发消息 分页
	public void getMineFriendCircleList(String uid, String duid, 
			int page, int pagesize, Callback<AbsObject<List<Blog>>> callback) {
		// uid and duid both go out as query Strings, and the reply has the same List<Blog> shape
		// as getFriendList.
		YyServer.getMineFriendCircleList(uid, duid, page, pagesize, callback);
	}
	
	// 删除好友朋友圈msg 
	public void postDeletFriendCircleMsg(String id, Callback<AbsObject> callback) {
		// Posts only the id form field and gets a raw AbsObject back.
		YyServer.postDeletFriendCircleMsg(id, callback);
	}
	// 删除好友回复
	public void postdelPinglun(String id, Callback<AbsObject> callback) {
		// Has the same shape as postDeletFriendCircleMsg, but posts to /myfriend/delMyComment.
		YyServer.postdelPinglun(id, callback);
	}
	// 修改朋友圈图片
	public void postchangebackground(String user_id,
			String cfbackimg, Callback<AbsObject> callback) {
		// cfbackimg is sent as a plain form String, so this call uploads no file.
		YyServer.postchangebackground(user_id, cfbackimg, callback);
	}
	
	/**
	 * This method is spelled updateInfo, but it calls the interface method updatInfo; uid is sent
	 * as user_id and pic as head_picture.
	 */
	public void updateInfo(String uid,String name,String sex,String pic,
			Callback<AbsObject> callback) {
		YyServer.updatInfo(uid,name,sex,pic, callback);
		
	}
	//升级
	public void checkUpdate(String ver ,Callback<AbsObject<Version>> callback) {
		// ver is sent under the query key version to /up/androidVersion, and a Version object
		// comes back in data.
		YyServer.checkUpdate(ver, callback);
	}
	//收藏
	public void collect(String user_id, String contentid,
    			Callback<Abs<String>> callback) {
		// This is a GET, so user_id and contentid appear in the URL query rather than in a form
		// body.
		YyServer.collect(user_id, contentid, callback);
	}
	//qiswitch
	public void qiSwitch(Callback<AbsObject<SdkSwitch>> callback) {
		// Uses the same /st/qjSwitch path as qiAndroidSwitch, but without a type key.
		YyServer.qiSwitch(callback);
		
	}
	//最新资讯 getnews
	public void getnews(int page,int pagesize, Callback<AbsObject<List<ShiXunResult>>> callback) {
		// page and pagesize are sent as start and length, so getnews(0, 10, cb) requests
		// /home/shixun?start=0&length=10; a List<ShiXunResult> arrives in data.
		YyServer.getnews(page,pagesize,callback);
	}
	//关于电视桌面 loadabout
	public void loadabout(Callback<AbsObject<Aboutdata>> callback) {
		// Takes no arguments and returns an Aboutdata object.
		YyServer.loadabout(callback);
	}
	
	//点赞
	public void clickpraise(int user_id,int pid,int oper, Callback<AbsObject> callback) {
		// All three arguments are ints, so none can be omitted, and the reply is a raw AbsObject.
		YyServer.clickpraise(user_id, pid,oper, callback);
	}
	//微秀
	public void getvideocategory(Callback<Abs<VxiuClassfy>> callback) {
		// Unlike videoCategory, this requests /program/getvideocategory and returns VxiuClassfy
		// items.
		YyServer.getvideocategory(callback);
	}
	//穿越
	public void through_train(String phone,int uid,String vid,Callback<AbsObject<Through_train>> callback){
		// Sends phone, the int uid and vid as a form POST, and a Through_train object comes back
		// in data.
		YyServer.through_train(phone, uid, vid,callback);
	}

	//qiAndroid
	public void qiAndroidSwitch(String type,Callback<AbsObject<SdkSwitch>> callback) {
		// Adds type to the /st/qjSwitch query, so a null type produces the same request as
		// qiSwitch.
		YyServer.qiAndroidSwitch(type,callback);
		
	}
		
}
