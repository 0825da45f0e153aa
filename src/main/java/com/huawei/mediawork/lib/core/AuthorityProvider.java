/*
 * Holds one AuthorityInfo that every call reads or fills. The EDS address setters write into it,
 * login hands it to a new LoginService, and each play-URL request hands the same object to a new
 * ProgramService together with the category ID from the MediaworkManager singleton. Failures while
 * fetching a URL are swallowed and reported as null. The token and EPG getters just expose fields
 * of that shared object.
 */
package com.huawei.mediawork.lib.core;

import com.huawei.mediawork.lib.Exception.AuthorityException;
import com.huawei.mediawork.lib.service.AuthorityInfo;
import com.huawei.mediawork.lib.service.LoginService;
import com.huawei.mediawork.lib.service.ProgramService;
import com.huawei.mediawork.lib.service.ServiceResult;

/**
 * 鉴权信息类，存有EDS和EPG的服务器地址（ip及端口）、终端MAC、登录令牌、 
 * 引导令牌（目前为非空）。该类可获取播放鉴权串。
 */
public class AuthorityProvider {

    /**
     * 登录结果常量：成功
     */
    public final static int LOGIN_SUCCESS = 0;
    
    /**
     * 登录结果常量：账号密码有误
     */
    public final static int LOGIN_PSW_ERROR = 1;
    
    /**
     * 登录结果常量：网络错误
     */
    public final static int LOGIN_NET_ERROR = 2;
    
    /**
     * 获取播放URL结果常量：未登录
     */
    public final static int URL_NOT_LOGIN = 1;
    
    /**
     * 获取播放URL结果常量：TOKEN错误，应重新登录
     */
    public final static int URL_TOKEN_ERROR = 2;
    
    /**
     * 获取播放URL结果常量：网络错误
     */
    public final static int URL_NET_ERROR = 3;
    
    /**
     * 鉴权信息 
     */
    private AuthorityInfo mAuthorityInfo = new AuthorityInfo();

    private String mUserName;
    
    /**
     * 构造方法
     */
    AuthorityProvider() {
    }
    
    /**
     * 设置EDS服务器地址
     * @param ip EDS的IP地址，例如：10.10.10.10
     * @param port EDS的端口号
     */
    public void setEDSAdress(String ip,int port)
    {
        // Written into the shared info that LoginService and ProgramService are built from, so
        // services created after this call see the new address.
        mAuthorityInfo.edsIp = ip;
        mAuthorityInfo.edsPort = port;
    }
    
    /**
     * 设置EPG访问地址，通常不需要设置。
     * @param ip EPG的IP地址
     * @param port EPG的端口号
     */
    @Deprecated
    public void setEpgAdress(String ip,int port)
    {
        mAuthorityInfo.setEpgUrl(ip, port);
    }
    
    /**
     *  获取媒体节目的播放URL
     * @param mediaCode 媒体编码
     * @return 返回播放URL（含鉴权信息），空代表获取失败
     * @throws AuthorityException 鉴权过程异常信息
     */
    public String getAuthorityPlayUrl(String mediaCode) throws AuthorityException{
        // A fresh service per call over the same AuthorityInfo, so the addresses and token
        // currently stored there are the ones used.
        ProgramService programService = new ProgramService(mAuthorityInfo);
        String url = null;
        try
        {
            url = programService.getAuthorizePlayUrl(mediaCode, MediaworkManager.getInstance().getCategoryid());
        }
        catch (Exception e)
        {
            // Every exception is caught here, so a failed request reaches the caller as a null URL
            // rather than as an exception.
            url = null;
        }
        return url;
    }
    
    /**
     *  获取直播频道的播放URL
     * @param channelCode 频道编码
     * @return 返回播放URL（含鉴权信息），空代表获取失败
     */
    public String getAuthorityChannelUrl(String channelCode) {
        ProgramService programService = new ProgramService(mAuthorityInfo);
        String url = null;
        try
        {
            // Unlike the program variant, this passes three fixed string arguments after the
            // category ID; failures likewise become null.
            url = programService.getAuthorizePlayUrl(channelCode, MediaworkManager.getInstance().getCategoryid(), "2", "1", "2");
        }
        catch (Exception e)
        {
            url = null;
        }
        return url;
    }

    /**
     * 获取登录时EDS调度得到的EPG地址
     * @return EPG地址，登录前为空
     */
    public String getEpgUrl()
    {
        return mAuthorityInfo.epgUrl;
    }

    /**
     * 登录获取token
     * @param userId 用户名
     * @param psw 用户密码
     * @return 登录结果
     */
    public ServiceResult login(String userId,String psw)
    {
        LoginService loginService = new LoginService(mAuthorityInfo);
        // The terminal type is fixed to "AndroidPhone"; the ServiceResult is returned as is, so
        // the caller must inspect it for success.
        ServiceResult sResult = loginService.login(userId, psw,"AndroidPhone");
        return sResult;
    }
    
    /**
     * 获取用户的token
     * @return 返回token
     */
    public String getUserToken()
    {
        return mAuthorityInfo.userToken;
    }
}
