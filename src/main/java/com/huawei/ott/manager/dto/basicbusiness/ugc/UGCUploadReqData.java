/*
 * Holds the metadata of a user content upload and serialises it as an UGCUploadReq XML element.
 * All nine fields are strings, including count, size and time values, so callers format numbers
 * before setting them. envelopSelf writes every field in a fixed order and escapes each one.
 * toString prints the same fields raw, for logging.
 */
package com.huawei.ott.manager.dto.basicbusiness.ugc;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class UGCUploadReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    String userName;

    String title;

    String ctgyIds;

    String keyWords;

    String description;

    String position;

    String elapseTime;

    /**
     * Kept as text. envelopSelf writes it exactly as set after escaping, so any unit or number
     * format is up to the caller.
     */
    String fileSize;
    
    String pictureCount;

    /**
     * The output always has nine child elements in declaration order, whatever the field values.
     * For example, only title "A&B" set gives <userName></userName><title>A&amp;B</title> followed
     * by seven empty elements.
     */
    @Override
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        message.append("<UGCUploadReq>");
        // Null fields become empty elements here rather than being left out. The config DTOs do
        // the opposite and drop null fields.
        message.append("<userName>").append(escapeXml(userName)).append("</userName>");
        message.append("<title>").append(escapeXml(title)).append("</title>");
        message.append("<ctgyIds>").append(escapeXml(ctgyIds)).append("</ctgyIds>");
        message.append("<keyWords>").append(escapeXml(keyWords)).append("</keyWords>");
        message.append("<description>").append(escapeXml(description)).append("</description>");
        message.append("<position>").append(escapeXml(position)).append("</position>");
        message.append("<elapseTime>").append(escapeXml(elapseTime)).append("</elapseTime>");
        message.append("<fileSize>").append(escapeXml(fileSize)).append("</fileSize>");
        message.append("<pictureCount>").append(escapeXml(pictureCount)).append("</pictureCount>");
        message.append("</UGCUploadReq>");
        return message.toString();
    }

    /**
     * Same escaping as the other request DTOs: &, <, >, " and ' become entities, and null becomes
     * an empty string. For example, Tom's becomes Tom&apos;s.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        // The initial capacity equals the input length. Each entity adds characters, so the
        // builder grows when escaping happens.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                // All characters other than the five special ones pass through unchanged,
                // including control characters and non-ASCII text.
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(String pictureCount) {
        this.pictureCount = pictureCount;
    }

    /**
     * Values are printed unescaped and a null shows as "null". This output is for reading, not for
     * sending.
     */
    @Override
    public String toString() {
        return "UGCUploadReqData [userName=" + userName + ", title=" + title + ", ctgyIds=" + ctgyIds + ", keyWords="
                + keyWords + ", description=" + description + ", position=" + position + ", elapseTime=" + elapseTime
                + ", fileSize=" + fileSize + ", pictureCount=" + pictureCount + "]";
    }
    
}
