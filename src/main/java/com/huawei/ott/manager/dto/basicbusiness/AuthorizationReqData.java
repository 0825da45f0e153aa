/*
 * Request entity for play authorization. Setters fill package-visible string fields, and
 * envelopSelf writes them as an AuthorizationReq XML string. Four elements are always written, two
 * optional ones only when their field is non-null, and the local-action flag is kept but not
 * written.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * 播放鉴权请求实体类
 */
public class AuthorizationReqData implements RequestEntity
{

    private static final long serialVersionUID = -6639656695460600834L;

    /** 内容ID */
    String mStrContentid;

    /** 播放类型 */
    String mStrPlaytype;

    /** 收费内容类型 */
    String mStrContenttype;

    /** 业务类型 */
    String mStrBusinesstype;

    /** 类目ID */
    String mStrCateogryid;

    /** 父VOD */
    String mStrFathervodid;
    
    /** 是否本地操作*/
    String mStrIsLocalAction;

    /**
     * Code in the same package can bypass these accessors, because the fields are package-private.
     */
    public String getStrContentid()
    {
        return mStrContentid;
    }

    /**
     * 与mStrContentid配套的方法 Related to getStrContentid<br>
     * 
     * @param pStrContentid
     */
    public void setStrContentid(String pStrContentid)
    {
        this.mStrContentid = pStrContentid;
    }

    public String getStrContenttype()
    {
        return mStrContenttype;
    }

    /**
     * 与mStrContenttype配套的方法 Related to getStrContenttype<br>
     * 
     * @param pStrContenttype
     */
    public void setStrContenttype(String pStrContenttype)
    {
        this.mStrContenttype = pStrContenttype;
    }

    public String getStrBusinesstype()
    {
        return mStrBusinesstype;
    }

    /**
     * 与mStrBusinesstype配套的方法 Related to getStrBusinesstype<br>
     * 
     * @param pStrBusinesstype
     */
    public void setStrBusinesstype(String pStrBusinesstype)
    {
        this.mStrBusinesstype = pStrBusinesstype;
    }

    public String getStrPlaytype()
    {
        return mStrPlaytype;
    }

    /**
     * 与mStrPlaytype配套的方法 Related to getStrPlaytype<br>
     * 
     * @param pStrPlaytype
     */
    public void setStrPlaytype(String pStrPlaytype)
    {
        this.mStrPlaytype = pStrPlaytype;
    }

    public String getStrCateogryid()
    {
        return mStrCateogryid;
    }

    /**
     * 与mStrCateogryid配套的方法 Related to getStrCateogryid<br>
     * 
     * @param pStrCateogryid
     */
    public void setStrCateogryid(String pStrCateogryid)
    {
        this.mStrCateogryid = pStrCateogryid;
    }

    public String getStrFathervodid()
    {
        return mStrFathervodid;
    }

    /**
     * 与mStrFathervodid配套的方法 Related to getStrFathervodid<br>
     * 
     * @param pStrFathervodid
     */
    public void setStrFathervodid(String pStrFathervodid)
    {
        this.mStrFathervodid = pStrFathervodid;
    }

	/**
	 * 获取属性mStrIsLocalAction
	 * @return  mStrIsLocalAction
	 */
	public String getStrIsLocalAction() {
		// Only read through this getter; envelopSelf does not include this flag.
		return mStrIsLocalAction;
	}

	/**
	 * 设置mStrIsLocalAction 属性
	 * @param pStrIsLocalAction 要设置的 mStrIsLocalAction
	 */
	public void setStrIsLocalAction(String pStrIsLocalAction) {
		this.mStrIsLocalAction = pStrIsLocalAction;
	}
    
    @Override
    public String envelopSelf()
    {
        // Values are appended as given, with no XML escaping, and a null in any of the four
        // required fields appears as the text "null".
        StringBuilder message = new StringBuilder();

        message.append("<AuthorizationReq>\r\n");
        message.append("<contentid>");
        message.append(mStrContentid);
        message.append("</contentid>\r\n");

        message.append("<playtype>");
        message.append(mStrPlaytype);
        message.append("</playtype>\r\n");
  

        message.append("<contenttype>");
        message.append(mStrContenttype);
        message.append("</contenttype>\r\n");

        message.append("<businesstype>");
        message.append(mStrBusinesstype);
        message.append("</businesstype>\r\n");

        // Optional element: it is left out when mStrCateogryid is null, but an empty string still
        // produces an empty cateogryid element.
        if (mStrCateogryid != null)
        {
            message.append("<cateogryid>");
            message.append(mStrCateogryid);
            message.append("</cateogryid>\r\n");
        }
        // Same rule for the parent VOD id. For contentid "12", playtype "1", contenttype "VOD",
        // businesstype "1" and no optional ids, the body is just those four element lines between
        // the root tags.
        if (mStrFathervodid != null)
        {
            message.append("<fathervodid>");
            message.append(mStrFathervodid);
            message.append("</fathervodid>\r\n");
        }

        // Every line, including the closing root tag, ends in CRLF.
        message.append("</AuthorizationReq>\r\n");
        
        return message.toString();
    }

}
