/*
 * Holds one user comment read from an XML DOM element. parseSelf walks the element's direct
 * children and copies the text of each recognised child, matched by name without regard to case,
 * into its field through the matching setter. Children with other names are skipped, so a field
 * whose child is absent stays null, or zero for likeNum. The image is set only through setmImage
 * and is transient, so Java serialization leaves it out.
 */
package com.huawei.ott.facade.entity.content;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RichDataCommentElement implements Serializable,ResponseEntity {

	private String userName ;
	private String userAvatar ;
	private String date;
	private String commentData ;
	private int likeNum ;
	/**
	 * Transient because the image is not carried through serialization; after deserializing this
	 * is null until setmImage is called again.
	 */
	private transient Bitmap mImage;
	private String rating;
	private String source;


	@Override
    public void parseSelf(Node ugcContentNode) {
		
		NodeList childList = ugcContentNode.getChildNodes();
		
		// Only direct children are visited; if a name repeats, the last one wins because each
		// match overwrites the field.
		for(int i =0;i<childList.getLength();i++)
		{
			Node node = childList.item(i);
			if("userName".equalsIgnoreCase(node.getNodeName()))
			{
				setUserName(node.getTextContent());
			}else if("userAvatar".equalsIgnoreCase(node.getNodeName()))
			{
				setUserAvatar(node.getTextContent());
			}else if("date".equalsIgnoreCase(node.getNodeName()))
			{
				setDate(node.getTextContent());
			}else if("commentData".equalsIgnoreCase(node.getNodeName())){
				setCommentData(node.getTextContent());
			}else if("likeNum".equalsIgnoreCase(node.getNodeName())){
				// Integer.parseInt throws NumberFormatException on empty or non-numeric text, for
				// example "12 " with a trailing space, which ends the loop and leaves later
				// children unread.
				setLikeNum(Integer.parseInt(node.getTextContent()));
			}else if("rating".equalsIgnoreCase(node.getNodeName()))
			{
				setRating(node.getTextContent());
			}else if("source".equalsIgnoreCase(node.getNodeName())){
				setSource(node.getTextContent());
			}
		}
	}

	/**
	 * setPid discards its argument and getPid always returns null, so no pid is stored here.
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
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getCommentData() {
		return commentData;
	}
	public void setCommentData(String commentData) {
		this.commentData = commentData;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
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

}
