/*
 * Holds one user-uploaded content record and fills it from an XML DOM node through parseSelf, one
 * of the ResponseEntity methods it implements. parseSelf walks the node's direct children and
 * matches each child name case-insensitively to a field, storing the child's text. Children of
 * pictureUrls are parsed into UgcUrl objects by their own parseSelf. Most values stay raw strings;
 * only status is converted to a number. The bitmap is kept in a transient field, so serialization
 * drops it, and toString leaves it and the title out.
 */
package com.huawei.ott.facade.entity.ugc;

import android.graphics.Bitmap;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UgcContent implements Serializable, ResponseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Fields have package access, so classes in this package may read or write them directly
     * without going through the setters.
     */
    String id;
    String userName;
    String ctgyIds;
    String keyWords;
    String description;
    String position;
    /**
     * Integer rather than int, so status is null until a status element is parsed or setStatus is
     * called.
     */
    Integer status;
    String errMsg;
    String createDate;
    String elapseTime;
    String fileSize;
    String url;
    List<UgcUrl> pictureUrls;
    
    String title;
    
    /**
     * Java serialization skips this transient field, so a deserialized copy has null here until
     * setUploadedBim is called again.
     */
    transient Bitmap uploadedBim;

    /**
     * Fills fields from the direct children of node only. Children whose names match no branch,
     * such as whitespace text nodes, are ignored. Nothing is reset first, so a field with no
     * matching child keeps its earlier value. When a name appears twice, the later child wins:
     * children <ID>7</ID><title>a</title><title>b</title> leave id as "7" and title as "b".
     */
    @Override
    public void parseSelf(Node node) {
        NodeList nodeList = node.getChildNodes();
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node contentNode = nodeList.item(i);

                if ("id".equalsIgnoreCase(contentNode.getNodeName())) {
                    setId(contentNode.getTextContent());
                } else if ("userName".equalsIgnoreCase(contentNode.getNodeName())) {
                    setUserName(contentNode.getTextContent());
                } else if ("title".equalsIgnoreCase(contentNode.getNodeName())) {
                    setTitle(contentNode.getTextContent());
                } else if ("ctgyIds".equalsIgnoreCase(contentNode.getNodeName())) {
                    setCtgyIds(contentNode.getTextContent());
                } else if ("keyWords".equalsIgnoreCase(contentNode.getNodeName())) {
                    setKeyWords(contentNode.getTextContent());
                } else if ("description".equalsIgnoreCase(contentNode.getNodeName())) {
                    setDescription(contentNode.getTextContent());
                } else if ("position".equalsIgnoreCase(contentNode.getNodeName())) {
                    setPosition(contentNode.getTextContent());
                } else if ("status".equalsIgnoreCase(contentNode.getNodeName())) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // integer, such as an empty element or " 12" with a leading space. The
                    // exception escapes parseSelf, so any later children stay unparsed.
                    setStatus(Integer.parseInt(contentNode.getTextContent()));
                } else if ("errMsg".equalsIgnoreCase(contentNode.getNodeName())) {
                    setErrMsg(contentNode.getTextContent());
                } else if ("createDate".equalsIgnoreCase(contentNode.getNodeName())) {
                    setCreateDate(contentNode.getTextContent());
                } else if ("elapseTime".equalsIgnoreCase(contentNode.getNodeName())) {
                    setElapseTime(contentNode.getTextContent());
                } else if ("fileSize".equalsIgnoreCase(contentNode.getNodeName())) {
                    setFileSize(contentNode.getTextContent());
                } else if ("url".equalsIgnoreCase(contentNode.getNodeName())) {
                    setUrl(contentNode.getTextContent());
                } else if ("pictureUrls".equalsIgnoreCase(contentNode.getNodeName())) {
                    // A fresh list is built for each pictureUrls element, so a second pictureUrls
                    // element replaces the first list instead of adding to it.
                    List<UgcUrl> pictureUrlsTmp = new ArrayList<UgcUrl>();
                    NodeList pictureUrlNodes = contentNode.getChildNodes();
                    if (pictureUrlNodes != null) {
                        for (int j = 0; j < pictureUrlNodes.getLength(); j++) {
                            Node pictureUrlNode = pictureUrlNodes.item(j);
                            // Only children named ugcUrl, matched case-insensitively, become
                            // entries, and each UgcUrl parses its own node.
                            if ("ugcUrl".equalsIgnoreCase(pictureUrlNode.getNodeName())) {
                                UgcUrl ugcUrl = new UgcUrl();
                                ugcUrl.parseSelf(pictureUrlNode);
                                pictureUrlsTmp.add(ugcUrl);
                            }
                        }
                        // The list is set even when it is empty, so a pictureUrls element with no
                        // ugcUrl children leaves pictureUrls as an empty list rather than null.
                        setPictureUrls(pictureUrlsTmp);
                    }
                }
            }
        }
    }

    /**
     * Does nothing: a pid passed in is discarded, and getPid returns null regardless.
     */
    @Override
    public void setPid(String pid) {

    }

    @Override
    public String getPid() {
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCtgyIds() {
        return ctgyIds;
    }

    public void setCtgyIds(String ctgyIds) {
        this.ctgyIds = ctgyIds;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getElapseTime() {
        return elapseTime;
    }

    public void setElapseTime(String elapseTime) {
        this.elapseTime = elapseTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<UgcUrl> getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(List<UgcUrl> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    /**
     * Lists every field except title and uploadedBim. pictureUrls is copied to an array and
     * printed with Arrays.toString, which calls each UgcUrl's toString; a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "UgcContent [id=" + id + ", userName=" + userName + ", ctgyIds="
                + ctgyIds + ", keyWords=" + keyWords + ", description="
                + description + ", position=" + position + ", status=" + status
                + ", errMsg=" + errMsg + ", createDate=" + createDate
                + ", elapseTime=" + elapseTime + ", fileSize=" + fileSize
                + ", url=" + url + ", pictureUrls="
                + (pictureUrls == null ? null
                        : Arrays.toString(pictureUrls.toArray(new UgcUrl[pictureUrls.size()])))
                + "]";
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the uploadedBim
     */
    public Bitmap getUploadedBim() {
        return uploadedBim;
    }

    /**
     * @param uploadedBim the uploadedBim to set
     */
    public void setUploadedBim(Bitmap uploadedBim) {
        this.uploadedBim = uploadedBim;
    }
}
