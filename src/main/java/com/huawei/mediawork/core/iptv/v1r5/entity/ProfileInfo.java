/*
 * Holds one user profile's settings: identity, password, quota, levels, category, channel and vas
 * id strings, language, contact details, reminder options and device data, almost all as text. The
 * HashMap constructor fills every string field from its own key and never touches emailConfig or
 * bitmap, so those keep null and 0 until their setters run. The constants give the request codes
 * for querying the current profile or all profiles, and the profile type value for an
 * administrator; no code here compares against them. No value is parsed or validated, so fields
 * that hold numbers, such as quota or reminderInterval, stay text.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Profile信息
 */
public class ProfileInfo implements Serializable
{
	/**
	 * Explicit stream version; keep it fixed so serialized profiles stay readable while the fields
	 * remain compatible.
	 */
	private static final long serialVersionUID = 6071232625131505311L;
	/**
     * 获取当前用户Profile信息
     */
    public static final String QUERY_CURRENT = "0";
    /**
     * 获取该用户名下所有的Profile信息
     */
    public static final String QUERY_ALL = "1";
    /**
     * 管理员Profie
     */
    public static final String ADMIN_PROFILE_TYPE = "0";    
    
    private String id;//profileId
    private String name;//用户名
    private String introduce;//简介
    private String password;//密码
    /**
     * Stored as text, so a caller comparing quotas must parse it first.
     */
    private String quota;//配额
    private String logourl;//图片
    /**
     * Kept as a single string; any splitting into separate levels happens outside this class.
     */
    private String levels;//分级
    private String categoryids;//栏目id
    private String channelids;//频道id
    private String vasids;//vas
    /**
     * Stored as text, so a check against ADMIN_PROFILE_TYPE must use equals, not ==. That constant
     * shares the value "0" with QUERY_CURRENT, so each must be compared only against its own
     * field.
     */
    private String profiletype;//profiletype
    private String hideMessage;//隐藏信息
    private String template;//模板
    private String lang;//语言
    private String mobilePhone;//手机
    private String reviceSMS;//是否接收短信 
    private String needSubscriberCnfmFlag;//是否需要订阅确认
    private String email;//邮件
    private String isDisplayInfoBar;//是否显示Infobar
    private String channelListType;//频道排序方式
    /**
     * Has package access, unlike the other fields, so classes in this package can read or replace
     * it without the accessors. The map constructor leaves it null.
     */
    EmailConfigData emailConfig;//邮箱信息
    private String senSMSForReminder;//提醒回放指定多少个方式
    private String reminderInterval;//第一个提醒回放之间的间隔
    private String leadTimeForSendReminder;//提醒提前多少时间提醒
    private String deviceId;
    private String nationlity;
    private String familyRole;
    /**
     * Starts at 0 and changes only through setBitmap, because the map has no key for it.
     */
    private int bitmap=0;
    //多屏模式开关
    private String multiscreenEable;
    
    public ProfileInfo(){}
    
    /**
     * Keys mix cases. Most are lower case, such as "mobilephone" and "deviceid", while
     * "hideMessage" and "multiscreenEable" keep upper-case letters. Because HashMap lookups are
     * case-sensitive, a map using another casing leaves that field null. A null map throws
     * NullPointerException, and keys not read here are ignored.
     */
    public ProfileInfo(HashMap<String,String> paraValueMap)
    {
        this.id = paraValueMap.get("id");
        this.name = paraValueMap.get("name");
        this.introduce = paraValueMap.get("introduce");
        // Copied unchanged; getPassword returns it exactly as given.
        this.password = paraValueMap.get("password");        
        this.quota = paraValueMap.get("quota");
        this.logourl = paraValueMap.get("logourl");
        this.levels = paraValueMap.get("levels");
        this.categoryids = paraValueMap.get("categoryids");        
        this.channelids = paraValueMap.get("channelids");
        this.vasids = paraValueMap.get("vasids");        
        this.profiletype = paraValueMap.get("profiletype");
        // One of the two camel-case keys; the entry must be named "hideMessage" exactly.
        this.hideMessage = paraValueMap.get("hideMessage");                
        this.template = paraValueMap.get("template");
        this.lang = paraValueMap.get("lang");
        // Field names differ from keys from here on: "mobilephone" fills mobilePhone, "revicesms"
        // fills reviceSMS and "needsubscribercnfmflag" fills needSubscriberCnfmFlag.
        this.mobilePhone = paraValueMap.get("mobilephone");
        this.reviceSMS = paraValueMap.get("revicesms");  
        this.needSubscriberCnfmFlag = paraValueMap.get("needsubscribercnfmflag");
        this.email = paraValueMap.get("email");  
        this.isDisplayInfoBar = paraValueMap.get("isdisplayinfobar");
        this.channelListType = paraValueMap.get("channellisttype");  
        // The three reminder settings are kept as text; any unit or number format is left to the
        // code that reads them.
        this.senSMSForReminder = paraValueMap.get("sensmsforreminder");
        this.reminderInterval = paraValueMap.get("reminderinterval");  
        this.leadTimeForSendReminder = paraValueMap.get("leadtimeforsendreminder");
        // The key is lower case "deviceid" even though the field is deviceId.
        this.deviceId = paraValueMap.get("deviceid");
        this.nationlity = paraValueMap.get("nationlity");
        this.familyRole = paraValueMap.get("familyrole");
        // The other camel-case key; the map must use "multiscreenEable" with this exact spelling.
        this.multiscreenEable = paraValueMap.get("multiscreenEable");
    }
    
    
    
    public String getId()
    {
        return id;
    }
    public void setId(String id)
    {
        this.id = id;
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getIntroduce()
    {
        return introduce;
    }
    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }
    public String getPassword()
    {
        return password;
    }
    public void setPassword(String password)
    {
        this.password = password;
    }
    public String getQuota()
    {
        return quota;
    }
    public void setQuota(String quota)
    {
        this.quota = quota;
    }
    public String getLogourl()
    {
        return logourl;
    }
    public void setLogourl(String logourl)
    {
        this.logourl = logourl;
    }
    public String getLevels()
    {
        return levels;
    }
    public void setLevels(String levels)
    {
        this.levels = levels;
    }    
    public String getCategoryids() {
		return categoryids;
	}
	public void setCategoryids(String categoryids) {
		this.categoryids = categoryids;
	}
	public String getChannelids()
    {
        return channelids;
    }
    public void setChannelids(String channelids)
    {
        this.channelids = channelids;
    }
    public String getVasids()
    {
        return vasids;
    }
    public void setVasids(String vasids)
    {
        this.vasids = vasids;
    }
    public String getProfiletype()
    {
        return profiletype;
    }
    public void setProfiletype(String profiletype)
    {
        this.profiletype = profiletype;
    }

    public String getHideMessage()
    {
        return hideMessage;
    }
    public void setHideMessage(String hideMessage)
    {
        this.hideMessage = hideMessage;
    }


    public String getTemplate()
    {
        return template;
    }

    public void setTemplate(String template)
    {
        this.template = template;
    }

    public String getLang()
    {
        return lang;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public String getMobilePhone()
    {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone)
    {
        this.mobilePhone = mobilePhone;
    }

    public String getReviceSMS()
    {
        return reviceSMS;
    }

    public void setReviceSMS(String reviceSMS)
    {
        this.reviceSMS = reviceSMS;
    }

    public String getNeedSubscriberCnfmFlag()
    {
        return needSubscriberCnfmFlag;
    }

    public void setNeedSubscriberCnfmFlag(String needSubscriberCnfmFlag)
    {
        this.needSubscriberCnfmFlag = needSubscriberCnfmFlag;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }
    public String getIsDisplayInfoBar()
    {
        return isDisplayInfoBar;
    }
    public void setIsDisplayInfoBar(String isDisplayInfoBar)
    {
        this.isDisplayInfoBar = isDisplayInfoBar;
    }
    public String getChannelListType()
    {
        return channelListType;
    }
    public void setChannelListType(String channelListType)
    {
        this.channelListType = channelListType;
    }
    
    /**
     * Returns null unless setEmailConfig was called, because neither constructor builds one.
     */
    public EmailConfigData getEmailConfig()
    {
        return emailConfig;
    }
    public void setEmailConfig(EmailConfigData emailConfig)
    {
        this.emailConfig = emailConfig;
    }

    public String getSenSMSForReminder()
    {
        return senSMSForReminder;
    }

    public void setSenSMSForReminder(String senSMSForReminder)
    {
        this.senSMSForReminder = senSMSForReminder;
    }

    public String getReminderInterval()
    {
        return reminderInterval;
    }

    public void setReminderInterval(String reminderInterval)
    {
        this.reminderInterval = reminderInterval;
    }

    public String getLeadTimeForSendReminder()
    {
        return leadTimeForSendReminder;
    }

    public void setLeadTimeForSendReminder(String leadTimeForSendReminder)
    {
        this.leadTimeForSendReminder = leadTimeForSendReminder;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getNationlity()
    {
        return nationlity;
    }

    public void setNationlity(String nationlity)
    {
        this.nationlity = nationlity;
    }

    public String getFamilyRole()
    {
        return familyRole;
    }

    public void setFamilyRole(String familyRole)
    {
        this.familyRole = familyRole;
    }

    /**
     * Returns 0 for any profile built from a map, as the constructor reads no bitmap key.
     */
    public int getBitmap()
    {
        return bitmap;
    }

    public void setBitmap(int bitmap)
    {
        this.bitmap = bitmap;
    }

    public String getMultiscreenEable() {
        return multiscreenEable;
    }

    public void setMultiscreenEable(String multiscreenEable) {
        this.multiscreenEable = multiscreenEable;
    }
}
