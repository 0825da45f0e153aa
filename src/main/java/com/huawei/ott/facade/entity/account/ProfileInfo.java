package com.huawei.ott.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Plain serializable holder for one profile. Every value except the bitmap is kept as a String
 * exactly as supplied, so callers must parse numbers and flags themselves. Instances are created
 * either from a key/value map or empty and filled by setters.
 */
public class ProfileInfo implements Serializable
{
    /**
     * QueryAll
     */
    public static final String QUERY_ALL = "1";
    
    /**
     * QueryCurrent
     */
    public static final String QUERY_CURRENT = "0";
    
    /**
     * adminProfile Type
     */
    public static final String ADMIN_PROFILE_TYPE = "0";

    /**
     * mdateEmailConfig.
     */
    EmailConfigData mdateEmailConfig;
    
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 6071232625131505311L;

    /**
     * Has no constructor input and no parsing of its own; it stays 0 until setMbitmap is called,
     * and the map constructor never touches it.
     */
    private int mIntBitmap;

    /**
     * id.
     */
    private String mStrId;

    /**
     * name.
     */
    private String mStrName;

    /**
     * introduce.
     */
    private String mStrIntroduce;

    /**
     * password.
     */
    private String mStrPassword;

    /**
     * quota.
     */
    private String mStrQuota;

    /**
     * logourl.
     */
    private String mStrLogourl;

    /**
     * levels.
     */
    private String mStrLevels;

    /**
     * categoryids.
     */
    private String mStrCategoryids;

    /**
     * channelids.
     */
    private String mStrChannelids;

    /**
     * vasids.
     */
    private String mStrVasids;

    /**
     * profiletype.
     */
    private String mStrProfiletype;

    /**
     * hideMessage.
     */
    private String mStrHideMessage;

    /**
     * template.
     */
    private String mStrTemplate;

    /**
     * lang.
     */
    private String mStrLang;

    /**
     * mobilephone.
     */
    private String mStrMobilePhone;

    /**
     * revicesms.
     */
    private String mStrReviceSMS;

    /**
     * needsubscribercnfmflag.
     */
    private String mStrNeedSubscriberCnfmFlag;

    /**
     * email.
     */
    private String mStrEmail;

    /**
     * isdisplayinfobar.
     */
    private String mStrIsDisplayInfoBar;

    /**
     * channellisttype.
     */
    private String mStrChannelListType;

    /**
     * sensmsforreminder.
     */
    private String mStrSenSMSForReminder;

    /**
     * reminderinterval.
     */
    private String mStrReminderInterval;

    /**
     * leadtimeforsendreminder.
     */
    private String mStrLeadTimeForSendReminder;

    /**
     * deviceid.
     */
    private String mStrDeviceId;

    /**
     * nationlity.
     */
    private String mStrNationlity;

    /**
     * familyrole.
     */
    private String mStrFamilyRole;
    
    /**
     * multiscreenEable.
     */
    private String mMultiscreenEable;

   
    /**
     * Constructor.
     * 
     */
    public ProfileInfo(HashMap<String, String> paraValueMap)
    {
        // Keys are matched exactly and case-sensitively; a missing key leaves the field null, and
        // nothing is trimmed or validated. A null map throws NullPointerException on this first
        // lookup.
        this.mStrId = paraValueMap.get("id");
        this.mStrName = paraValueMap.get("name");
        this.mStrIntroduce = paraValueMap.get("introduce");
        // The password is stored as given and returned unchanged by its getter.
        this.mStrPassword = paraValueMap.get("password");
        this.mStrQuota = paraValueMap.get("quota");
        this.mStrLogourl = paraValueMap.get("logourl");
        this.mStrLevels = paraValueMap.get("levels");
        this.mStrCategoryids = paraValueMap.get("categoryids");
        this.mStrChannelids = paraValueMap.get("channelids");
        this.mStrVasids = paraValueMap.get("vasids");
        this.mStrProfiletype = paraValueMap.get("profiletype");
        // This key is camel-cased, unlike most keys here, which are all lower case; a lower-cased
        // "hidemessage" entry would not be picked up.
        this.mStrHideMessage = paraValueMap.get("hideMessage");
        this.mStrTemplate = paraValueMap.get("template");
        this.mStrLang = paraValueMap.get("lang");
        this.mStrMobilePhone = paraValueMap.get("mobilephone");
        // The key spelling "revicesms" must match the incoming map exactly, as must "nationlity"
        // and "multiscreenEable" below.
        this.mStrReviceSMS = paraValueMap.get("revicesms");
        this.mStrNeedSubscriberCnfmFlag = paraValueMap.get("needsubscribercnfmflag");
        this.mStrEmail = paraValueMap.get("email");
        this.mStrIsDisplayInfoBar = paraValueMap.get("isdisplayinfobar");
        this.mStrChannelListType = paraValueMap.get("channellisttype");
        this.mStrSenSMSForReminder = paraValueMap.get("sensmsforreminder");
        this.mStrReminderInterval = paraValueMap.get("reminderinterval");
        this.mStrLeadTimeForSendReminder = paraValueMap.get("leadtimeforsendreminder");
        this.mStrDeviceId = paraValueMap.get("deviceid");
        this.mStrNationlity = paraValueMap.get("nationlity");
        this.mStrFamilyRole = paraValueMap.get("familyrole");
        // The map constructor never sets the email configuration; it stays null until
        // setMdateEmailConfig is called.
        this.mMultiscreenEable = paraValueMap.get("multiscreenEable");
        
    }

    
    /**
     * Leaves every String field and the email configuration null and the bitmap at 0, for callers
     * that fill the object through setters.
     */
    public ProfileInfo() 
    { 
    }

    /**
     * Description: getbitmap.
     * <p>
     * 
     * @return
     */
    public int getMbitmap()
    {
        // Returns the raw int; this class gives no meaning to individual bits.
        return mIntBitmap;
    }
    
    /**
     * Description: get multiscreen enable.
     * <p>
     * @return the multiscreen enable flag.
     */
    public String getmMultiscreenEable()
    {
        // The getter and setter names keep the field's "Eable" spelling, so callers must use it as
        // written.
        return mMultiscreenEable;
    }   
    
    /**
     * Description: set multiscreen enable.
     * <p>
     * @param multiscreenEnable.
     */
    public void setmMultiscreenEable(String multiscreenEnable)
    {
        // Stored as given, including null or an empty string.
        this.mMultiscreenEable = multiscreenEnable;
    }
    
        
    /**
     * Description: set mbitmap.
     * <p>
     * 
     * @param mbitmap
     *            int.
     * 
     */
    public void setMbitmap(int mbitmap)
    {
        // Any int is accepted, including negative values.
        this.mIntBitmap = mbitmap;
    }

    /**
     * get the mStrId.
     * 
     * @return String
     */

    public String getmStrId()
    {
        return mStrId;
    }

    /**
     * get the mStrName.
     * 
     * @return String
     */

    public String getmStrName()
    {
        return mStrName;
    }

    /**
     * get the mStrIntroduce.
     * 
     * @return String
     */

    public String getmStrIntroduce()
    {
        return mStrIntroduce;
    }

    /**
     * get the mStrPassword.
     * 
     * @return String
     */

    public String getmStrPassword()
    {
        return mStrPassword;
    }

    /**
     * get the mStrQuota.
     * 
     * @return String
     */

    public String getmStrQuota()
    {
        return mStrQuota;
    }

    /**
     * get the mStrLogourl.
     * 
     * @return String
     */

    public String getmStrLogourl()
    {
        return mStrLogourl;
    }

    /**
     * get the mStrLevels.
     * 
     * @return String
     */

    public String getmStrLevels()
    {
        return mStrLevels;
    }

    /**
     * get the mStrCategoryids.
     * 
     * @return String
     */

    public String getmStrCategoryids()
    {
        return mStrCategoryids;
    }

    /**
     * get the mStrChannelids.
     * 
     * @return String
     */

    public String getmStrChannelids()
    {
        return mStrChannelids;
    }

    /**
     * get the mStrVasids.
     * 
     * @return String
     */

    public String getmStrVasids()
    {
        return mStrVasids;
    }

    /**
     * get the mStrProfiletype.
     * 
     * @return String
     */

    public String getmStrProfiletype()
    {
        // Compare against ADMIN_PROFILE_TYPE with equals, not ==, because the value is a String
        // taken from the map or a setter.
        return mStrProfiletype;
    }

    /**
     * get the mStrHideMessage.
     * 
     * @return String
     */

    public String getmStrHideMessage()
    {
        return mStrHideMessage;
    }

    /**
     * get the mStrTemplate.
     * 
     * @return String
     */

    public String getmStrTemplate()
    {
        return mStrTemplate;
    }

    /**
     * get the mStrLang.
     * 
     * @return String
     */

    public String getmStrLang()
    {
        return mStrLang;
    }

    /**
     * get the mStrMobilePhone.
     * 
     * @return String
     */

    public String getmStrMobilePhone()
    {
        return mStrMobilePhone;
    }

    /**
     * get the mStrReviceSMS.
     * 
     * @return String
     */

    public String getmStrReviceSMS()
    {
        return mStrReviceSMS;
    }

    /**
     * get the mStrNeedSubscriberCnfmFlag.
     * 
     * @return String
     */

    public String getmStrNeedSubscriberCnfmFlag()
    {
        return mStrNeedSubscriberCnfmFlag;
    }

    /**
     * get the mStrEmail.
     * 
     * @return String
     */

    public String getmStrEmail()
    {
        return mStrEmail;
    }

    /**
     * get the mStrIsDisplayInfoBar.
     * 
     * @return String
     */

    public String getmStrIsDisplayInfoBar()
    {
        return mStrIsDisplayInfoBar;
    }

    /**
     * get the mStrChannelListType.
     * 
     * @return String
     */

    public String getmStrChannelListType()
    {
        return mStrChannelListType;
    }

       
    /**
     * get the mdateEmailConfig.
     * 
     * @return EmailConfigData
     */

    public EmailConfigData getMdateEmailConfig()
    {
        // Null unless set explicitly, including for objects built from a map.
        return mdateEmailConfig;
    }
    
    /**
     * get the mStrSenSMSForReminder.
     * 
     * @return String
     */

    public String getmStrSenSMSForReminder()
    {
        return mStrSenSMSForReminder;
    }

    /**
     * get the mStrReminderInterval.
     * 
     * @return String
     */

    public String getmStrReminderInterval()
    {
        return mStrReminderInterval;
    }

    /**
     * get the mStrLeadTimeForSendReminder.
     * 
     * @return String
     */

    public String getmStrLeadTimeForSendReminder()
    {
        return mStrLeadTimeForSendReminder;
    }

    /**
     * get the mStrDeviceId.
     * 
     * @return String
     */

    public String getmStrDeviceId()
    {
        return mStrDeviceId;
    }

    /**
     * get the mStrNationlity.
     * 
     * @return String
     */

    public String getmStrNationlity()
    {
        return mStrNationlity;
    }

    /**
     * get the mStrFamilyRole.
     * 
     * @return String
     */

    public String getmStrFamilyRole()
    {
        return mStrFamilyRole;
    }

    /**
     * set the mStrId.
     * 
     * @param strId
     */
    public void setmStrId(String strId)
    {
        this.mStrId = strId;
    }

    /**
     * set the mStrName.
     * 
     * @param strName
     */
    public void setmStrName(String strName)
    {
        this.mStrName = strName;
    }

    /**
     * set the mStrIntroduce.
     * 
     * @param strIntroduce
     */
    public void setmStrIntroduce(String strIntroduce)
    {
        this.mStrIntroduce = strIntroduce;
    }

    /**
     * set the mStrPassword.
     * 
     * @param strPassword
     */
    public void setmStrPassword(String strPassword)
    {
        this.mStrPassword = strPassword;
    }

    /**
     * set the mStrQuota.
     * 
     * @param strQuota
     */
    public void setmStrQuota(String strQuota)
    {
        this.mStrQuota = strQuota;
    }

    /**
     * set the mStrLogourl.
     * 
     * @param strLogourl
     */
    public void setmStrLogourl(String strLogourl)
    {
        this.mStrLogourl = strLogourl;
    }

    /**
     * set the mStrLevels.
     * 
     * @param strLevels
     */
    public void setmStrLevels(String strLevels)
    {
        this.mStrLevels = strLevels;
    }

    /**
     * set the mStrCategoryids.
     * 
     * @param strCategoryids
     */
    public void setmStrCategoryids(String strCategoryids)
    {
        this.mStrCategoryids = strCategoryids;
    }

    /**
     * set the mStrChannelids.
     * 
     * @param strChannelids
     */
    public void setmStrChannelids(String strChannelids)
    {
        this.mStrChannelids = strChannelids;
    }

    /**
     * set the mStrVasids.
     * 
     * @param strVasids
     */
    public void setmStrVasids(String strVasids)
    {
        this.mStrVasids = strVasids;
    }

    /**
     * set the mStrProfiletype.
     * 
     * @param strProfiletype
     */
    public void setmStrProfiletype(String strProfiletype)
    {
        this.mStrProfiletype = strProfiletype;
    }

    /**
     * set the mStrHideMessage.
     * 
     * @param strHideMessage
     */
    public void setmStrHideMessage(String strHideMessage)
    {
        this.mStrHideMessage = strHideMessage;
    }

    /**
     * set the mStrTemplate.
     * 
     * @param strTemplate
     */
    public void setmStrTemplate(String strTemplate)
    {
        this.mStrTemplate = strTemplate;
    }

    /**
     * set the mStrLang.
     * 
     * @param strLang
     */
    public void setmStrLang(String strLang)
    {
        this.mStrLang = strLang;
    }

    /**
     * set the mStrMobilePhone.
     * 
     * @param strMobilePhone
     */
    public void setmStrMobilePhone(String strMobilePhone)
    {
        this.mStrMobilePhone = strMobilePhone;
    }

    /**
     * set the mStrReviceSMS.
     * 
     * @param strReviceSMS
     */
    public void setmStrReviceSMS(String strReviceSMS)
    {
        this.mStrReviceSMS = strReviceSMS;
    }

    /**
     * set the mStrNeedSubscriberCnfmFlag.
     * 
     * @param strNeedSubscriberCnfmFlag
     */
    public void setmStrNeedSubscriberCnfmFlag(String strNeedSubscriberCnfmFlag)
    {
        this.mStrNeedSubscriberCnfmFlag = strNeedSubscriberCnfmFlag;
    }

    /**
     * set the mStrEmail.
     * 
     * @param strEmail
     */
    public void setmStrEmail(String strEmail)
    {
        this.mStrEmail = strEmail;
    }

    /**
     * set the mStrIsDisplayInfoBar.
     * 
     * @param strIsDisplayInfoBar
     */
    public void setmStrIsDisplayInfoBar(String strIsDisplayInfoBar)
    {
        this.mStrIsDisplayInfoBar = strIsDisplayInfoBar;
    }

    /**
     * set the mStrChannelListType.
     * 
     * @param strChannelListType
     */
    public void setmStrChannelListType(String strChannelListType)
    {
        this.mStrChannelListType = strChannelListType;
    }

  
    /**
     * set the mdateEmailConfig.
     * 
     * @param mdateEmailConfig
     */
    public void setMdateEmailConfig(EmailConfigData mdateEmailConfig)
    {
        this.mdateEmailConfig = mdateEmailConfig;
    }
    
    /**
     * set the mStrSenSMSForReminder.
     * 
     * @param strSenSMSForReminder
     */
    public void setmStrSenSMSForReminder(String strSenSMSForReminder)
    {
        this.mStrSenSMSForReminder = strSenSMSForReminder;
    }

    /**
     * set the mStrReminderInterval.
     * 
     * @param strReminderInterval
     */
    public void setmStrReminderInterval(String strReminderInterval)
    {
        this.mStrReminderInterval = strReminderInterval;
    }

    /**
     * set the mStrLeadTimeForSendReminder.
     * 
     * @param strLeadTimeForSendReminder
     */
    public void setmStrLeadTimeForSendReminder(String strLeadTimeForSendReminder)
    {
        this.mStrLeadTimeForSendReminder = strLeadTimeForSendReminder;
    }

    /**
     * set the mStrDeviceId.
     * 
     * @param strDeviceId
     */
    public void setmStrDeviceId(String strDeviceId)
    {
        this.mStrDeviceId = strDeviceId;
    }

    /**
     * set the mStrNationlity.
     * 
     * @param strNationlity
     */
    public void setmStrNationlity(String strNationlity)
    {
        this.mStrNationlity = strNationlity;
    }

    /**
     * set the mStrFamilyRole.
     * 
     * @param strFamilyRole
     */
    public void setmStrFamilyRole(String strFamilyRole)
    {
        this.mStrFamilyRole = strFamilyRole;
    }

}
