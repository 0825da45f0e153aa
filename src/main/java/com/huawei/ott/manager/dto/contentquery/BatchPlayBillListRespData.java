/*
 * Turns a batch program-guide XML response into a list of BatchPlayBill objects, one per channel.
 * parseSelf expects this nesting: batchGetPlaybill, then a playbillList per channel holding a
 * channelID and an inner playbillList of playbill entries. The name, starttime, endtime, id, type
 * and isppv children of each playbill fill a PlayBill. Element names not listed there are ignored
 * at every level. The result is read through getmArrayPlayBillList, which returns null until a
 * batchGetPlaybill element has been parsed.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.facade.entity.content.BatchPlayBill;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 获取批量节目单响应数据
 * @ClassName: BatchPlayBillListRespData
 *
 */
public class BatchPlayBillListRespData extends BaseRespData implements ResponseEntity{

	private static final long serialVersionUID = -8378317440469789107L;
	private String pid;
	private ArrayList<BatchPlayBill> mBatchPlayBillList ;//批量节目单信息列表
	
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	
	/** 
	 * 获取批量节目单列表
	 * @return mBatchPlayBillList
	 * @see BatchPlayBillListRespData#mBatchPlayBillList
	 */
	public ArrayList<BatchPlayBill> getmArrayPlayBillList() {
		return mBatchPlayBillList;
	}
	
	
	/** 
	 * 设置批量节目单列表 
	 * @param mArrayPlayBillList
	 * @see BatchPlayBillListRespData#mBatchPlayBillList
	 */
	public void setArrayPlayBillList(ArrayList<BatchPlayBill> mArrayPlayBillList) {
		this.mBatchPlayBillList = mArrayPlayBillList;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.ott.manager.dto.base.ResponseEntity#parseSelf(org.w3c.dom.Node)
	 */
	public void parseSelf(Node node) {
		NodeList	nodeList = node.getChildNodes();
		
		int		count = nodeList.getLength();
		
		for(int x = 0; x < count ; x++){
			Node childNode = nodeList.item(x);
			//获取批量节目单响应
			if("batchGetPlaybill".equals(childNode.getNodeName())){
				// Starting a new list here means a second batchGetPlaybill element discards the
				// channels gathered from the first.
				mBatchPlayBillList = new ArrayList<BatchPlayBill>();
				//批量节目单响应下级节点
				NodeList	mNodeList = childNode.getChildNodes();
				int	mCount = mNodeList.getLength();
				for (int i =0; i< mCount ; i++) {
					// A BatchPlayBill is created for every child, including whitespace text nodes,
					// but only those built from a playbillList element reach the result list.
					BatchPlayBill mBatchPlayBill = new BatchPlayBill();
					//节目单列表下一级节点
					Node mChildNode = mNodeList.item(i);
					//播放列表信息
					if(mChildNode.getNodeName().equals("playbillList")){
						//节目单 子节点获取
						NodeList mmNodeList = mChildNode.getChildNodes();
						int mmCount = mmNodeList.getLength();
						//频道ID  播放列表
						for (int j = 0; j < mmCount; j++) {
							Node mmChild = mmNodeList.item(j);
							String name = mmChild.getNodeName();
							//频道ID
							if("channelID".equals(name)){
								String channelId = mmChild.getTextContent();
								// Integer.parseInt throws NumberFormatException for empty or
								// non-numeric text, which aborts the whole parse; for example "12"
								// sets channel 12 but " 12" fails.
								mBatchPlayBill.setmIntChannelId(Integer.parseInt(channelId));
							//播放列表
							}else if("playbillList".equals(name)){
								// This inner playbillList has the same name as the outer
								// per-channel element; the two are told apart only by depth, since
								// this one is a child of the outer one.
								ArrayList<PlayBill> mplayBills = new ArrayList<PlayBill>();
								//播放列表下级节点
								NodeList mmmNodeList = mmChild.getChildNodes();
								int mmmCount = mmmNodeList.getLength();
								for (int n = 0; n < mmmCount; n++) {
									PlayBill mPlayBill = new PlayBill();
									//节目单信息
									Node mmmChildNode = mmmNodeList.item(n);
									String mmmname = mmmChildNode.getNodeName();
									// Only playbill elements are added, so a PlayBill created for
									// any other child node is simply dropped.
									if("playbill".equals(mmmname)){
										//节目单信息下节点
										NodeList playbillList = mmmChildNode.getChildNodes();
										int playbillCount = playbillList.getLength();
										for (int m = 0; m < playbillCount; m++) {
											Node playbill = playbillList.item(m);
											String playbillName = playbill.getNodeName();
											String content = playbill.getTextContent();
											if("name".equals(playbillName)){
												mPlayBill.setStrName(content);
											}else if("starttime".equals(playbillName)){
												mPlayBill.setStrStartTime(content);
											}else if("endtime".equals(playbillName)){
												mPlayBill.setStrEndTime(content);
											}else if("id".equals(playbillName)){
												mPlayBill.setStrID(content);
											}else if("type".equals(playbillName)){
												mPlayBill.setmStrContentType(content);
											}else if("isppv".equals(playbillName)){
												// isppv also goes through Integer.parseInt, so
												// non-numeric text throws NumberFormatException
												// here.
												mPlayBill.setmIntIsppv(Integer.parseInt(content));
											}
										}
										mplayBills.add(mPlayBill);
									}
								}
								// If a channel's element has no inner playbillList,
								// setPlayBillList is never called for that BatchPlayBill.
								mBatchPlayBill.setPlayBillList(mplayBills);
							}
						}
						// Example:
						// <playbillList><channelID>5</channelID><playbillList><playbill><name>News</name></playbill></playbillList></playbillList>
						// adds one BatchPlayBill with channel 5 and a one-entry PlayBill list.
						mBatchPlayBillList.add(mBatchPlayBill);
					}
				}
			}
		}
	}
	
	
	
	
}
