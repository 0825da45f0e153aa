/*
 * Builds a SwitchProfileReq XML document, starting with an XML declaration, from a profile id, a
 * password and an optional force-login flag set through the setters.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class SwitchProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -487113296153053999L;

    String mStrId;

    String mStrPassword;

    String mStrForceLogin;

    public String getStrId()
    {
        return mStrId;
    }

    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public String getStrPassword()
    {
        return mStrPassword;
    }

    public void setStrPassword(String mStrPassword)
    {
        this.mStrPassword = mStrPassword;
    }

    public String getStrForceLogin()
    {
        return mStrForceLogin;
    }

    public void setStrForceLogin(String mStrForceLogin)
    {
        this.mStrForceLogin = mStrForceLogin;
    }

    @Override
    public String envelopSelf()
    {
        // Id and password are always written, and a null value becomes the text null. The password
        // goes in exactly as set. The forceLogin element is left out when the flag is null. No
        // line breaks are added.
        String ret = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + "<SwitchProfileReq><id>" + mStrId + "</id><password>" + mStrPassword
                         + "</password>" + (mStrForceLogin != null ? "<forceLogin>" + mStrForceLogin + "</forceLogin>" : "")
                         + "</SwitchProfileReq>";

        return ret;
    }

}
