/*
 * Parses a rich-data response node into four typed lists (scenes, trailers, comments and reviews)
 * and their four total counts. parseSelf walks the node's direct children once. Each of the four
 * list elements is expanded into element objects built from its named sub-elements. Every other
 * child is stored by name with its text in a map, and the four totals are read from that map after
 * the loop. The pid given to setPid is only held for the caller and plays no part in parsing.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import android.util.Log;

import com.huawei.ott.facade.entity.content.RichDataCommentElement;
import com.huawei.ott.facade.entity.content.RichDataReviewElement;
import com.huawei.ott.facade.entity.content.RichDataSceneElement;
import com.huawei.ott.facade.entity.content.RichDataTrailerElement;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 内容富媒体数据响应消息体
 *
 */
public class RichDataRespData implements ResponseEntity {
	/**
	 * The totals come from the sceneTotal, trailerTotal, commentTotal and reviewTotal children,
	 * not from the sizes of the parsed lists, so the two are independent of each other.
	 */
	private int sceneTotalCount;
	private int trailerTotalCount;
	private int commentTotalCount;
	private int reviewTotalCount;
	/**
	 * Each list is created only when its list element is met. It stays null if the response has no
	 * such element. If the element appears twice, the later one replaces the earlier list.
	 */
	private ArrayList<RichDataSceneElement> sceneList;
	private ArrayList<RichDataTrailerElement> trailerList;
	private ArrayList<RichDataCommentElement> commentList;
	private ArrayList<RichDataReviewElement> reviewList;

	private String pid;

	public int getSceneTotalCount() {
		return sceneTotalCount;
	}

	public void setSceneTotalCount(int sceneTotalCount) {
		this.sceneTotalCount = sceneTotalCount;
	}

	public int getTrailerTotalCount() {
		return trailerTotalCount;
	}

	public void setTrailerTotalCount(int trailerTotalCount) {
		this.trailerTotalCount = trailerTotalCount;
	}

	public int getCommentTotalCount() {
		return commentTotalCount;
	}

	public void setCommentTotalCount(int commentTotalCount) {
		this.commentTotalCount = commentTotalCount;
	}

	public int getReviewTotalCount() {
		return reviewTotalCount;
	}

	public void setReviewTotalCount(int reviewTotalCount) {
		this.reviewTotalCount = reviewTotalCount;
	}

	public ArrayList<RichDataSceneElement> getSceneList() {
		return sceneList;
	}

	public void setSceneList(ArrayList<RichDataSceneElement> sceneList) {
		this.sceneList = sceneList;
	}

	public ArrayList<RichDataTrailerElement> getTrailerList() {
		return trailerList;
	}

	public void setTrailerList(ArrayList<RichDataTrailerElement> trailerList) {
		this.trailerList = trailerList;
	}

	public ArrayList<RichDataCommentElement> getCommentList() {
		return commentList;
	}

	public void setCommentList(ArrayList<RichDataCommentElement> commentList) {
		this.commentList = commentList;
	}

	public ArrayList<RichDataReviewElement> getReviewList() {
		return reviewList;
	}

	public void setReviewList(ArrayList<RichDataReviewElement> reviewList) {
		this.reviewList = reviewList;
	}

	@Override
	public void parseSelf(Node node) {
		// Holds the text of every child that is not one of the four list elements, keyed by node
		// name. A repeated name keeps the last value seen.
		HashMap<String, String> paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = null;
		Node childNode = null;
		Node nodeK = null;

		// A null node is only logged, and every field keeps whatever value it had before.
		if (null != node) {
			childrenNodeList = node.getChildNodes();
			// The children include whitespace text nodes, whose name is #text. They match none of
			// the list names, so they land in the map and are never read back.
			for (int i = 0; i < childrenNodeList.getLength(); i++) {
				childNode = childrenNodeList.item(i);
				if (childNode.getNodeName().equals("sceneList")) {
					sceneList = new ArrayList<RichDataSceneElement>();
					NodeList list = null;
					NodeList listNodeList = childNode.getChildNodes();
					Node listNode = null;
					RichDataSceneElement sceneData = null;
					for (int j = 0; j < listNodeList.getLength(); j++) {
						listNode = listNodeList.item(j);
						// Only richDataScene children become scene objects; any other child,
						// including whitespace text, is skipped.
						if (listNode.getNodeName().equals("richDataScene")) {
							sceneData = new RichDataSceneElement();
							list = listNodeList.item(j).getChildNodes();
							// Each recognised sub-element sets one field. Unknown names are
							// ignored, a repeated name overwrites the earlier value, and a missing
							// one leaves that field unset on the element.
							for (int k = 0; k < list.getLength(); k++) {
								nodeK = list.item(k);
								if ("thumbnailUrl".equals(nodeK.getNodeName())) {
									sceneData.setThumbnailUrl(nodeK
											.getTextContent());
								}
								if ("sceneUrl".equals(nodeK.getNodeName())) {
									sceneData.setSceneUrl(nodeK
											.getTextContent());
								}
							}
							sceneList.add(sceneData);
						}

					}

				} else if (childNode.getNodeName().equals("trailerList")) {
					trailerList = new ArrayList<RichDataTrailerElement>();
					NodeList list = null;
					NodeList listNodeList = childNode.getChildNodes();
					Node listNode = null;
					RichDataTrailerElement trailerData = null;
					for (int j = 0; j < listNodeList.getLength(); j++) {
						listNode = listNodeList.item(j);
						if (listNode.getNodeName().equals("richDataTrailer")) {
							trailerData = new RichDataTrailerElement();
							list = listNodeList.item(j).getChildNodes();
							for (int k = 0; k < list.getLength(); k++) {
								nodeK = list.item(k);
								if ("title".equals(nodeK.getNodeName())) {
									trailerData.setTitle(nodeK.getTextContent());
								}
								// The XML name videoImage feeds setVideoImageUrl, so the element
								// name and the setter name differ here.
								if ("videoImage".equals(nodeK.getNodeName())) {
									trailerData.setVideoImageUrl(nodeK
											.getTextContent());
								}
								if ("playUrl".equals(nodeK.getNodeName())) {
									trailerData.setPlayUrl(nodeK
											.getTextContent());
								}
							}
							trailerList.add(trailerData);
						}

					}

				} else if (childNode.getNodeName().equals("commentList")) {
					commentList = new ArrayList<RichDataCommentElement>();
					NodeList list = null;
					NodeList listNodeList = childNode.getChildNodes();
					Node listNode = null;
					RichDataCommentElement commentData = null;
					for (int j = 0; j < listNodeList.getLength(); j++) {
						listNode = listNodeList.item(j);
						// Only richDataComment children are turned into comment objects; the five
						// sub-element names below are matched case-sensitively.
						if (listNode.getNodeName().equals("richDataComment")) {
							commentData = new RichDataCommentElement();
							list = listNodeList.item(j).getChildNodes();
							for (int k = 0; k < list.getLength(); k++) {
								nodeK = list.item(k);
								if ("userName".equals(nodeK.getNodeName())) {
									commentData.setUserName(nodeK
											.getTextContent());
								}
								if ("userAvatar".equals(nodeK.getNodeName())) {
									commentData.setUserAvatar(nodeK
											.getTextContent());
								}
								if ("date".equals(nodeK.getNodeName())) {
									commentData.setDate(nodeK.getTextContent());
								}
								if ("commentData".equals(nodeK.getNodeName())) {
									commentData.setCommentData(nodeK
											.getTextContent());
								}
								if ("source".equals(nodeK.getNodeName())) {
									commentData.setSource(nodeK.getTextContent());
								}
							}
							commentList.add(commentData);
						}

					}

				} else if (childNode.getNodeName().equals("reviewList")) {
					reviewList = new ArrayList<RichDataReviewElement>();
					NodeList list = null;
					NodeList listNodeList = childNode.getChildNodes();
					Node listNode = null;
					RichDataReviewElement reviewData = null;
					for (int j = 0; j < listNodeList.getLength(); j++) {
						listNode = listNodeList.item(j);
						// Only richDataReview children become review objects, filled from
						// userName, userAvatar, title, date and reviewData.
						if (listNode.getNodeName().equals("richDataReview")) {
							reviewData = new RichDataReviewElement();
							list = listNodeList.item(j).getChildNodes();
							for (int k = 0; k < list.getLength(); k++) {
								nodeK = list.item(k);
								if ("userName".equals(nodeK.getNodeName())) {
									reviewData.setUserName(nodeK
											.getTextContent());
								}
								if ("userAvatar".equals(nodeK.getNodeName())) {
									reviewData.setUserAvatar(nodeK
											.getTextContent());
								}
								if ("title".equals(nodeK.getNodeName())) {
									reviewData.setTitle(nodeK.getTextContent());
								}
								if ("date".equals(nodeK.getNodeName())) {
									reviewData.setDate(nodeK.getTextContent());
								}
								if ("reviewData".equals(nodeK.getNodeName())) {
									reviewData.setReviewData(nodeK
											.getTextContent());
								}
							}
							reviewList.add(reviewData);
						}

					}

				} else {
					// getTextContent joins the text of all descendants; for a leaf such as
					// sceneTotal this is simply its text, for example 12.
					paraValueMap.put(childNode.getNodeName(),
							childNode.getTextContent());
				}
			}

			// The totals are parsed only after all the lists are filled. If a total element is
			// missing, the map returns null and Integer.parseInt throws NumberFormatException. The
			// same happens for text such as " 12" with spaces or 12.0. When that happens, the
			// lists are already assigned but the totals are not.
			this.sceneTotalCount = Integer.parseInt(paraValueMap
					.get("sceneTotal"));
			this.trailerTotalCount = Integer.parseInt(paraValueMap
					.get("trailerTotal"));
			this.commentTotalCount = Integer.parseInt(paraValueMap
					.get("commentTotal"));
			this.reviewTotalCount = Integer.parseInt(paraValueMap
					.get("reviewTotal"));

		} else {
			Log.e("RichDataRespData", "node is null!!!");
		}
	}

	/**
	 * The pid is stored for later retrieval through getPid and is not read by parseSelf.
	 */
	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}

	@Override
	public String getPid() {
		return pid;
	}
}
