package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.TimeZone;

/**
 * 认证请求数据结构
 */

public class AuthenticateReqData implements RequestEntity
{

    private static final long serialVersionUID = -4554304621466036616L;

    // 用户id
    private String mStrUserid;

    // 终端id
    private String mStrTerminalid;

    // MAC地址
    private String mStrMac;

    // 语言环境
    private String mStrLocale;

    // 是否支持高清节目
    private String mStrSupporthd;

    // 网络用户id
    private String mStrNetuserid;

    // 终端类型
    private String mStrTerminaltype;

    // Stb版本号
    private String mStrStbversion;

    // 认证因子
    private String mStrAuthenticator;

    // 区域id
    private String mStrAreaid;

    // 定制模板
    private String mStrTemplatename;

    // 用户分组信息
    private String mStrUsergroup;

    // 产品包id
    private String mStrPackageid;

    // 业务域
    private String mStrBizdomain;

    // 时区
    private String mStrTimezone;
    
    private String mUtcEnable;

    public String getStrUserid()
    {
        return mStrUserid;
    }

    /**
     * 与mStrUserid配套的方法 Related to getStrUserid<br>
     * 
     * @param mStrUserid
     */
    public void setStrUserid(String mStrUserid)
    {
        this.mStrUserid = mStrUserid;
    }

    public String getStrTerminalid()
    {
        return mStrTerminalid;
    }

    /**
     * 与mStrTerminalid配套的方法 Related to getStrTerminalid<br>
     * 
     * @param mStrTerminalid
     */
    public void setStrTerminalid(String mStrTerminalid)
    {
        this.mStrTerminalid = mStrTerminalid;
    }

    public String getStrMac()
    {
        return mStrMac;
    }

    /**
     * 与mStrMac配套的方法 Related to getStrMac<br>
     * 
     * @param mStrMac
     */
    public void setStrMac(String mStrMac)
    {
        this.mStrMac = mStrMac;
    }

    public String getStrLocale()
    {
        return mStrLocale;
    }

    public void setStrLocale(String locale)
    {
        this.mStrLocale = locale;
    }

    public String getStrSupporthd()
    {
        return mStrSupporthd;
    }

    public void setStrSupporthd(String supporthd)
    {
        this.mStrSupporthd = supporthd;
    }

    public String getStrNetuserid()
    {
        return mStrNetuserid;
    }

    /**
     * 与mStrNetuserid配套的方法 Related to getStrNetuserid<br>
     * 
     * @param netuserid
     */
    public void setStrNetuserid(String netuserid)
    {
        this.mStrNetuserid = netuserid;
    }

    public String getStrTerminaltype()
    {
        return mStrTerminaltype;
    }

    /**
     * 与mStrTerminaltype配套的方法 Related to getStrTerminaltype<br>
     * 
     * @param terminaltype
     */
    public void setStrTerminaltype(String terminaltype)
    {
        this.mStrTerminaltype = terminaltype;
    }

    public String getStrStbversion()
    {
        return mStrStbversion;
    }

    /**
     * 与mStrStbversion配套的方法 Related to getStrStbversion<br>
     * 
     * @param stbversion
     */
    public void setStrStbversion(String stbversion)
    {
        this.mStrStbversion = stbversion;
    }

    public String getStrAuthenticator()
    {
        return mStrAuthenticator;
    }

    /**
     * 与mStrAuthenticator配套的方法 Related to getStrAuthenticator<br>
     * 
     * @param authenticator
     */
    public void setStrAuthenticator(String authenticator)
    {
        this.mStrAuthenticator = authenticator;
    }

    public String getStrAreaid()
    {
        return mStrAreaid;
    }

    /**
     * 与mStrAreaid配套的方法 Related to getStrAreaid<br>
     * 
     * @param pAreaid
     */
    public void setStrAreaid(String pAreaid)
    {
        this.mStrAreaid = pAreaid;
    }

    public String getStrTemplatename()
    {
        return mStrTemplatename;
    }

    /**
     * 与mStrTemplatename配套的方法 Related to getStrTemplatename<br>
     * 
     * @param pTemplatename
     */
    public void setStrTemplatename(String pTemplatename)
    {
        this.mStrTemplatename = pTemplatename;
    }

    public String getStrUsergroup()
    {
        return mStrUsergroup;
    }

    /**
     * 与mStrUsergroup配套的方法 Related to getStrUsergroup<br>
     * 
     * @param pUsergroup
     */
    public void setStrUsergroup(String pUsergroup)
    {
        this.mStrUsergroup = pUsergroup;
    }

    public String getStrPackageid()
    {
        return mStrPackageid;
    }

    /**
     * 与mStrPackageid配套的方法 Related to getStrPackageid<br>
     * 
     * @param pPackageid
     */
    public void setStrPackageid(String pPackageid)
    {
        this.mStrPackageid = pPackageid;
    }

    public String getStrBizdomain()
    {
        return mStrBizdomain;
    }

    /**
     * 与mStrBizdomain配套的方法 Related to getStrBizdomain<br>
     * 
     * @param pBizdomain
     */
    public void setStrBizdomain(String pBizdomain)
    {
        this.mStrBizdomain = pBizdomain;
    }

    public String getStrTimezone()
    {
        return mStrTimezone;
    }

    /**
     * 与mStrTimezone配套的方法 Related to getStrTimezone<br>
     * 
     * @param pTimezone
     */
    public void setStrTimezone(String pTimezone)
    {
        this.mStrTimezone = pTimezone;
    }

    /**
     * @return mUtcEnable
     */
    public String getmUtcEnable()
    {
        return mUtcEnable;
    }

    /**
     * @param mUtcEnable 要设置的mUtcEnable
     */
    public void setmUtcEnable(String mUtcEnable)
    {
        this.mUtcEnable = mUtcEnable;
    }

    /**
     * Builds the AuthenticateReq XML from the arguments and the device time zone. The other
     * instance fields are not read here. Values are appended without escaping, and a null argument
     * is written as the text "null".
     */
    public String envelopSelf(String userid, String terminalid, String terminaltype, String authenticator, String utcEnable)
    {        
        StringBuffer message = new StringBuffer();
        message.append("<AuthenticateReq>\r\n");
        message.append("<userid>");
        message.append(userid);
        message.append("</userid>\r\n");

        message.append("<terminalid>");
        message.append(terminalid);
        message.append("</terminalid>\r\n");

        message.append("<terminaltype>");
        message.append(terminaltype);
        message.append("</terminaltype>\r\n");

        message.append("<authenticator>");
        message.append(authenticator);
        message.append("</authenticator>\r\n");

        // the time zone is sent as the device's whole-hour offset from GMT
        message.append("<timezone>");
        message.append("GMT" + currentTimezone);
        message.append("</timezone>\r\n");

        message.append("<utcEnable>");
        message.append(utcEnable);
        message.append("</utcEnable>\r\n");
        message.append("</AuthenticateReq>\r\n");
        return message.toString();
    }

    /**
     * Whole-hour offset of the device's default time zone, signed, for example "+8" or "-5".
     */
    private String currentTimezone = null;

    /**
     * The raw offset ignores daylight saving. Integer division truncates toward zero: 28800000 ms
     * gives 8 and "+8". A 5.5 h zone gives "+5", and -3.5 h gives "-3". A zero offset gives "+0".
     */
    public AuthenticateReqData()
    {
        int offset = TimeZone.getDefault().getRawOffset()/1000/60/60;
        currentTimezone = offset>=0?"+"+offset:String.valueOf(offset);

    }

    /**
     * The no-argument form returns null. The request body comes only from the five-argument
     * overload.
     */
    @Override
    public String envelopSelf()
    {
        return null;
    }

}
