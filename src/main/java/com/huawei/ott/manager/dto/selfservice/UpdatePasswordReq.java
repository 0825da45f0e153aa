/*
 * Builds the password-change request XML from an old password, a new password and a password type
 * set through the setters. envelopSelf writes one line with no newlines and escapes each value
 * through escapeXml. It sends the new password twice, once as newpwd and again as confirmpwd, so
 * callers never supply a separate confirmation.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdatePasswordReq implements RequestEntity
{

    /**serialVersionUID
     */
    private static final long serialVersionUID = -3799830509429853937L;
    
    /**旧密码
     */
    private String mStrOldpwd;
    
    /**新密码
     */
    private String mStrNewpwd;
    
    /**密码类型
     */
    private String mStrType;
    
    public String getmStrType() {
		return mStrType;
	}

	public void setmStrType(String mStrType) {
		this.mStrType = mStrType;
	}

	/**
     * 组装数据包xml，确认密码与新密码相同
     * @return xml
     */
    @Override
    public String envelopSelf()
    {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("<UpdatePasswordReq>");
		strBuffer.append("<oldpwd>"+escapeXml(this.mStrOldpwd)+"</oldpwd>");
		strBuffer.append("<newpwd>"+escapeXml(this.mStrNewpwd)+"</newpwd>");
		// The confirmation element reuses the new-password field, so the two always match in the
		// output.
		strBuffer.append("<confirmpwd>"+escapeXml(this.mStrNewpwd)+"</confirmpwd>");
		strBuffer.append("<type>"+escapeXml(this.mStrType)+"</type>");
		strBuffer.append("</UpdatePasswordReq>");
        
		return strBuffer.toString();
    }
    
    /**
     * Maps the five XML-special characters to their entity forms in one left-to-right pass; for
     * example, <a&b> becomes &lt;a&amp;b&gt;. A null input returns null, and string concatenation
     * in envelopSelf then writes that as the text null.
     */
    private static String escapeXml(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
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
    
    public String getmStrOldpwd()
    {
        return mStrOldpwd;
    }
    
    public void setmStrOldpwd(String mStrOldpwd)
    {
        this.mStrOldpwd = mStrOldpwd;
    }
    
    public String getmStrNewpwd()
    {
        return mStrNewpwd;
    }
    
    public void setmStrNewpwd(String mStrNewpwd)
    {
        this.mStrNewpwd = mStrNewpwd;
    }

}
