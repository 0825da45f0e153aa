/*
 * Mutable holder for one comment: its text, the id of the content it belongs to, the user id, its
 * own id and a float score. It does not implement Serializable.
 */
package com.huawei.mediawork.data;

public class CommentInfo {
    private String mContent;
    private String mContentId;
    private String mUserId;
    private String mCommenId;
    /**
     * Defaults to 0.0f until setScore is called, so an unscored comment reads the same as a zero
     * score.
     */
    private float mScore;
    
    public float getScore() {
        return mScore;
    }

    public void setScore(float mScore) {
        this.mScore = mScore;
    }

    public String getContent() {
        return mContent;
    }
    
    public void setContent(String mContent) {
        this.mContent = mContent;
    }
    
    public String getContentId() {
        return mContentId;
    }
    
    public void setContentId(String contentId) {
        this.mContentId = contentId;
    }
    
    public String getUserId() {
        return mUserId;
    }
    
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getCommenId() {
        return mCommenId;
    }

    public void setCommenId(String commenId) {
        this.mCommenId = commenId;
    }

}
