/*
 * Builds the password-change request XML from an old password, a new password and a confirmation,
 * which callers set separately through the setters. envelopSelf escapes each value and writes each
 * element on its own line ending in CRLF, wrapped in an UpdatePasswordReq root element.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * UpdatePasswordReqData
 */
public class UpdatePasswordReqData implements RequestEntity
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6280557304941699080L;
    
    /**
     * 旧密码
     */
    private String mStrOldpwd;
    
    /**
     * 新密码
     */
    private String mStrNewpwd;
    
    /**
     * 确认密码
     */
    private String mStrConfirmpwd;
    
    /**
     * 密码类型
     */
    private String mStrType;
    
	public String getmStrOldpwd() {
		return mStrOldpwd;
	}

	public String getmStrNewpwd() {
		return mStrNewpwd;
	}

	public String getmStrConfirmpwd() {
		return mStrConfirmpwd;
	}

	public String getmStrType() {
		return mStrType;
	}

	public void setmStrOldpwd(String mStrOldpwd) {
		this.mStrOldpwd = mStrOldpwd;
	}

	public void setmStrNewpwd(String mStrNewpwd) {
		this.mStrNewpwd = mStrNewpwd;
	}

	public void setmStrConfirmpwd(String mStrConfirmpwd) {
		this.mStrConfirmpwd = mStrConfirmpwd;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	/**
     * 组装数据包xml
     * @return xml
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder resultStrBuilder = new StringBuilder();
        resultStrBuilder.append("<UpdatePasswordReq>\r\n");
        resultStrBuilder.append("<oldpwd>"+escapeXml(this.mStrOldpwd)+"</oldpwd>\r\n");
        resultStrBuilder.append("<newpwd>"+escapeXml(this.mStrNewpwd)+"</newpwd>\r\n");
        // The confirmation comes from its own field rather than from the new password, so the
        // caller decides whether the two match.
        resultStrBuilder.append("<confirmpwd>"+escapeXml(this.mStrConfirmpwd)+"</confirmpwd>\r\n");
        resultStrBuilder.append("</UpdatePasswordReq>\r\n");
        
        // A null field is written as the text null between its tags, because escapeXml returns
        // null unchanged and concatenation prints it that way.
        return resultStrBuilder.toString();
    }
    
    /**
     * Escapes '&' first in the same pass as the others, so an input of "a<b" becomes "a&lt;b" and
     * the added '&' is never escaped twice.
     */
    private static String escapeXml(String value)
    {
        // A null input is returned as null rather than turned into an empty string.
        if (value == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        // Each input character is written exactly once, so the entities added for one character
        // are never scanned again. A double quote becomes &quot; and an apostrophe becomes &apos;,
        // which also stops a value from closing an attribute.
        for (char c : value.toCharArray())
        {
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }
}
