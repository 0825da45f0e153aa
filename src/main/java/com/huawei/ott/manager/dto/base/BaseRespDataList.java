/*
 * Adds list builders and a VOD builder on top of the single-entity builders. Each list method
 * takes the direct children of a container element and keeps only those whose node name matches
 * the expected tag. It parses each one with the matching builder inherited from BaseRespData and
 * returns them in document order. getVodInfo is the only builder whose children hold whole lists,
 * and it hands each container child to a list method before attaching the results to the Vod.
 */
package com.huawei.ott.manager.dto.base;

import com.huawei.ott.facade.entity.account.FavoCatalog;
import com.huawei.ott.facade.entity.account.PlayList;
import com.huawei.ott.facade.entity.content.Cast;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.Chapter;
import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.facade.entity.content.Device;
import com.huawei.ott.facade.entity.content.PPV;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.Sitcom;
import com.huawei.ott.facade.entity.content.VAS;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.content.VodMediaFile;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BaseRespDataList extends BaseRespData {
	
	/**
	 * Get vod(视频点播信息)
	 */
	public Vod getVodInfo(Node node) {
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		
		NodeList childrenNodeList = node.getChildNodes();

		Picture mPicture = null;
		
		Cast mCast = null;
		
		// Each list stays null unless its container element appears. A container with no matching
		// children gives an empty list instead, so callers can tell an absent list from an empty
		// one.
		ArrayList<MediaInterface> mArrChapters = null;
		
		ArrayList<VodMediaFile> mArrMediafiles = null;
		
		ArrayList<VodMediaFile> mArrClipfiles = null;
		
		ArrayList<Sitcom> mArrFathervodlist = null;
		
		// Children not matched below, including whitespace text nodes, go into the map as text,
		// just as in parseNode2Map.
		for(int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			if("picture".equals(childNode.getNodeName())) {				
				mPicture = this.getPictureInfo(childNode);
				
			} else if ("cast".equals(childNode.getNodeName())) {				
				mCast = this.getCastInfo(childNode);
				
			} else if ("mediafiles".equals(childNode.getNodeName())) {
				// mediafiles and clipfiles are containers: their own children are passed on, and
				// only media elements inside them are kept. Both use the same VodMediaFile
				// builder, so the two lists differ only by the container they came from.
				mArrMediafiles = this.getVodMediaFileList(childNode.getChildNodes());
				
			} else if ("chapters".equals(childNode.getNodeName())) {
				// Chapters come back typed as MediaInterface, and the Vod setter takes that list
				// unchanged.
				mArrChapters = this.getChapterInfoList(childNode.getChildNodes());
				
			} else if ("clipfiles".equals(childNode.getNodeName())) {
				mArrClipfiles = this.getVodMediaFileList(childNode.getChildNodes());
				
			} else if ("fathervodlist".equals(childNode.getNodeName())) {
				// The sitcom entries inside fathervodlist are flattened by getSitcomInfo, so they
				// carry no nested pictures.
				mArrFathervodlist = this.getSitcomInfoList(childNode.getChildNodes());
				
			} else {
				paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
			}
		}
		
		Vod vodInfo = new Vod(paraValueMap);
		vodInfo.setmPicture(mPicture);
		vodInfo.setmCast(mCast);
		vodInfo.setmArrChapters(mArrChapters);
		vodInfo.setmArrMediafiles(mArrMediafiles);
		vodInfo.setmArrClipfiles(mArrClipfiles);
		vodInfo.setmArrFathervodlist(mArrFathervodlist);
		
		return vodInfo;
	}
	
	
	/**
	 * Get ppvList(PPV包月产品列表)
	 */
	public ArrayList<PPV> getPPVList(NodeList listNodelist) {
		ArrayList<PPV> mArrPPVList = new ArrayList<PPV>();
		
		// Like every list method in this class, it checks only direct entries by exact,
		// case-sensitive tag name and skips text nodes and other tags. It returns an empty list,
		// never null, when nothing matches.
		for(int j = 0; j < listNodelist.getLength(); j++){
			if("ppv".equals(listNodelist.item(j).getNodeName())){
				PPV temPPV = this.getPPVInfo(listNodelist.item(j));
				mArrPPVList.add(temPPV);
			}
		}

		return mArrPPVList;
	}
	
	/**
	 * Get category list
	 */
	public ArrayList<Category> getCategoryList(NodeList listNodeList) {
		ArrayList<Category> mArrCategorylist = new ArrayList<Category>();
		
		for(int j = 0; j < listNodeList.getLength(); j++) {
			// Two tag names are accepted and both go through getCategoryInfo. The tag name itself
			// is not passed on, so the list does not record whether an entry was category or
			// ugcCategory.
			if("category".equals(listNodeList.item(j).getNodeName()) || "ugcCategory".equals(listNodeList.item(j).getNodeName())){
				Category tempCategory = this.getCategoryInfo(listNodeList.item(j));
				mArrCategorylist.add(tempCategory);
			}
		}

		return mArrCategorylist;
	}

	/**
	 * Get favoCatalogList(收藏夹列表)
	 */
	public ArrayList<FavoCatalog> getFavoCatalogList(NodeList listNodeList) {
		ArrayList<FavoCatalog> mArrFavolist = new ArrayList<FavoCatalog>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// Matching is case-sensitive, so the capital C matters; a favocatalog element would be
			// skipped.
			if("favoCatalog".equals(listNodeList.item(j).getNodeName())){
				FavoCatalog tempFavoCatalog = this.getFavoCatalogInfo(listNodeList.item(j));
				mArrFavolist.add(tempFavoCatalog);
			}
		}

		return mArrFavolist;
	}
	
	public ArrayList<PlayList> getPlayLists(NodeList listNodeList) {
		ArrayList<PlayList> mArrPlaylists = new ArrayList<PlayList>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// Each playlist entry is flattened whole by getPlayListInfo, with no nested entities.
			if("playlist".equals(listNodeList.item(j).getNodeName())){
				PlayList tempPlayList = this.getPlayListInfo(listNodeList.item(j));
				mArrPlaylists.add(tempPlayList);
			}
		}

		return mArrPlaylists;
	}

	/**
	 * Get mediafileList(媒体文件列表)
	 */
	public ArrayList<VodMediaFile> getVodMediaFileList(NodeList listNodeList) {
		ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// The entry tag is media, not mediafile; getVodInfo uses this for both its mediafiles
			// and clipfiles containers.
			if("media".equals(listNodeList.item(j).getNodeName())){
				VodMediaFile tempVodMediaFile = this.getVodMediaFile(listNodeList.item(j));
				mArrMediafiles.add(tempVodMediaFile);
			}
		}

		return mArrMediafiles;
	}

	/**
	 * Get device list(设备列表)
	 */
	public ArrayList<Device> getDeviceList(NodeList listNodeList) {
		ArrayList<Device> mArrDeviceList = new ArrayList<Device>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			if("device".equals(listNodeList.item(j).getNodeName())){
				// Devices are flat, so each entry's children go straight into the Device map.
				Device tempDevice = this.getDeviceInfo(listNodeList.item(j));
				mArrDeviceList.add(tempDevice);
			}
		}

		return mArrDeviceList;
	}

	/**
	 * Get sitcom list(父集列表)
	 */
	public ArrayList<Sitcom> getSitcomInfoList(NodeList listNodeList) {
		ArrayList<Sitcom> mArrFathervodlist = new ArrayList<Sitcom>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// getVodInfo feeds this the children of its fathervodlist container.
			if("sitcom".equals(listNodeList.item(j).getNodeName())){
				Sitcom sitcomInfo = this.getSitcomInfo(listNodeList.item(j));
				mArrFathervodlist.add(sitcomInfo);
			}
		}

		return mArrFathervodlist;
	}
	
	/**
	 * Get chapter list(分集列表)
	 */
	public ArrayList<MediaInterface> getChapterInfoList(NodeList listNodeList) {
		// The list is typed as MediaInterface, so adding a Chapter here needs Chapter to implement
		// that interface.
		ArrayList<MediaInterface> mArrChapters = new ArrayList<MediaInterface>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			if("chapter".equals(listNodeList.item(j).getNodeName())){
				Chapter tempChapter = this.getChapterInfo(listNodeList.item(j));
				mArrChapters.add(tempChapter);
			}
		}

		return mArrChapters;
	}

	/**
	 * Get vod list
	 */
	public ArrayList<MediaInterface> getVodList(NodeList listNodeList) {
		// Each vod also has its nested chapters, media files, clip files and parent series built
		// by getVodInfo, so one call here builds the whole tree.
		ArrayList<MediaInterface> mArrVodlist = new ArrayList<MediaInterface>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			if("vod".equals(listNodeList.item(j).getNodeName())){
				Vod tempVod = this.getVodInfo(listNodeList.item(j));
				mArrVodlist.add(tempVod);
			}
		}

		return mArrVodlist;
	}

	/**
	 * Get playbill list
	 */
	public ArrayList<PlayBill> getPlayBillList(NodeList listNodeList) {
		ArrayList<PlayBill> mArrPlaybilllist = new ArrayList<PlayBill>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// Each playbill gets its picture and cast attached by getPlayBillInfo.
			if("playbill".equals(listNodeList.item(j).getNodeName())){
				PlayBill tempPlayBill = this.getPlayBillInfo(listNodeList.item(j));
				mArrPlaybilllist.add(tempPlayBill);
			}
		}

		return mArrPlaybilllist;
	}
	
	public ArrayList<Channel> getChannelList(NodeList listNodeList) {
		ArrayList<Channel> mArrChannellist = new ArrayList<Channel>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			// Each channel gets its picture and logo attached by getChannelInfo.
			if("channel".equals(listNodeList.item(j).getNodeName())){
				Channel tempChannel = this.getChannelInfo(listNodeList.item(j));
				mArrChannellist.add(tempChannel);
			}
		}

		return mArrChannellist;
	}


	/**
	 * Parses the same way as getContentsList; only the element type differs, MediaInterface here
	 * so the items can sit beside Vod and Chapter.
	 */
	public ArrayList<MediaInterface> getContentList(NodeList listNodeList) {
		ArrayList<MediaInterface> mArrContentlist = new ArrayList<MediaInterface>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			if("content".equals(listNodeList.item(j).getNodeName())){
				Content tempContent = this.getContentInfo(listNodeList.item(j));
				mArrContentlist.add(tempContent);
			}
		}

		return mArrContentlist;
	}
	
	
	/**
	 * Returns the concrete Content type for callers that need more than the MediaInterface view.
	 */
	public ArrayList<Content> getContentsList(NodeList listNodeList) {
		ArrayList<Content> mArrContentlist = new ArrayList<Content>();
		
		for(int j = 0; j < listNodeList.getLength(); j++){
			if("content".equals(listNodeList.item(j).getNodeName())){
				Content tempContent = this.getContentInfo(listNodeList.item(j));
				mArrContentlist.add(tempContent);
			}
		}

		return mArrContentlist;
	}
	/**
	 * VAS
	 */
	public ArrayList<VAS> getVASList(NodeList listNodeList) {
		ArrayList<VAS> mArrVaslist = new ArrayList<VAS>();

		for(int j = 0; j < listNodeList.getLength(); j++){
			// DOM node names are non-null, so the reversed equals order matches the other filters.
			if(listNodeList.item(j).getNodeName().equals("vas")){
				VAS tempVAS = this.getVASInfo(listNodeList.item(j));
				mArrVaslist.add(tempVAS);
			}
		}
		
		return mArrVaslist;
	}
	
}
