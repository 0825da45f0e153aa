/*
 * Builds the rating-update request XML from one rating string. envelopSelf escapes the value and
 * writes it as the rating element inside an UpdateRatingReq root, one element per line, each
 * ending in CRLF.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * UpdateRatingReqData
 */
public class UpdateRatingReqData implements RequestEntity
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5230266570631016198L;
    
    /**
     * rating
     */
    private String mStrRating ;
    
    public String getmStrRating() {
		return mStrRating;
	}

	public void setmStrRating(String mStrRating) {
		this.mStrRating = mStrRating;
	}

	/**
     * 组装数据包xml
     * @return xml
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder resultStrBuilder = new StringBuilder();
        resultStrBuilder.append("<UpdateRatingReq>\r\n");
        // For a rating of 5&up, the element becomes <rating>5&amp;up</rating>; a null rating is
        // written as the text null.
        resultStrBuilder.append("<rating>"+escapeXml(this.mStrRating)+"</rating>\r\n");
        resultStrBuilder.append("</UpdateRatingReq>\r\n");
        return resultStrBuilder.toString();
    }
    
    /**
     * Replaces &, <, >, double quotes and single quotes with entities in one pass. It returns null
     * for a null input, so the caller gets null rather than an empty string.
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
}
