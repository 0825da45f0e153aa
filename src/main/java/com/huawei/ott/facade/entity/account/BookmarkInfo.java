package com.huawei.ott.facade.entity.account;

import android.graphics.Bitmap;

import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.manager.dto.base.MediaInterface;

import java.util.HashMap;

/**
 * Bookmark entry built from a parsed key/value map; fields absent from the map stay null.
 */
public class BookmarkInfo implements MediaInterface
{
    /**
     * Fixed version id so serialized bookmarks stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 播放单 id
     */
    private String mStrId;
    
    /**
     * Not filled by the map constructor; it is set only through setPid.
     */
    private String pid;
    
    /**
     * 播放单 name
     */
    private String mStrName;
    
    /**
     * 播放单简介
     */
    private String mStrIntroduce;
    
    /**
     * 播放单记录时间
     */
    private String mStrTime;
    
    /**
     * 播放单类别
     */
    private String mStrType;
    
    /**
     * 播放单分级
     */
    private String mStrRatingid;
    
    /**
     * 剧集模式时， 父的vodid
     */
    private String mStrFathervodid;
    
    /**
     * 剧集模式时， 父的vodname。需查询VOD 信息后获取
     */
    private String mStrFathervodName;
    
    /**
     * 剧集模式时， 第几部。需查询VOD 信息后获取
     */
    private String mStrSitcomnum;
    /**
     * 书签更新时间
     */
    private String mStrUpdatetime;
    
    /**
     * 书签对应的海报信息
     */
    Picture mPicture;
    
    /**
     * 书签 类型
     */
    private String mStrBookMarkType;
    
    /**
     * 书签对应的海报图片
     */
    private transient Bitmap mPostImage;
    
    /**
     * 节目时长
     */
    private String mTotalTime;
    
    /**
     * 构造方法
     * 
     */
    public BookmarkInfo()
    {
        
    }
    
    /**
     * 构造方法
     * 
     * @param paraValueMap 参数
     */
    public BookmarkInfo(HashMap<String, String> paraValueMap)
    {
        // Each key is read exactly as written, and a missing key leaves the field null.
        mStrId = paraValueMap.get("id");
        mStrName = paraValueMap.get("name");
        mStrIntroduce = paraValueMap.get("introduce");
        mStrTime = paraValueMap.get("time");
        // Type names with a known code are stored as the code, for example "VOD" becomes "10"; any
        // other value is kept as given.
        mStrType = getTypeCompatible(paraValueMap.get("type"));
        mStrRatingid = paraValueMap.get("ratingid");
        
        // Father VOD name and sitcom number are not in the map and must be set after a VOD lookup.
        mStrFathervodid = paraValueMap.get("fathervodid");
        
        mStrUpdatetime = paraValueMap.get("updatetime");
        
        // Picture, poster bitmap and total time are also left null here and need their own
        // setters.
        mStrBookMarkType = paraValueMap.get("bookmarktype");

    }
    
    /**
     * @return Returns the mStrId.
     */
    @Override
    public String getmStrId()
    {
        return mStrId;
    }
    
    /**
     * @param mStrId The mStrId to set.
     */
    public void setmStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }
    
    /**
     * @return Returns the mStrName.
     */
    @Override
    public String getmStrName()
    {
        return mStrName;
    }
    
    /**
     * @param mStrName The mStrName to set.
     */
    public void setmStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }
    
    /**
     * @return Returns the mStrIntroduce.
     */
    public String getmStrIntroduce()
    {
        return mStrIntroduce;
    }
    
    /**
     * @param mStrIntroduce The mStrIntroduce to set.
     */
    public void setmStrIntroduce(String mStrIntroduce)
    {
        this.mStrIntroduce = mStrIntroduce;
    }
    
    /**
     * @return Returns the mStrTime.
     */
    public String getmStrTime()
    {
        return mStrTime;
    }
    
    /**
     * @param mStrTime The mStrTime to set.
     */
    public void setmStrTime(String mStrTime)
    {
        this.mStrTime = mStrTime;
    }
    
    /**
     * @return Returns the mStrType.
     */
    @Override
    public String getmStrType()
    {
        return mStrType;
    }
    
    /**
     * @param mStrType The mStrType to set.
     */
    public void setmStrType(String mStrType)
    {
        this.mStrType = mStrType;
    }
    
    /**
     * @return Returns the mStrRatingid.
     */
    public String getmStrRatingid()
    {
        return mStrRatingid;
    }
    
    /**
     * @param mStrRatingid The mStrRatingid to set.
     */
    public void setmStrRatingid(String mStrRatingid)
    {
        this.mStrRatingid = mStrRatingid;
    }
    
    /**
     * @return Returns the mPicture.
     */
    @Override
    public Picture getmPicture()
    {
        return mPicture;
    }
    
    /**
     * @param mPicture The mPicture to set.
     */
    public void setmPicture(Picture mPicture)
    {
        this.mPicture = mPicture;
    }
    
    /**
     * @return Returns the mStrFathervodid.
     */
    public String getmStrFathervodid()
    {
        return mStrFathervodid;
    }
    
    /**
     * @param mStrFathervodid The mStrFathervodid to set.
     */
    public void setmStrFathervodid(String mStrFathervodid)
    {
        this.mStrFathervodid = mStrFathervodid;
    }
    
    /**
     * @return Returns the mStrFathervodName.
     */
    public String getmStrFathervodName()
    {
        return mStrFathervodName;
    }
    
    /**
     * @param mStrFathervodName The mStrFathervodName to set.
     */
    public void setmStrFathervodName(String mStrFathervodName)
    {
        this.mStrFathervodName = mStrFathervodName;
    }
    
    /**
     * @return Returns the mStrSitcomnum.
     */
    public String getmStrSitcomnum()
    {
        return mStrSitcomnum;
    }
    
    /**
     * @param mStrSitcomnum The mStrSitcomnum to set.
     */
    public void setmStrSitcomnum(String mStrSitcomnum)
    {
        this.mStrSitcomnum = mStrSitcomnum;
    }
    
    /**
     * @return Returns the mStrUpdatetime.
     */
    public String getmStrUpdatetime()
    {
        return mStrUpdatetime;
    }
    
    /**
     * @param mStrUpdatetime The mStrUpdatetime to set.
     */
    public void setmStrUpdatetime(String mStrUpdatetime)
    {
        this.mStrUpdatetime = mStrUpdatetime;
    }

    /**
     * @return Returns the mStrBookMarkType.
     */
    public String getmStrBookMarkType()
    {
        return mStrBookMarkType;
    }

    /**
     * @param mStrBookMarkType The mStrBookMarkType to set.
     */
    public void setmStrBookMarkType(String mStrBookMarkType)
    {
        this.mStrBookMarkType = mStrBookMarkType;
    }

    /**
     * @return Returns the mPostImage.
     */
    public Bitmap getmPostImage()
    {
        return mPostImage;
    }

    /**
     * @param mPostImage The mPostImage to set.
     */
    public void setmPostImage(Bitmap mPostImage)
    {
        this.mPostImage = mPostImage;
    }

    /**
     * @return Returns the mTotalTime.
     */
    public String getmTotalTime()
    {
        return mTotalTime;
    }

    /**
     * @param mTotalTime The mTotalTime to set.
     */
    public void setmTotalTime(String mTotalTime)
    {
        this.mTotalTime = mTotalTime;
    }
    
    /**
     * <p>
     * Title:获取节目类型
     * </p>
     * <p>
     * Description: 类型名有对应编码时返回编码，否则原样返回
     * </p>
     * 
     * @param type 节目类型
     * @return 节目类型编码
     */
    private String getTypeCompatible(String type)
    {
        // Null input gives null, so a missing type key never reaches the map lookup.
        String resultType = null;
        if (type != null)
        {
            String tempString = getTypeValue(type);
            if (tempString != null)
            {
                resultType = tempString;
            }
            else
            {
                // Unknown names fall through unchanged, so a value that is already a code, such as
                // "10", stays "10".
                resultType = type;
            }
        }
        return resultType;
    }
    
    /**
     * <p>
     * Title:获取类型名对应的编码
     * </p>
     * 
     * @param key 节目类型
     * @return 对应的编码，没有时为null
     */
    private String getTypeValue(String key)
    {
        // The map is rebuilt on each call; lookups are exact and case-sensitive, so "vod" gets no
        // code.
        HashMap<String, String> bookmarkTypeMap = new HashMap<String, String>();
        bookmarkTypeMap.put("VIDEO_VOD", "0");
        bookmarkTypeMap.put("VIDEO_CHANNEL", "1");
        bookmarkTypeMap.put("AUDIO_CHANNEL", "2");
        bookmarkTypeMap.put("AUDIO_VOD", "4");
        bookmarkTypeMap.put("WEB_CHANNEL", "5");
        bookmarkTypeMap.put("VOD", "10");
        bookmarkTypeMap.put("VAS", "100");
        bookmarkTypeMap.put("PROGRAM", "300");
        bookmarkTypeMap.put("TELEPLAY_VOD", "441");
        bookmarkTypeMap.put("CREDIT_VOD", "484");
        bookmarkTypeMap.put("CHANNEL", "529");
        bookmarkTypeMap.put("TVOD", "676");
        bookmarkTypeMap.put("MIX", "9999");
        return bookmarkTypeMap.get(key);
    }

    /**
     * @return Returns the pid.
     */
    public String getPid()
    {
        return pid;
    }

    /**
     * @param pid The pid to set.
     */
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    
}
