/*
 * Represents a media item that can come from two sources. The map constructor copies key/value
 * pairs and turns the type name into a numeric code string, while parseSelf reads the comment
 * fields from an XML node. The MediaInterface getters for id, type, name and picture let it stand
 * beside other media records. The two Bitmap fields are transient, so they are not serialized and
 * come back null. mPicture and pid are set only through their setters.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Content implements Serializable, MediaInterface, ResponseEntity
{
    private static final long serialVersionUID = -6664478913351346210L;
    private String pid;
    /**
     * mStrType stores these codes as strings, such as "1" for a mapped VIDEO_CHANNEL. Comparing it
     * with these int constants therefore needs a conversion.
     */
    public static final int VIDEO_VOD = 0;
    public static final int VIDEO_CHANNEL = 1;
    public static final int VOICE_CHANNEL = 2;
    public static final int VOICE_VOD = 4;

    private String mStrId;
    private String mStrType;
    private String mStrName;
    private String mStrIntroduce;
    /**
     * Holds -1 when the source map had no ratingid entry.
     */
    private int mIntRatingId;
    private String mStrIsfavorited;
    private String mStrStarttime;
    private String mStrEndtime;
    private String mStrVodtype;
    Picture mPicture;
    private String mBusinessType;

    private String mSerstartTime;
    private String mSerendTime;
    /**
     * Transient: the images are not written during serialization, so after a Serializable round
     * trip both are null and must be set again through their setters.
     */
    private transient Bitmap mImage;
    private transient Bitmap mPostImage;
    // comment fields, filled by parseSelf
    private String commentUser;
    private String commentTime;
    private String commentText;
    private String nickName;
    private String avatarUrl;

    public Content()
    {

    }

    /**
     * Each field takes the value under its lower-case key, and absent keys give null, except
     * ratingid, which falls back to -1. mPicture, pid, the images and the comment fields are not
     * touched.
     */
    public Content(HashMap<String, String> paraValueMap)
    {
        mStrId = paraValueMap.get("id");
        mStrType = parseType(paraValueMap.get("type")); 
        mStrName = paraValueMap.get("name");
        mStrIntroduce = paraValueMap.get("introduce");
        // Only presence is checked here. A ratingid that is not an integer, such as "" or "PG",
        // makes Integer.parseInt throw NumberFormatException, and the constructor fails.
        if (paraValueMap.get("ratingid") != null)
        {
            mIntRatingId = Integer.parseInt(paraValueMap.get("ratingid"));
        }
        else
        {
            mIntRatingId = -1;
        }

        mStrIsfavorited = paraValueMap.get("isfavorited");
        mStrStarttime = paraValueMap.get("starttime");
        mStrEndtime = paraValueMap.get("endtime");
        mStrVodtype = paraValueMap.get("vodtype");
        this.mBusinessType = paraValueMap.get("businesstype");

        // The service start and end times are copied as raw strings; their format is not parsed or
        // checked.
        this.mSerstartTime = paraValueMap.get("serstarttime");
        this.mSerendTime = paraValueMap.get("serendtime");
    }

    public String getmSerstartTime()
    {
        return mSerstartTime;
    }

    public void setmSerstartTime(String mSerstartTime)
    {
        this.mSerstartTime = mSerstartTime;
    }

    public String getmSerendTime()
    {
        return mSerendTime;
    }

    public void setmSerendTime(String mSerendTime)
    {
        this.mSerendTime = mSerendTime;
    }

    public String getmBusinessType()
    {
        return mBusinessType;
    }

    public void setmBusinessType(String mBusinessType)
    {
        this.mBusinessType = mBusinessType;
    }

    public Bitmap getmPostImage()
    {
        return mPostImage;
    }

    public void setmPostImage(Bitmap mPostImage)
    {
        this.mPostImage = mPostImage;
    }

    @Override
    public String getmStrId()
    {
        return mStrId;
    }

    @Override
    public String getmStrType()
    {
        return mStrType;
    }

    /**
     * Stores the value as given. Unlike the constructor, it does not run parseType, so passing
     * "CHANNEL" stores "CHANNEL" rather than "529".
     */
    public void setmStrType(String mIntType)
    {
        this.mStrType = mIntType;
    }

    public int getmIntRatingId()
    {
        return mIntRatingId;
    }

    public void setmIntRatingId(int mIntRatingId)
    {
        this.mIntRatingId = mIntRatingId;
    }

    @Override
    public String getmStrName()
    {
        return mStrName;
    }

    public String getmStrIntroduce()
    {
        return mStrIntroduce;
    }

    @Override
    public Picture getmPicture()
    {
        return mPicture;
    }

    public String getmStrIsfavorited()
    {
        return mStrIsfavorited;
    }

    public String getmStrStarttime()
    {
        return mStrStarttime;
    }

    public String getmStrEndtime()
    {
        return mStrEndtime;
    }

    public String getmStrVodtype()
    {
        return mStrVodtype;
    }

    public void setmStrId(String mStrId)
    {
        this.mStrId = mStrId;
    }

    public void setmStrName(String mStrName)
    {
        this.mStrName = mStrName;
    }

    public void setmStrIntroduce(String mStrIntroduce)
    {
        this.mStrIntroduce = mStrIntroduce;
    }

    public void setmPicture(Picture mPicture)
    {
        this.mPicture = mPicture;
    }

    public void setmStrIsfavorited(String mStrIsfavorited)
    {
        this.mStrIsfavorited = mStrIsfavorited;
    }

    public void setmStrStarttime(String mStrStarttime)
    {
        this.mStrStarttime = mStrStarttime;
    }

    public void setmStrEndtime(String mStrEndtime)
    {
        this.mStrEndtime = mStrEndtime;
    }

    public void setmStrVodtype(String mStrVodtype)
    {
        this.mStrVodtype = mStrVodtype;
    }

    public String getCommentUser()
    {
        return commentUser;
    }

    public void setCommentUser(String commentUser)
    {
        this.commentUser = commentUser;
    }

    public String getCommentTime()
    {
        return commentTime;
    }

    public void setCommentTime(String commentTime)
    {
        this.commentTime = commentTime;
    }

    public String getCommentText()
    {
        return commentText;
    }

    public void setCommentText(String commentText)
    {
        this.commentText = commentText;
    }


    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    // Maps a known type name to its numeric code; unknown names are kept as they are.
    private String parseType(String type)
    {
        // For example, "CHANNEL" yields "529", "FOO" stays "FOO", and a null type stays null. The
        // null case is what the constructor stores when the map has no type key.
        String intType = null;
        if (type != null)
        {
            String tempString = getTypeValue(type);
            if (tempString != null)
            {
                intType = tempString;
            }
            else
            {
                intType = type;
            }
        }
        return intType;
    }

    private String getTypeValue(String key)
    {
        // The map is rebuilt with all thirteen entries on every call. Lookup is case-sensitive, so
        // "channel" finds nothing and parseType keeps it unchanged.
        HashMap<String, String> contentTypeMap = new HashMap<String, String>();
        contentTypeMap.put("VIDEO_VOD", "0");
        contentTypeMap.put("VIDEO_CHANNEL", "1");
        contentTypeMap.put("AUDIO_CHANNEL", "2");
        contentTypeMap.put("AUDIO_VOD", "4");
        contentTypeMap.put("WEB_CHANNEL", "5");
        contentTypeMap.put("VOD", "10");
        contentTypeMap.put("VAS", "100");
        contentTypeMap.put("PROGRAM", "300");
        contentTypeMap.put("TELEPLAY_VOD", "441");
        contentTypeMap.put("CREDIT_VOD", "484");
        contentTypeMap.put("CHANNEL", "529");
        contentTypeMap.put("TVOD", "676");
        contentTypeMap.put("MIX", "9999");
        return contentTypeMap.get(key);
    }

    @Override
    public void parseSelf(Node contNode)
    {
        Node node = null;
        // Only direct children are scanned, and names are matched while ignoring case, so
        // commentuser and COMMENTUSER both fill commentUser. A field whose element is missing
        // keeps its earlier value, and a repeated element overwrites the previous one.
        NodeList childList = contNode.getChildNodes();
        for (int i = 0; i < childList.getLength(); i++)
        {
            node = childList.item(i);
            if ("commentUser".equalsIgnoreCase(node.getNodeName()))
            {
                setCommentUser(node.getTextContent());
            }
            else if ("nickName".equalsIgnoreCase(node.getNodeName()))
            {
                setNickName(node.getTextContent());
            }
            else if ("avatarUrl".equalsIgnoreCase(node.getNodeName()))
            {
                setAvatarUrl(node.getTextContent());
            }
            else if ("commentTime".equalsIgnoreCase(node.getNodeName()))
            {
                setCommentTime(node.getTextContent());
            }
            else if ("commentText".equalsIgnoreCase(node.getNodeName()))
            {
                setCommentText(node.getTextContent());
            }
            else
            {
            	// Unmatched children, such as text nodes between elements (whose DOM name is
            	// #text), are only logged at debug level and are otherwise ignored.
            	LogUtil.log(LogUtil.DEBUG, "nodeName--->"+node.getNodeName());
            }
        }
    }

    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    @Override
    public String getPid()
    {
        return pid;
    }

    public Bitmap getmImage()
    {
        return mImage;
    }

    public void setmImage(Bitmap mImage)
    {
        this.mImage = mImage;
    }

}
