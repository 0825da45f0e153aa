/*
 * Reads a content-detail response that can carry several kinds of content at once. parseSelf
 * checks each direct child's name and sends the children of vodlist, ugcvodlist, channellist,
 * categorylist, vaslist or playbilllist to the matching helper inherited from BaseRespDataList,
 * storing the returned list in the matching field. A list whose element is absent is left
 * untouched, so on a new object it stays null and callers must null-check each getter. pid and
 * mediaType are set only through their setters.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.content.VAS;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取内容详细信息响应数据
 * 
 */
public class ContentDetailRespData extends BaseRespDataList implements ResponseEntity {

	private static final long serialVersionUID = -6729092087118311263L;

	/**
	 * VOD and UGC VOD entries are both held as MediaInterface because both are built by the same
	 * getVodList helper.
	 */
	private ArrayList<MediaInterface> mArrVodlist;// VOD列表

	private ArrayList<MediaInterface> mArrUgcVodlist;// UGCVOD列表
	
	private ArrayList<Channel> mArrChannellist;// 频道列表

	private ArrayList<Category> mArrCategorylist;// 分类列表

	private ArrayList<VAS> mArrVaslist;// VAS列表

	private ArrayList<PlayBill> mArrPlaybilllist;// 节目单列表
	
	private String pid;
	
	/**
	 * Starts as an empty string rather than null, and parseSelf never changes it; only
	 * setMediaType does.
	 */
	private String mediaType = "";//获取详情时，请求的类型，是vod or ugc

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public ArrayList<MediaInterface> getArrVodlist() {
		return mArrVodlist;
	}

	public ArrayList<MediaInterface> getArrUgcVodlist() {
		return mArrUgcVodlist;
	}
	
	public ArrayList<Channel> getArrChannellist() {
		return mArrChannellist;
	}

	public ArrayList<Category> getArrCategorylist() {
		return mArrCategorylist;
	}

	public ArrayList<VAS> getArrVaslist() {
		return mArrVaslist;
	}

	public ArrayList<PlayBill> getArrPlaybilllist() {
		return mArrPlaybilllist;
	}

	public void setArrVodlist(ArrayList<MediaInterface> mArrVodlist) {
		this.mArrVodlist = mArrVodlist;
	}

	public void setArrUgcVodlist(ArrayList<MediaInterface> mArrUgcVodlist) {
		this.mArrUgcVodlist = mArrUgcVodlist;
	}
	
	public void setArrChannellist(ArrayList<Channel> mArrChannellist) {
		this.mArrChannellist = mArrChannellist;
	}

	public void setArrCategorylist(ArrayList<Category> mArrCategorylist) {
		this.mArrCategorylist = mArrCategorylist;
	}

	public void setArrVaslist(ArrayList<VAS> mArrVaslist) {
		this.mArrVaslist = mArrVaslist;
	}

	public void setArrPlaybilllist(ArrayList<PlayBill> mArrPlaybilllist) {
		this.mArrPlaybilllist = mArrPlaybilllist;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.ott.manager.dto.base.ResponseEntity#parseSelf(org.w3c.dom.Node
	 * )
	 */
	public void parseSelf(Node node) {

		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++) {
			Node childNode = childrenNodeList.item(i);
			// Children with any other name, including whitespace text nodes, are skipped, and a
			// repeated list element replaces the list parsed before it.
			if ("vodlist".equals(childNode.getNodeName())) {
				mArrVodlist = this.getVodList(childNode.getChildNodes());
			}
			else if ("ugcvodlist".equals(childNode.getNodeName())) {
				// UGC VOD entries go through the same parser as ordinary VOD entries and differ
				// only in the field they are stored in.
				mArrUgcVodlist = this.getVodList(childNode.getChildNodes());
			}
			else if ("channellist".equals(childNode.getNodeName())) {
				mArrChannellist = this.getChannelList(childNode.getChildNodes());
			}
			else if ("categorylist".equals(childNode.getNodeName())) {
				mArrCategorylist = this.getCategoryList(childNode.getChildNodes());
			}
			else if ("vaslist".equals(childNode.getNodeName())) {
				mArrVaslist = this.getVASList(childNode.getChildNodes());
			}
			else if ("playbilllist".equals(childNode.getNodeName())) {
				mArrPlaybilllist = this.getPlayBillList(childNode.getChildNodes());
			}
		}
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
}
