/*
 * Holds changes to an existing profile and serializes them in envelopSelf as a ModifyProfileReq
 * XML fragment. The id is always written. Name, introduce, password, quota, logourl, levels, the
 * multiscreen flag and lang are written only when non-null, so leaving a field null keeps it out
 * of the request. The eight-argument constructor fills those eight fields but not the id, so
 * setStrId must still be called before envelopSelf. The password is encoded through Add3DES,
 * chosen by MyApplication.getVersion() when the request is built.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.account.EmailConfigData;
import com.huawei.ott.manager.dto.base.RequestEntity;
import com.huawei.ott.utils.Add3DES;

public class ModifyProfileReqData implements RequestEntity
{
    private static final long serialVersionUID = -5050473313739563337L;

    /**
     * Key for Add3DES.getAES on the c2x version; one constant shared by all instances.
     */
    private static final String passkey = "PASSKEY_PLACEHOLDER";
    
    /**
     * Leaves every field null. The id is emitted regardless, so it must be set before envelopSelf.
     */
    public ModifyProfileReqData()
    {

    }

    public String getmMultiscreenEable()
    {
        return mMultiscreenEable;
    }

    public void setmMultiscreenEable(String mMultiscreenEable)
    {
        this.mMultiscreenEable = mMultiscreenEable;
    }

    /**
     * Fills the eight optional written fields in one call. The id, device id and the other profile
     * settings stay null until their setters run.
     */
    public ModifyProfileReqData(String mStrName, String mStrIntroduce, String mStrPassword, String mStrQuota, String mStrLogourl, String mStrLevels, String mMultiscreenEable, String mStrLang)
    {
        super();
        this.mStrName = mStrName;
        this.mStrIntroduce = mStrIntroduce;
        this.mStrPassword = mStrPassword;
        this.mStrQuota = mStrQuota;
        this.mStrLogourl = mStrLogourl;
        this.mStrLevels = mStrLevels;
        this.mMultiscreenEable = mMultiscreenEable;
        this.mStrLang = mStrLang;

    }

    /**
     * The only element envelopSelf always writes; when null it comes out as <id>null</id>.
     */
    private String mStrId;

    private String mStrName;

    private String mStrIntroduce;

    private String mStrPassword;

    private String mStrQuota;

    private String mStrLogourl;

    private String mStrLevels;

    private String mStrHideMessage;

    private String mStrTemplate;

    private String mStrLang;

    private String mStrMobilePhone;

    private String mStrReviceSMS;

    private String mStrNeedSubscriberCnfmFlag;

    private String mStrEmail;

    private String mStrIsDisplayInfoBar;

    private String mStrChannellistType;

    /**
     * Has package access, not private, so classes in this package can reach it without the
     * accessors.
     */
    EmailConfigData mEmailConfig;

    private String mStrReceiveADType;

    private String mStrBirthday;

    private String mStrSendSMSForReminder;

    private String mStrReminderInterval;

    private String mStrLeadTimeForSendReminder;

    private String mStrDeviceid;

    private String mStrNationality;

    private String mMultiscreenEable;

    public String getStrId()
    {
        return mStrId;
    }

    public String getStrName()
    {
        return mStrName;
    }

    public String getStrIntroduce()
    {
        return mStrIntroduce;
    }

    public String getStrPassword()
    {
        return mStrPassword;
    }

    public String getStrQuota()
    {
        return mStrQuota;
    }

    public String getStrLogourl()
    {
        return mStrLogourl;
    }

    public String getStrLevels()
    {
        return mStrLevels;
    }

    public String getStrHideMessage()
    {
        return mStrHideMessage;
    }

    public String getStrTemplate()
    {
        return mStrTemplate;
    }

    public String getStrLang()
    {
        return mStrLang;
    }

    public String getStrMobilePhone()
    {
        return mStrMobilePhone;
    }

    public String getStrReviceSMS()
    {
        return mStrReviceSMS;
    }

    public String getStrNeedSubscriberCnfmFlag()
    {
        return mStrNeedSubscriberCnfmFlag;
    }

    public String getStrEmail()
    {
        return mStrEmail;
    }

    public String getStrIsDisplayInfoBar()
    {
        return mStrIsDisplayInfoBar;
    }

    public String getStrChannellistType()
    {
        return mStrChannellistType;
    }

    public EmailConfigData getmEmailConfig()
    {
        return mEmailConfig;
    }

    public String getStrReceiveADType()
    {
        return mStrReceiveADType;
    }

    public String getStrBirthday()
    {
        return mStrBirthday;
    }

    public String getStrSendSMSForReminder()
    {
        return mStrSendSMSForReminder;
    }

    public String getStrReminderInterval()
    {
        return mStrReminderInterval;
    }

    public String getStrLeadTimeForSendReminder()
    {
        return mStrLeadTimeForSendReminder;
    }

    public String getStrDeviceid()
    {
        return mStrDeviceid;
    }

    public String getStrNationality()
    {
        return mStrNationality;
    }

    public void setStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public void setStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }

    public void setStrIntroduce(String mStrIntroduce)
    {
        this.mStrIntroduce = mStrIntroduce;
    }

    /**
     * Store the plain password: envelopSelf encodes it on every call, so an encoded value would be
     * encoded again.
     */
    public void setStrPassword(String mStrPassword)
    {
        this.mStrPassword = mStrPassword;
    }

    public void setStrQuota(String mStrQuota)
    {
        this.mStrQuota = mStrQuota;
    }

    public void setStrLogourl(String mStrLogourl)
    {
        this.mStrLogourl = mStrLogourl;
    }

    public void setStrLevels(String mStrLevels)
    {
        this.mStrLevels = mStrLevels;
    }

    public void setStrHideMessage(String mStrHideMessage)
    {
        this.mStrHideMessage = mStrHideMessage;
    }

    public void setStrTemplate(String mStrTemplate)
    {
        this.mStrTemplate = mStrTemplate;
    }

    public void setStrLang(String mStrLang)
    {
        this.mStrLang = mStrLang;
    }

    public void setStrMobilePhone(String mStrMobilePhone)
    {
        this.mStrMobilePhone = mStrMobilePhone;
    }

    public void setStrReviceSMS(String mStrReviceSMS)
    {
        this.mStrReviceSMS = mStrReviceSMS;
    }

    public void setStrNeedSubscriberCnfmFlag(String mStrNeedSubscriberCnfmFlag)
    {
        this.mStrNeedSubscriberCnfmFlag = mStrNeedSubscriberCnfmFlag;
    }

    public void setStrEmail(String mStrEmail)
    {
        this.mStrEmail = mStrEmail;
    }

    public void setStrIsDisplayInfoBar(String mStrIsDisplayInfoBar)
    {
        this.mStrIsDisplayInfoBar = mStrIsDisplayInfoBar;
    }

    public void setStrChannellistType(String mStrChannellistType)
    {
        this.mStrChannellistType = mStrChannellistType;
    }

    public void setEmailConfig(EmailConfigData mEmailConfig)
    {
        this.mEmailConfig = mEmailConfig;
    }

    public void setStrReceiveADType(String mStrReceiveADType)
    {
        this.mStrReceiveADType = mStrReceiveADType;
    }

    public void setStrBirthday(String mStrBirthday)
    {
        this.mStrBirthday = mStrBirthday;
    }

    public void setStrSendSMSForReminder(String mStrSendSMSForReminder)
    {
        this.mStrSendSMSForReminder = mStrSendSMSForReminder;
    }

    public void setStrReminderInterval(String mStrReminderInterval)
    {
        this.mStrReminderInterval = mStrReminderInterval;
    }

    public void setStrLeadTimeForSendReminder(String mStrLeadTimeForSendReminder)
    {
        this.mStrLeadTimeForSendReminder = mStrLeadTimeForSendReminder;
    }

    public void setStrDeviceid(String mStrDeviceid)
    {
        this.mStrDeviceid = mStrDeviceid;
    }

    public void setStrNationality(String mStrNationality)
    {
        this.mStrNationality = mStrNationality;
    }

    /**
     * Appends id, name, introduce, password, quota, logourl, levels, multiscreenEable and lang in
     * that order. Each element ends with CRLF, and the root closing tag has none. Example: id "12"
     * and lang "en" alone give <ModifyProfileReq>, <id>12</id>, <lang>en</lang>,
     * </ModifyProfileReq>. An empty string is not null, so it still yields an empty element.
     */
    @Override
    public String envelopSelf()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("<ModifyProfileReq>\r\n");

        sb.append("<id>");
        sb.append(mStrId);
        sb.append("</id>\r\n");

        if (null != mStrName)
        {
            sb.append("<name>");
            sb.append(mStrName);
            sb.append("</name>\r\n");
        }

        if (null != mStrIntroduce)
        {
            sb.append("<introduce>");
            sb.append(mStrIntroduce);
            sb.append("</introduce>\r\n");
        }

        // Only a non-null password triggers encoding; null leaves the password element out
        // entirely.
        if (null != mStrPassword)
        {
            String newPsw;
            // Looked up on every call, so the encoding matches the version in effect when the
            // request is built.
            String version = MyApplication.getVersion();
            // Every version other than c2x falls to getPinPass, so the element always holds the
            // output of one of the two encoders.
            if ("c2x".equals(version))
            {
                newPsw = Add3DES.getAES(mStrPassword, passkey);
            }
            else
            {
                newPsw = Add3DES.getPinPass(mStrPassword);
            }

            sb.append("<password>");
            sb.append(newPsw);
            sb.append("</password>\r\n");
        }

        if (null != mStrQuota)
        {
            sb.append("<quota>");
            sb.append(mStrQuota);
            sb.append("</quota>\r\n");
        }

        if (null != mStrLogourl)
        {
            sb.append("<logourl>");
            sb.append(mStrLogourl);
            sb.append("</logourl>\r\n");
        }

        if (null != mStrLevels)
        {
            sb.append("<levels>");
            sb.append(mStrLevels);
            sb.append("</levels>\r\n");
        }

        if (null != mMultiscreenEable)
        {
            sb.append("<multiscreenEable>");
            sb.append(mMultiscreenEable);
            sb.append("</multiscreenEable>\r\n");
        }

        // Lang is written by this request, while the add request's envelopSelf has no lang
        // element.
        if (null != mStrLang)
        {
            sb.append("<lang>");
            sb.append(mStrLang);
            sb.append("</lang>\r\n");
        }

        // Closed without a trailing CRLF.
        sb.append("</ModifyProfileReq>");

        return sb.toString();
    }
}
