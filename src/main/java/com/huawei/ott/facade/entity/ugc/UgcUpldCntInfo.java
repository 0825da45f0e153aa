/*
 * Plain holder for the data a UGC upload is announced with. Only userName, title and ctgyIds have
 * setters; keyWords, description, elapseTime, fileSize and pictureCount have getters only and
 * package-visible fields, so only code of this package can set them.
 */
package com.huawei.ott.facade.entity.ugc;

/**
 * What a UGC upload is announced with; the social managers copy it field by field into
 * UGCUploadReqData.
 */
public class UgcUpldCntInfo {

    String userName;
    String title;
    String ctgyIds;
    String keyWords;
    String description;
    String elapseTime;
    /**
     * Sizes, times and counts are kept as strings, so no number check happens here and they are
     * passed on as given.
     */
    String fileSize;
    String pictureCount;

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

    public String getDescription() {
        return description;
    }

    public String getElapseTime() {
        return elapseTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getPictureCount() {
        return pictureCount;
    }

}
