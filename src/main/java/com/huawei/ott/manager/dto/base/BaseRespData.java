/*
 * Turns DOM nodes from XML responses into facade entity objects. Most builders flatten a node's
 * direct children into a name-to-text map with parseNode2Map and pass that map to the entity's
 * constructor. The composite builders (profile, category, chapter, playbill, channel, content,
 * VAS) walk the children themselves. They send specially named children such as picture, cast,
 * logo or emailconfigdata to the matching single-entity builder and attach the result with a
 * setter after construction. No state is kept between calls, and pid is only stored and returned.
 */
package com.huawei.ott.manager.dto.base;

import com.huawei.ott.facade.entity.account.EmailConfigData;
import com.huawei.ott.facade.entity.account.FavoCatalog;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.facade.entity.content.Cast;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.ChannelLogo;
import com.huawei.ott.facade.entity.content.Chapter;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Device;
import com.huawei.ott.facade.entity.content.PPV;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.Sitcom;
import com.huawei.ott.facade.entity.content.VAS;
import com.huawei.ott.facade.entity.content.VodMediaFile;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseRespData {
	/**
	 * None of the parsing methods read or write this value.
	 */
	private String pid;
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	/*
	将xml节点中的参数键值对放到HashMap中
	*/
	public HashMap<String, String> parseNode2Map(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		// Every direct child becomes one entry, keyed by node name, with its whole DOM text
		// content (the text of all its descendants joined together). Text and whitespace nodes
		// between elements are included too, under the DOM name #text. When two children share a
		// name the later one overwrites the earlier, so <a>1</a><a>2</a> yields a=2.
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		
		return paraValueMap;
	}
	
	
	/**
	 * Get picture(海报信息)
	 */
	public Picture getPictureInfo(Node node) {
		Picture mPictureTemp;
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		// Picture has no nested entities, so the flat map of its children is all the constructor
		// gets.
		mPictureTemp = new Picture(paraValueMapTmp);
		
		return mPictureTemp;
	}
	
	
	/**
	 * Get ppv(PPV包月产品信息)
	 */
	public PPV getPPVInfo(Node node) {
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		PPV mPPVTemp = new PPV(paraValueMapTmp);

		return mPPVTemp;
	}

	
	/**
	 * 获取播放列表元素的参数
	 */
	public PlayList getPlayListInfo(Node node) {
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		PlayList mPlayListTemp = new PlayList(paraValueMapTmp);

		return mPlayListTemp;
	}
	
	/**
	 * Nothing is treated specially here; getProfileInfo also calls this for its emailconfigdata
	 * child.
	 */
	public EmailConfigData getEmailConfigDataInfo(Node node) {
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		EmailConfigData mailConfigDataTemp = new EmailConfigData(paraValueMapTmp);

		return mailConfigDataTemp;
	}
	
	/**
	 * 个人设置
	 */
	public ProfileInfo getProfileInfo(Node node){
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		EmailConfigData mdateEmailConfig =null;
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// The emailconfigdata child becomes its own entity and is kept out of the map, so
			// ProfileInfo never receives it as a plain string. If it appears more than once, only
			// the last one is kept.
			if("emailconfigdata".equals(childNode.getNodeName())){
				mdateEmailConfig = this.getEmailConfigDataInfo(childNode);
			}else{
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		ProfileInfo profileInfo = new ProfileInfo(paraValueMap);
		// Unlike the other composite builders, this one skips the setter when no emailconfigdata
		// child exists, instead of passing null.
		if(mdateEmailConfig != null){
			profileInfo.setMdateEmailConfig(mdateEmailConfig);
		}
		return profileInfo;
	}
	
	/**
	 * Get device(设备信息)
	 */
	public Device getDeviceInfo(Node node) {
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		Device mDeviceTemp = new Device(paraValueMapTmp);

		return mDeviceTemp;
	}
	
	public FavoCatalog getFavoCatalogInfo(Node node) {
		HashMap<String, String> paraValueMapTmp = parseNode2Map(node);
		FavoCatalog mFavoCatalogTemp = new FavoCatalog(paraValueMapTmp);

		return mFavoCatalogTemp;
	}
	
	/**
	 * Get category(分类信息)
	 */
	public Category getCategoryInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		Picture mPicture = null;
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// Works like parseNode2Map, except that a picture child is parsed by getPictureInfo
			// instead of being flattened to text. Only the last picture child survives.
			if("picture".equals(childNode.getNodeName())) {
				mPicture = this.getPictureInfo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		Category mCategory = new Category(paraValueMap);
		// Runs even when no picture child was found, so the category receives null in that case.
		mCategory.setPicture(mPicture);

		return mCategory;
	}
	
	/**
	 * Get cast(演员信息)
	 */
	public Cast getCastInfo(Node node) {
		HashMap<String, String> mCastParaValueMap = parseNode2Map(node);
		Cast mCast = new Cast(mCastParaValueMap);

		return mCast;
	}
	
	/**
	 * Get mediafile(媒体文件信息)
	 */
	public VodMediaFile getVodMediaFile(Node node) {
		// Each media element chosen by getVodMediaFileList comes through here, for both media
		// files and clip files.
		HashMap<String, String> mVodMediaFileParaValueMap = parseNode2Map(node);
		VodMediaFile mVodMediaFile = new VodMediaFile(mVodMediaFileParaValueMap);

		return mVodMediaFile;
	}
	
	/**
	 * Get sitcom(父集)
	 */
	public Sitcom getSitcomInfo(Node node) {
		HashMap<String, String> sitcomParaValueMap = parseNode2Map(node);
		Sitcom sitcomInfo = new Sitcom(sitcomParaValueMap);
		return sitcomInfo;
	}
	
	/**
	 * Get chapter(分集信息)
	 */
	public Chapter getChapterInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		NodeList childrenNodeList = node.getChildNodes();
		Picture mPicturetmp = null;
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// As in getCategoryInfo, picture is split out as an entity and every other child
			// becomes a text entry.
			if("picture".equals(childNode.getNodeName())) {
				mPicturetmp = this.getPictureInfo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		
		Chapter chapter = new Chapter(paraValueMap);
		chapter.setmPicture(mPicturetmp);
		
		return chapter;
	}
	
	
	
	/**
	 * Get playbill(节目单信息)
	 */
	public PlayBill getPlayBillInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		Picture mPicture = null;
		Cast mCast = null;
		NodeList childrenNodeList = node.getChildNodes();
		
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// Two children are structured here, picture and cast, each parsed by its own builder.
			// For example, a playbill with <name>, <picture> and <cast> children yields a map
			// holding only name, plus two attached entities.
			if("picture".equals(childNode.getNodeName())) {				
				mPicture = this.getPictureInfo(childNode);
			} else if ("cast".equals(childNode.getNodeName())) {				
				mCast = this.getCastInfo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}

		PlayBill playBillInfo = new PlayBill(paraValueMap);
		// Both setters run unconditionally, so an absent picture or cast is passed as null.
		playBillInfo.setmPicture(mPicture);
		playBillInfo.setmCast(mCast);
		
		return playBillInfo;
	}
	
	/** 
	 * Get channelLogo(频道标识信息)
	 */
	public ChannelLogo getChannelLogo(Node node) {
		// Called from getChannelInfo for its logo child.
		HashMap<String, String> paraValueMap = parseNode2Map(node);
		ChannelLogo channelLogo = new ChannelLogo(paraValueMap);

		return channelLogo;
	}
	
	/** 
	 * Get channel(频道信息)
	 */
	public Channel getChannelInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		

		NodeList childrenNodeList = node.getChildNodes();
		Picture mPicture = null;
		ChannelLogo mChannelLogo = null;
		
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			if("picture".equals(childNode.getNodeName())) {				
				mPicture = this.getPictureInfo(childNode);
			} else if ("logo".equals(childNode.getNodeName())) {				
				mChannelLogo = this.getChannelLogo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}

		Channel channelInfo = new Channel(paraValueMap);
		channelInfo.setmPicture(mPicture);
		channelInfo.setChannelLogo(mChannelLogo);
		
		return channelInfo;
	}
	
	public Content getContentInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		

		NodeList childrenNodeList = node.getChildNodes();
		Picture mPicture = null;
		
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// Only picture is structured for content; every other child, nested or not, is kept as
			// its text content.
			if("picture".equals(childNode.getNodeName())) {				
				mPicture = this.getPictureInfo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}

		Content contentInfo = new Content(paraValueMap);
		contentInfo.setmPicture(mPicture);
		
		return contentInfo;
	}
	
	/**
	 * VAS
	 */
	public VAS getVASInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();		
		Picture mPicture = null;
		
		NodeList childrenNodeList = node.getChildNodes();
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// DOM node names are never null, so putting the name first here acts the same as the
			// constant-first checks in the other builders.
			if(childNode.getNodeName().equals("picture")) {
				mPicture = this.getPictureInfo(childNode);
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}

		VAS vasInfo = new VAS(paraValueMap);
		vasInfo.setPicture(mPicture);
		
		return vasInfo;
	}

}
