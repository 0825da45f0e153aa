/*
 * Parses a feedback-list response node into a total count and a list of FeedBackSimpleInfo
 * entries, each filled by its own parseSelf. No pid is kept: setPid discards its argument and
 * getPid always returns null.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.FeedBackSimpleInfo;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * get all feedbacks resp data.
 *
 */
public class GetAllFeedbackRespData implements ResponseEntity
{
	/**
	 * Replaced with a new list on each parseSelf call, so entries from an earlier parse are never
	 * carried over.
	 */
	private ArrayList<FeedBackSimpleInfo> feedBackSimpleInfoList;
	private String totalNum;
	
	

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public ArrayList<FeedBackSimpleInfo> getFeedBackSimpleInfoList() {
		return feedBackSimpleInfoList;
	}

	public void setFeedBackSimpleInfoList(
			ArrayList<FeedBackSimpleInfo> feedBackSimpleInfoList) {
		this.feedBackSimpleInfoList = feedBackSimpleInfoList;
	}

	@Override
	public void setPid(String pid) {

	}

	@Override
	public String getPid() {
		return null;
	}

	/**
	 * Walks the direct children and matches names case-insensitively. totalNum is stored as raw
	 * text. Each FeedBackSimpleInfo child inside FeedBackSimpleInfos becomes one entry, in
	 * document order. Other children, including whitespace text nodes, are skipped. A response
	 * without FeedBackSimpleInfos yields an empty list rather than null, and totalNum stays null
	 * when absent.
	 */
	@Override
	public void parseSelf(Node node) {
		feedBackSimpleInfoList= new ArrayList<FeedBackSimpleInfo>();
		
		NodeList nodeList = node.getChildNodes();
		
		for(int i=0; i<nodeList.getLength();i++){
			Node childNode = nodeList.item(i);
			if ("totalNum".equalsIgnoreCase(childNode.getNodeName())) {
				setTotalNum(childNode.getTextContent());
			}else if ("FeedBackSimpleInfos".equalsIgnoreCase(childNode.getNodeName())) {
				NodeList feedbackNodeList = childNode.getChildNodes();
				if (feedbackNodeList==null) {
					continue;
				}else if(feedbackNodeList.getLength()<=0){
					continue;
				}else {
					for (int j = 0; j < feedbackNodeList.getLength(); j++) {
						Node feedbackNode = feedbackNodeList.item(j);
						if ("FeedBackSimpleInfo".equalsIgnoreCase(feedbackNode.getNodeName())) {
							FeedBackSimpleInfo feedBackSimpleInfo = new FeedBackSimpleInfo();
							feedBackSimpleInfo.parseSelf(feedbackNode);
							feedBackSimpleInfoList.add(feedBackSimpleInfo);
						}
					}
				}
			}
			
		}
		
		setFeedBackSimpleInfoList(feedBackSimpleInfoList);
	}

    
}
