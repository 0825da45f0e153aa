/*
 * Carries the metadata of one program as a serializable bean that is filled field by field through
 * setters. Most setters store their argument unchanged, but actors and directors accumulate: each
 * setActor or setDirector call appends to a buffer, and the getter returns the names joined by
 * slashes. Each thumbnail getter resolves its level by falling through the higher-numbered levels
 * and ends at the plain thumbnail. Equality and hashing rest on the content id alone.
 * doGetDetailInfo fills the CP list through the cloud client only when isInfoFull reports it
 * missing.
 */
package com.huawei.mediawork.data;

import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.lib.tools.Log;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class ProgramInfo implements Serializable {
	
    /**
     * 节目的Bundle key
     */
    public static final String BUNDLE_KEY = "PROGRAM_INFO";
    /**
     * 元数据中清晰度标清
     */
    public static final String DEFINITION_SD = "SD";
    /**
     * 元数据中清晰度高清
     */
    public static final String DEFINITION_HD = "HD";
    /**
     * 元数据中清晰度蓝光
     */
    public static final String DEFINITION_BD = "BD";
    /**
     * Shared formatter used by setScore: one fractional digit with US symbols, so the formatted
     * text uses '.' as the decimal point and Double.parseDouble can read it back.
     */
    public static final DecimalFormat SCORE_DF = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    private static final String TAG = "ProgramInfo";
    private static final long serialVersionUID = 1L;
    private String mTitle;
    private long playNumber;
    private String sortname;
    private String esipodeNum;
    private String programCategory;
    private String programType;
    private String produceDate;
    private String produceYear;

    private String mDefinition;
    @Deprecated
    private String cpNameList;
    private String tvTotal;
    private String tvUpdate;
    
    
    private String mRunLength;
    private String mPag;
    private String mContentId;
    /**
     * Country, creation date, description and genre start as empty strings rather than null, but
     * their setters store whatever they are given, null included.
     */
    private String mCountryOfOrigin = "";
    private String mCreationDate = "";
    @Deprecated
    private String mDefaultUrl;
    private String mDescription = "";
    @Deprecated
    private String mDirector;

    private String mGenre = "";
    @Deprecated
    private String mActor;
    private String mHot;
    private String mLanguageType;
    /**
     * Holds the one-decimal value produced by setScore, or 0.0 before any call.
     */
    private double mScore;
    /**
     * Stored as passed, without the rounding that setScore applies to mScore; mPrice is likewise
     * kept unrounded.
     */
    private float mMyScore;
    private String mSummaryMedium;

    /**
     * Final fallback for every level getter, and also returned directly by getThumbnail.
     */
    private String mThumbnail;
    
    private String mThumbnailUrl_Level1;
    private String mThumbnailUrl_Level2;
    private String mThumbnailUrl_Level3;
    private String mThumbnailUrl_Level4;
    
    private int mNum;
    // orderable flag
    private boolean mIsOrderable;
    private String mAdvImageUrl;
    /**
     * A null or empty list makes isInfoFull false, and that is what lets doGetDetailInfo fetch the
     * list.
     */
    private List<CPInfo> mCPList;
    private float mPrice;

    // StringBuffer for two cast and directors, get function will return a
    // combinational string using "/"
    private StringBuffer sbActors = new StringBuffer();

    /**
     * Uses the same append-and-join scheme as sbActors. Neither buffer is ever cleared, so a
     * second round of setDirector calls with the same name yields duplicates such as "X/X".
     */
    private StringBuffer sbDirectors = new StringBuffer();

    private String mReviewId;

    public String getAdvImageUrl() {
        return mAdvImageUrl;
    }

    public void setAdvImageUrl(String mAdvImageUrl) {
        this.mAdvImageUrl = mAdvImageUrl;
    }

    public String getPag() {
        return mPag;
    }

    public void setPag(String mPag) {
        this.mPag = mPag;
    }

    public boolean isOrderable() {
        return mIsOrderable;
    }

    public void setOrderable(boolean orderable) {
        mIsOrderable = orderable;
    }

    public void setContentId(String hContentId) {
        mContentId = hContentId;
    }

    public String getContentId() {
        return mContentId;
    }

    public void setCountryOfOrigin(String hCountryOfOrigin) {
        mCountryOfOrigin = hCountryOfOrigin;
    }

    public String getCountryOfOrigin() {
        return mCountryOfOrigin;
    }

    public void setCPList(List<CPInfo> hCPList) {
        mCPList = hCPList;
    }

    public List<CPInfo> getCPList() {
        return mCPList;
    }

    public void setCreationDate(String hCreationDate) {
        mCreationDate = hCreationDate;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    @Deprecated
    public void setDefaultUrl(String hDefaultUrl) {
        mDefaultUrl = hDefaultUrl;
    }

    @Deprecated
    public String getDefaultUrl() {
        return mDefaultUrl;
    }

    public void setDescription(String hDescription) {
        mDescription = hDescription;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Appends the name plus a '/' separator, and skips null or empty names. The calls "A", "", "B"
     * leave the buffer as "A/B/".
     */
    public void setActor(String hActor) {
        if (!TextUtils.isEmpty(hActor)) {
            sbActors.append(hActor);
            sbActors.append("/");
        }
    }

    /**
     * Drops the one trailing separator left by setActor, so the buffer "A/B/" reads as "A/B". With
     * no actors set, the result is an empty string, not null.
     */
    public String getActor() {
        String temp = sbActors.toString();
        if (temp.length() > 0 && temp.endsWith("/")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    /**
     * Works like setActor, but on the directors buffer.
     */
    public void setDirector(String hDirector) {
        if (!TextUtils.isEmpty(hDirector)) {
            sbDirectors.append(hDirector);
            sbDirectors.append("/");
        }
    }

    /**
     * Trims the trailing '/' like getActor, and returns an empty string when nothing was added.
     */
    public String getDirector() {
        String temp = sbDirectors.toString();
        if (temp.length() > 0 && temp.endsWith("/")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    public void setGenre(String hGenre) {
        mGenre = hGenre;
    }

    public String getGenre() {
        return mGenre;
    }

    public void setHot(String hHot) {
        mHot = hHot;
    }

    public String getHot() {
        return mHot;
    }

    public void setLanguageType(String hLanguageType) {
        mLanguageType = hLanguageType;
    }

    public String getLanguageType() {
        return mLanguageType;
    }

    /**
     * Rounds to one decimal through a format/parse round trip, so 7.86 becomes 7.9. NaN is stored
     * as 0.0. The round trip formats with a '.' decimal point whatever the default locale is.
     */
    public void setScore(double score) {
        if (Double.isNaN(score)) {
            mScore = Double.parseDouble(SCORE_DF.format(0.0));
        } else {
            // DecimalFormat rounds half-even by default: 7.25 formats as "7.2", 7.26 formats as
            // "7.3", and the parsed double is what gets stored.
            mScore = Double.parseDouble(SCORE_DF.format(score));
        }
    }

    public double getScore() {
        return mScore;
    }

    public void setSummaryMedium(String hSummaryMedium) {
        mSummaryMedium = hSummaryMedium;
    }

    public String getSummaryMedium() {
        return mSummaryMedium;
    }

    public void setTitle(String hTitle) {
        mTitle = hTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDefinition() {
        return mDefinition;
    }

    public void setDefinition(String hDefinition) {
        mDefinition = hDefinition;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public int getNum() {
        return mNum;
    }

    public void setRunLength(String hRunLength) {
        mRunLength = hRunLength;
    }

    public String getRunLength() {
        return mRunLength;
    }

    public void setReviewId(String id) {
        mReviewId = id;
    }

    public String getReviewId() {
        return mReviewId;
    }

    @Deprecated
    public String getCpNameList() {
        return cpNameList;
    }

    @Deprecated
    public void setCpNameList(String cpNameList) {
        this.cpNameList = cpNameList;
    }

    public String getTvTotal() {
        return tvTotal;
    }

    public void setTvTotal(String tvTotal) {
        this.tvTotal = tvTotal;
    }

    public String getTvUpdate() {
        return tvUpdate;
    }

    public void setTvUpdate(String tvUpdate) {
        this.tvUpdate = tvUpdate;
    }

    public void setThumbnail(String mThumbnail) {
        this.mThumbnail = mThumbnail;
    }
     
    public void setThumbnailUrl_Level1(String url) {
        mThumbnailUrl_Level1 = url;
    }

    public void setThumbnailUrl_Level2(String url) {
        mThumbnailUrl_Level2 = url;
    }

    public void setThumbnailUrl_Level3(String url) {
        mThumbnailUrl_Level3 = url;
    }

    public void setThumbnailUrl_Level4(String url) {
        mThumbnailUrl_Level4 = url;
    }

    

    public String getEsipodeNum() {
        return esipodeNum;
    }

    public void setEsipodeNum(String esipodeNum) {
        this.esipodeNum = esipodeNum;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public long getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(long playNumber) {
        this.playNumber = playNumber;
    }

    public String getProduceYear() {
        return produceYear;
    }

    public void setProduceYear(String produceYear) {
        this.produceYear = produceYear;
    }

    public String getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(String programCategory) {
        this.programCategory = programCategory;
    }

    @Deprecated
    public String getProgramType() {
        return programType;
    }

    @Deprecated
    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }
    


    /**
     * 获取缩略图
     * 
     * @return url
     */
    public String getThumbnail() {
        // Returns only the plain thumbnail, with no level fallback.
        return mThumbnail;
    }
        
    /**
     * Returns the first non-empty URL among levels 1, 2, 3 and 4, then mThumbnail, which may
     * itself be null or empty. With only level 3 set, this getter and getThumbnailUrl_Level2 both
     * return the level 3 URL. The log line prints the raw level 1 field, not the URL that is
     * returned.
     */
    public String getThumbnailUrl_Level1() {
        Log.D(TAG, "getThumbnailUrl_Level1() level1_url=" + mThumbnailUrl_Level1);
        return !TextUtils.isEmpty(mThumbnailUrl_Level1) ? mThumbnailUrl_Level1 :
        (!TextUtils.isEmpty(mThumbnailUrl_Level2) ? mThumbnailUrl_Level2 :
        (!TextUtils.isEmpty(mThumbnailUrl_Level3) ? mThumbnailUrl_Level3 :
        (!TextUtils.isEmpty(mThumbnailUrl_Level4) ? mThumbnailUrl_Level4 :
            mThumbnail)));
    }

    /**
     * Runs the same chain starting at level 2. Level 1 is never consulted, so a lower-numbered
     * level never stands in for a higher one.
     */
    public String getThumbnailUrl_Level2() {
        Log.D(TAG, "getThumbnailUrl_Level2() level2_url=" + mThumbnailUrl_Level2);
        return !TextUtils.isEmpty(mThumbnailUrl_Level2) ? mThumbnailUrl_Level2 :
        (!TextUtils.isEmpty(mThumbnailUrl_Level3) ? mThumbnailUrl_Level3 : 
        (!TextUtils.isEmpty(mThumbnailUrl_Level4) ? mThumbnailUrl_Level4 :
            mThumbnail));
    }

    /**
     * Tries level 3, then level 4, then mThumbnail.
     */
    public String getThumbnailUrl_Level3() {
        Log.D(TAG, "getThumbnailUrl_Level3() level3_url=" + mThumbnailUrl_Level3);
        return !TextUtils.isEmpty(mThumbnailUrl_Level3) ? mThumbnailUrl_Level3 : 
        (!TextUtils.isEmpty(mThumbnailUrl_Level4) ? mThumbnailUrl_Level4 : mThumbnail);
    }

    /**
     * Falls back straight to mThumbnail when level 4 is null or empty.
     */
    public String getThumbnailUrl_Level4() {
        Log.D(TAG, "getThumbnailUrl_Level4() level4_url=" + mThumbnailUrl_Level4);
        return !TextUtils.isEmpty(mThumbnailUrl_Level4) ? mThumbnailUrl_Level4 : mThumbnail;
    }

    /**
     * Covers only a subset of the fields: actors, directors, thumbnails, price and the deprecated
     * fields are left out.
     */
    public String toString() {
        String s = "contentId:" + mContentId + ",";
        s += "title:" + mTitle + ",";
        s += "summaryMedium:" + mSummaryMedium + ",";
        s += "countryOfOrigin:" + mCountryOfOrigin + ",";
        s += "cPList:" + mCPList + ",";
        s += "creationDate:" + mCreationDate + ",";
        s += "definition:" + mDefinition + ",";
        s += "hot:" + mHot + ",";
        s += "num:" + mNum + ",";
        s += "score:" + mScore + ",";
        s += "runLength:" + mRunLength + ",";
        s += "orderable:" + mIsOrderable + "]";
        return s;
    }

    /**
     * Two instances are equal when the other one's content id is non-null and equal to this one's,
     * so an instance whose content id is null equals only itself. If this side's id is null and
     * the other's is set, the result is false, because String.equals(null) is false.
     */
    public boolean equals(Object object) {
        boolean result = false;
        if (this == object) {
            return true;
        }
        // instanceof also accepts subclasses such as TeleplayInfo, so a subclass instance with the
        // same content id compares equal.
        if (object != null && object instanceof ProgramInfo) {
            ProgramInfo info = (ProgramInfo) object;
            // content id is unique, making it as the key
            if (info.getContentId() == null) {
                return result;
            } else {
                result = info.getContentId().equals(getContentId());
            }
        }
        return result;
    }

    /**
     * Matches equals, with a null content id hashing to 0. Changing the content id while the
     * object sits in a hash-based collection leaves it filed under the old hash.
     */
    public int hashCode() {
        return mContentId == null ? 0 : mContentId.hashCode();
    }

    /**
     * True only when the CP list is non-null and holds at least one entry.
     */
    public boolean isInfoFull() {
        return getCPList() == null || getCPList().isEmpty() ? false : true;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        this.mPrice = price;
    }

    public float getMyScore() {
        return mMyScore;
    }

    public void setMyScore(float myScore) {
        this.mMyScore = myScore;
    }
    /**
     * 填充其他信息
     */
    public void doGetDetailInfo() {
        if (!isInfoFull()) {
            try {
                List<CPInfo> cpInfos = CloudClientFactory.getCloudClient().getCpInfos(this, null, "0", 0, 1000000, -1);
                // A null or empty result also leaves isInfoFull false, so the next call fetches
                // again.
                setCPList(cpInfos);
            } catch (EpgHttpException e) {
                Log.E(TAG, "Fill program's info with exception.");
                e.printStackTrace();
            }
        }
    }
}
