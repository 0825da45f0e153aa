/*
 * Holds one user review read from an XML DOM element. parseSelf walks the element's direct
 * children and, for each child whose name matches a field without regard to case, stores the
 * child's text through the setter. Unmatched children are skipped, and fields with no child stay
 * null. Every parsed value, including both counts, is kept as a String. The image is set only
 * through setmImage and is transient, so Java serialization leaves it out.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RichDataReviewElement implements Serializable,ResponseEntity {

	private String userName ;
	private String userAvatar ;
	private String title;
	private String date;
	private String reviewData ;
	/**
	 * Kept as text exactly as received, so parsing never fails on a non-numeric value; callers
	 * must convert it before doing arithmetic.
	 */
	private String likeNum ;
	private String disLikeNum;
	/**
	 * Transient, so after deserializing this is null until setmImage is called again.
	 */
	private transient Bitmap mImage;
	
	private String rating;
	private String source;

	@Override
    public void parseSelf(Node ugcContentNode) {
		
		NodeList childList = ugcContentNode.getChildNodes();
		
		// Only direct children are visited; a repeated name overwrites the earlier value, so the
		// last occurrence wins.
		for(int i =0;i<childList.getLength();i++)
		{
			Node node = childList.item(i);
			if("userName".equalsIgnoreCase(node.getNodeName()))
			{
				setUserName(node.getTextContent());
			}else if("userAvatar".equalsIgnoreCase(node.getNodeName()))
			{
				setUserAvatar(node.getTextContent());
			}else if("title".equalsIgnoreCase(node.getNodeName()))
			{
				setTitle(node.getTextContent());
			}else if("date".equalsIgnoreCase(node.getNodeName()))
			{
				setDate(node.getTextContent());
			}else if("reviewData".equalsIgnoreCase(node.getNodeName())){
				setReviewData(node.getTextContent());
			}else if("likeNum".equalsIgnoreCase(node.getNodeName())){
				// Unlike the comment element, no number parsing happens here, so "abc" is stored
				// as it is.
				setLikeNum(node.getTextContent());
			}else if("disLikeNum".equalsIgnoreCase(node.getNodeName())){
				setDisLikeNum(node.getTextContent());
			}else if("rating".equalsIgnoreCase(node.getNodeName()))
			{
				setRating(node.getTextContent());
			}else if("source".equalsIgnoreCase(node.getNodeName())){
				setSource(node.getTextContent());
			}
		}
	}

	/**
	 * setPid discards its argument and getPid always returns null, so this object never has a pid.
	 */
	@Override
    public void setPid(String pid){
		
	}
	@Override
    public String getPid(){
		return null;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserAvatar() {
		return userAvatar;
	}
	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getReviewData() {
		return reviewData;
	}
	public void setReviewData(String reviewData) {
		this.reviewData = reviewData;
	}
	public String getLikeNum() {
		return likeNum;
	}
	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}
	public String getDisLikeNum() {
		return disLikeNum;
	}
	public void setDisLikeNum(String disLikeNum) {
		this.disLikeNum = disLikeNum;
	}
	public Bitmap getmImage() {
		return mImage;
	}
	public void setmImage(Bitmap mImage) {
		this.mImage = mImage;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	
}
