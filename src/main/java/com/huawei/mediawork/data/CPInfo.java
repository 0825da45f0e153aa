/*
 * Serializable record for one CP entry of a program: its ids, pay and definition strings, logo
 * URL, category, network rate, score, result and episode counts, and an episode list. Every
 * accessor reads or writes its field directly. Identity rests on the name alone: equals and
 * hashCode both ignore case and every other field, so hash-based collections treat same-named
 * entries as one.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;
import java.util.List;

/**
 * CP Information.
 */
public class CPInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mId;
    private String mName;
    private String mPay;
    private String mVId;
    private String mDefinition;
    private String mLogoUrl;
    private String mCategory;
    private String mNetworkRate;
    private double mScore;
    private int mTotalResults;
    private String updateDscription;

    /**
     * Stored apart from the episodes list and never checked against episodes.size(), so the two
     * can differ.
     */
    private int totalEpisode;

    /**
     * Null until setEpisodes is called; HistoryInfo.getEpisodeInfo reads only its first element.
     */
    private List<EpisodeInfo> episodes;

    public int getTotalResults() {
        return mTotalResults;
    }

    public void setTotalResults(int totalResults) {
        this.mTotalResults = totalResults;
    }

    public String getUpdateDscription() {
        return updateDscription;
    }

    public void setUpdateDscription(String updateDscription) {
        this.updateDscription = updateDscription;
    }

    public String getNetworkRate() {
        return mNetworkRate;
    }

    public void setNetworkRate(String mNetworkRate) {
        this.mNetworkRate = mNetworkRate;
    }

    public double getScore() {
        return mScore;
    }

    public void setScore(double mScore) {
        this.mScore = mScore;
    }

    public int getTotalEpisode() {
        return totalEpisode;
    }

    public void setTotalEpisode(int totalEpisode) {
        this.totalEpisode = totalEpisode;
    }

    public List<EpisodeInfo> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<EpisodeInfo> episodes) {
        this.episodes = episodes;
    }

    public String getDefinition() {
        return mDefinition;
    }

    public String getId() {
        return mId;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public String getName() {
        return mName;
    }

    public String getPay() {
        return mPay;
    }

    public String getVId() {
        return mVId;
    }

    public void setDefinition(String hDefinition) {
        mDefinition = hDefinition;
    }

    public void setId(String hId) {
        this.mId = hId;
    }

    public void setLogoUrl(String hLogoUrl) {
        this.mLogoUrl = hLogoUrl;
    }

    public void setName(String hName) {
        this.mName = hName;
    }

    public void setPay(String hPay) {
        this.mPay = hPay;
    }

    public void setVId(String hVId) {
        this.mVId = hVId;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    /**
     * Shows only id and name, so entries that differ in other fields print alike.
     */
    @Override
    public String toString() {
        return "[id: " + mId + ", name: " + mName + "]";
    }

    /**
     * Two entries are equal when their names match ignoring case, whatever their ids; for example
     * "Drama" and "DRAMA" are equal even with different mId values. Both names must be non-null,
     * since getName() is dereferenced without a check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (o instanceof CPInfo) {
            CPInfo other = (CPInfo) o;
            if (other.getName().equalsIgnoreCase(getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works like String.hashCode but first folds each char through toUpperCase and then
     * toLowerCase, the same mapping equalsIgnoreCase uses, so names equal ignoring case hash
     * alike: "Ab" and "ab" both give 31*97+98 = 3105.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < this.mName.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.mName.charAt(i)));
        }
        return h;
    }

}
