/*
 * Builds the template-update request XML for one template. The name set through the setter is
 * escaped by escapeXml and placed in a name element under an UpdateTemplateReq root, with each
 * line ending in CRLF.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * UpdateTemplateReqData
 */
public class UpdateTemplateReqData implements RequestEntity
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8215095526578554838L;
    
    /**
     * 模板名称
     */
    private String mStrName;
    
    
    public String getmStrName() {
		return mStrName;
	}

	public void setmStrName(String mStrName) {
		this.mStrName = mStrName;
	}
	
    /**
     * 组装数据包xml
     * @return xml
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder resultStrBuilder = new StringBuilder();
        resultStrBuilder.append("<UpdateTemplateReq>\r\n");
        // A null name is written as the text null, because escapeXml returns null and
        // concatenation prints it that way.
        resultStrBuilder.append("<name>"+escapeXml(this.mStrName)+"</name>\r\n");
        resultStrBuilder.append("</UpdateTemplateReq>\r\n");
        return resultStrBuilder.toString();
    }
    
    /**
     * Entity-escapes the value; for example "A&B" becomes "A&amp;B", which keeps the XML well
     * formed.
     */
    private static String escapeXml(String value)
    {
        if (value == null)
        {
            return null;
        }
        // The builder starts at the input's length and grows only when entities are added, so the
        // output is never shorter than the input.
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
}
