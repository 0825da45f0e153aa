package com.huawei.ott.manager.c5x.selfservice;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UpdatePasswordC5XReq implements RequestEntity {

    private String mUserId;
    
    private String mOldPwd;
    
    private String mNewPwd;
    
    /**
     * @return mUserId
     */
    public String getmUserId()
    {
        return mUserId;
    }

    /**
     * @param mUserId the mUserId to set
     */
    public void setmUserId(String mUserId)
    {
        this.mUserId = mUserId;
    }

    /**
     * @return mOldPwd
     */
    public String getmOldPwd()
    {
        return mOldPwd;
    }

    /**
     * @param mOldPwd the mOldPwd to set
     */
    public void setmOldPwd(String mOldPwd)
    {
        this.mOldPwd = mOldPwd;
    }

    /**
     * @return mNewPwd
     */
    public String getmNewPwd()
    {
        return mNewPwd;
    }

    /**
     * @param mNewPwd the mNewPwd to set
     */
    public void setmNewPwd(String mNewPwd)
    {
        this.mNewPwd = mNewPwd;
    }

    @Override
    public String envelopSelf()
    {
        // Every value is escaped, so markup characters in a password cannot change the request
        // structure. A null field is written as the text "null".
        return "<UpdatePasswordReq>" + "<userid>" + escapeXml(mUserId) + "</userid>" + "<oldpassword>"+ escapeXml(mOldPwd) + "</oldpassword>" + "<newpassword>"
                + escapeXml(mNewPwd) + "</newpassword></UpdatePasswordReq>";
    }

    // Escapes XML special characters; null stays null so the request text is unchanged for it
    private static String escapeXml(String value)
    {
        // Returning null leaves concatenation to print "null", matching an unescaped null field.
        if (value == null)
        {
            return null;
        }
        // & must be replaced first; doing it later would re-escape the & of entities already
        // produced, for example "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

}
