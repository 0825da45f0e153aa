/*
 * Holds the fields of a subscription-cancel request and turns them, through envelopSelf, into a
 * CancelSubscribeReq XML fragment with each element on its own CRLF-terminated line. The setters
 * fill plain String fields and envelopSelf reads them once at call time, so every setter must run
 * before serializing; values are appended verbatim.
 */
package com.huawei.ott.manager.dto.basicbusiness;

public class CancelSubscribeReq {
	private String mStrProductid;
	private String mStrContinuetype;
    private String mStrContentid;
    private String mStrContenttype;
    private String mStrBusinesstype;
    private String mStrStarttime;

    public String getmStrProductid()
    {
        return mStrProductid;
    }
    
    public String getmStrContinuetype()
    {
        return mStrContinuetype;
    }
    
    public String getmStrContentid()
    {
        return mStrContentid;
    }
    
    public String getmStrContenttype()
    {
        return mStrContenttype;
    }
    
    public String getmStrBusinesstype()
    {
        return mStrBusinesstype;
    }
    
    public String getmStrStarttime()
    {
        return mStrStarttime;
    }
    
    public void setmStrProductid(String mStrProductid)
    {
        this.mStrProductid = mStrProductid;
    }

    public void setmStrContinuetype(String mStrContinuetype)
    {
        this.mStrContinuetype = mStrContinuetype;
    }

    public void setmStrContentid(String mStrContentid)
    {
        this.mStrContentid = mStrContentid;
    }

    public void setmStrContenttype(String mStrContenttype)
    {
        this.mStrContenttype = mStrContenttype;
    }

    public void setmStrBusinesstype(String mStrBusinesstype)
    {
        this.mStrBusinesstype = mStrBusinesstype;
    }

    public void setmStrStarttime(String mStrStarttime)
    {
        this.mStrStarttime = mStrStarttime;
    }

    /**
     * Builds the fragment in a fixed order: starttime, productid, continuetype, businesstype,
     * contenttype, contentid. productid and continuetype are always emitted, so a null one appears
     * as the text null; the other four are left out entirely when null. For example, with only
     * productid P1 and continuetype 0 set, the result is four lines: the opening tag,
     * <productid>P1</productid>, <continuetype>0</continuetype> and the closing tag.
     */
    public String envelopSelf()
    {
    	StringBuilder message = new StringBuilder();
        message.append("<CancelSubscribeReq>\r\n");
        // starttime comes before productid even though its field is declared last; the element
        // order here, not the field order, decides what goes out.
        if (mStrStarttime != null)
        {
            message.append("<starttime>");
            message.append(mStrStarttime);
            message.append("</starttime>\r\n");
        }
        message.append("<productid>");
        message.append(mStrProductid);
        message.append("</productid>\r\n");
        message.append("<continuetype>");
        message.append(mStrContinuetype);
        message.append("</continuetype>\r\n");
        if (mStrBusinesstype != null)
        {
            message.append("<businesstype>");
            message.append(mStrBusinesstype);
            message.append("</businesstype>\r\n");
        }
        if (mStrContenttype != null)
        {
            message.append("<contenttype>");
            message.append(mStrContenttype);
            message.append("</contenttype>\r\n");
        }
        if (mStrContentid != null)
        {
            message.append("<contentid>");
            message.append(mStrContentid);
            message.append("</contentid>\r\n");
        }
        message.append("</CancelSubscribeReq>\r\n");

        return message.toString();
    }

}
