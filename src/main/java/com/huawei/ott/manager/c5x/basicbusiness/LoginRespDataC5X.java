package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.utils.StringUtil;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 响应数据 类
 */
public class LoginRespDataC5X implements ResponseC5XEntity {

	/**
	 * parseSelf reads only the EPG address of the EDS dispatch; the other login fields are held
	 * through the setters.
	 */
	private static final long serialVersionUID = -3373394738153393189L;

    /** 平台信息 */
    private String pid;

    /** ENTTOKEN信息 */
    private String mStrEnctytoken;

    /**
     * 是否使用加密方式
     */
    private String mStrEncryptiontype;

    /** 平台信息 */
    private String mStrPlatformcode;

    // 返回epg 地址
    private String mStrEpgurl;

    // 当前版本
    private String mStrVersion;

    private String mEpghttpsurl;

    private String mRootCerAddr;

    /**
     * The authentication URL is held here alongside the EPG and certificate addresses, set only
     * through its setter.
     */
    private String authenticationURL;
  
	/**
     * @return pid
     */
    public String getPid() {
        return this.pid;
    }

    /**
     * @param pid
     *            the pid to set
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return mStrEnctytoken
     */
    public String getStrEnctytoken() {
        return this.mStrEnctytoken;
    }

    /**
     * @param mStrEnctytoken
     *            the mStrEnctytoken to set
     */
    public void setStrEnctytoken(String mStrEnctytoken) {
        this.mStrEnctytoken = mStrEnctytoken;
    }

    /**
     * @return mStrEncryptiontype
     */
    public String getStrEncryptiontype() {
        return this.mStrEncryptiontype;
    }

    /**
     * @param mStrEncryptiontype
     *            the mStrEncryptiontype to set
     */
    public void setStrEncryptiontype(String mStrEncryptiontype) {
        this.mStrEncryptiontype = mStrEncryptiontype;
    }

    /**
     * @return mStrPlatformcode
     */
    public String getStrPlatformcode() {
        return this.mStrPlatformcode;
    }

    /**
     * @param mStrPlatformcode
     *            the mStrPlatformcode to set
     */
    public void setStrPlatformcode(String mStrPlatformcode) {
        this.mStrPlatformcode = mStrPlatformcode;
    }

    /**
     * @return mStrEpgurl
     */
    public String getStrEpgurl() {
        return this.mStrEpgurl;
    }

    /**
     * @param mStrEpgurl
     *            the mStrEpgurl to set
     */
    public void setStrEpgurl(String mStrEpgurl) {
        this.mStrEpgurl = mStrEpgurl;
    }

    /**
     * @return mStrVersion
     */
    public String getStrVersion() {
        return this.mStrVersion;
    }

    /**
     * @param mStrVersion
     *            the mStrVersion to set
     */
    public void setStrVersion(String mStrVersion) {
        this.mStrVersion = mStrVersion;
    }

    /**
     * @return mEpghttpsurl
     */
    public String getmEpghttpsurl() {
        return this.mEpghttpsurl;
    }

    /**
     * @param mEpghttpsurl
     *            the mEpghttpsurl to set
     */
    public void setmEpghttpsurl(String mEpghttpsurl) {
        this.mEpghttpsurl = mEpghttpsurl;
    }

    /**
     * @return mRootCerAddr
     */
    public String getmRootCerAddr() {
        return this.mRootCerAddr;
    }

    /**
     * @param mRootCerAddr
     *            the mRootCerAddr to set
     */
    public void setmRootCerAddr(String mRootCerAddr) {
        this.mRootCerAddr = mRootCerAddr;
    }

    /**
     * @return authenticationURL
     */
	public String getAuthenticationURL() {
		return authenticationURL;
	}

	/**
     * @param authenticationURL
     * 			   the authenticationURL to set
     */
	public void setAuthenticationURL(String authenticationURL) {
		this.authenticationURL = authenticationURL;
	}
    
	/**
	 * Reads the EDS dispatch answer (JSON "epgurl"); the other fields stay as set by the setters.
	 */
	@Override
	public void parseSelf(InputStream ins) {
		try {
			mStrEpgurl = new JSONObject(StringUtil.InputStreamTOString(ins)).optString("epgurl", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The response code is discarded, and getRespCode always returns null.
	 */
	@Override
	public void setRespCode(String respCode) {

	}

	@Override
	public String getRespCode() {
		return null;
	}

}
