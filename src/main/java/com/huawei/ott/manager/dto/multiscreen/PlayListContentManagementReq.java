/*
 * Builds the XML body of a play list content management request. Callers set an action, an
 * optional playlist id and a list of contents, and envelopSelf writes them in that order. Each
 * content's type is written according to MyApplication.getVersion(): unchanged for c2x, or
 * translated from its numeric code to a name through contentTypeMap for v1r5.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.MyApplication;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 对应 PlayListContentManagementReq.xml
 */
public class PlayListContentManagementReq implements RequestEntity
{

    // Serial ID
    private static final long serialVersionUID = 1L;
    // 参数定义
    private String mStrAction; // 执行动作
    private String mStrPlaylistId; // 播放列表ID
    private ArrayList<Content> mArrContents; // 播放列表内容
    
    // 用于协议适配：内容类型编号到v1r5类型名的映射
    private final static HashMap<String,String> contentTypeMap = new HashMap<String,String>();

    public PlayListContentManagementReq()
    {
    	contentTypeMap.put("0", "VIDEO_VOD");
    	contentTypeMap.put("1", "VIDEO_CHANNEL");
    	contentTypeMap.put("2", "AUDIO_CHANNEL");
    	contentTypeMap.put("4", "AUDIO_VOD");
    	contentTypeMap.put("5", "WEB_CHANNEL");
    	contentTypeMap.put("10", "VOD");
    	contentTypeMap.put("100", "VAS");
    	contentTypeMap.put("300", "PROGRAM");
    	contentTypeMap.put("441", "TELEPLAY_VOD");
    	contentTypeMap.put("484", "CREDIT_VOD");
    	contentTypeMap.put("529", "CHANNEL");
    	contentTypeMap.put("676", "TVOD");
    	contentTypeMap.put("9999", "MIX");
    }
    
    public String getmStrAction()
    {
        return mStrAction;
    }

    public String getmStrPlaylistId()
    {
        return mStrPlaylistId;
    }

    public ArrayList<Content> getmArrContents()
    {
        return mArrContents;
    }

    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }

    public void setmStrPlaylistId(String mStrPlaylistId)
    {
        this.mStrPlaylistId = mStrPlaylistId;
    }

    public void setmArrContents(ArrayList<Content> mArrContents)
    {
        this.mArrContents = mArrContents;
    }
    
    
    // 自身封装
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();

        message.append("<PlayListContentManagementReq>\r\n");
        message.append("<action>");
        message.append(mStrAction);
        message.append("</action>\r\n");
        
        // action is always written, while playlistId is written only when it is non-null and
        // non-empty.
        if (mStrPlaylistId != null && mStrPlaylistId.length() > 0)
        {
            message.append("<playlistId>");
            message.append(mStrPlaylistId);
            message.append("</playlistId>\r\n");
        }
        
        message.append("<contents>\r\n");

        // Precondition: mArrContents must be non-null, because the loop iterates it directly. An
        // empty list still yields an empty contents element.
        for (Content ct : mArrContents)
        {
            message.append("<content>\r\n");
            message.append("<id>");
            message.append(ct.getmStrId());
            message.append("</id>\r\n");
            message.append("<type>");
            //用于C2x协议适配
		    String version = MyApplication.getVersion();
		  	// For c2x the raw type code is written. For v1r5, code 10 becomes VOD and 529 becomes
		  	// CHANNEL. A code missing from the map gives null, which StringBuilder appends as the
		  	// text null. For any other version the type element stays empty.
		  	if("c2x".equals(version)){
		  		message.append(ct.getmStrType());
		  	}else if("v1r5".equals(version)){
		  		//v1r5协议中，需要将int类型转换为对应的String 
		  		message.append(contentTypeMap.get(ct.getmStrType()));
		  	}
            
            message.append("</type>\r\n");
            message.append("</content>\r\n");
        }
        
        message.append("</contents>\r\n");

        message.append("</PlayListContentManagementReq>\r\n");

        return message.toString();
    }

}
