/*
 * Carries four identifiers (id, category id, channel id, vas id) from the four-argument
 * constructor or the setters, and serializes them in envelopSelf as a LimitProfileReq XML
 * fragment, one CRLF-terminated element per line.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class LimitProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -1917541154689680538L;

    private String mStrId;

    private String mStrCategoryId;

    private String mStrChannelId;

    private String mStrVasId;

    /**
     * Leaves all four fields null; set each before envelopSelf, which writes all of them.
     */
    public LimitProfileReqData()
    {

    }

    public LimitProfileReqData(String mStrId, String mStrCategoryId, String mStrChannelId, String mStrVasId)
    {
        super();
        this.mStrId = mStrId;
        this.mStrCategoryId = mStrCategoryId;
        this.mStrChannelId = mStrChannelId;
        this.mStrVasId = mStrVasId;
    }

    public String getStrId()
    {
        return mStrId;
    }

    public String getStrCategoryId()
    {
        return mStrCategoryId;
    }

    public String getStrChannelId()
    {
        return mStrChannelId;
    }

    public String getStrVasId()
    {
        return mStrVasId;
    }

    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public void setStrCategoryId(String mStrCategoryId)
    {
        this.mStrCategoryId = mStrCategoryId;
    }

    public void setStrChannelId(String mStrChannelId)
    {
        this.mStrChannelId = mStrChannelId;
    }

    public void setStrVasId(String mStrVasId)
    {
        this.mStrVasId = mStrVasId;
    }

    @Override
    public String envelopSelf()
    {
        // All four elements are always present. A null field is concatenated as the text null, so
        // setting only id 7 gives <id>7</id> followed by <categoryid>null</categoryid> and the
        // same for the other two.
        return "<LimitProfileReq>\r\n" + "<id>" + mStrId + "</id>\r\n" + "<categoryid>" + mStrCategoryId + "</categoryid>\r\n"
                   + "<channelid>" + mStrChannelId + "</channelid>\r\n" + "<vasid>" + mStrVasId + "</vasid>\r\n"
                   + "</LimitProfileReq>";
    }

}
