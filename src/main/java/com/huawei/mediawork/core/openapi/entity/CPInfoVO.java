/*
 * Serializable value object for one content provider entry of a program, holding identity,
 * display, payment and rating strings plus an episode list. Two instances count as equal when
 * their names match ignoring case, and hashCode folds case the same way. The type therefore works
 * as a key in hash sets and maps, but only once mName is set.
 */
package com.huawei.mediawork.core.openapi.entity;

import java.io.Serializable;
import java.util.List;

public class CPInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mId;
	private String mName;
	private String mLogoUrl;
	private String mDefinition;
	private String mPay;
	private String mVId;
	private String mCategory;
	private String mVip;
	private String mNetworkRate;
	private double mScore;
	private int totalEpisode;
	private String updateDscription;
	
	public String getUpdateDscription() {
		return updateDscription;
	}

	public void setUpdateDscription(String updateDscription) {
		this.updateDscription = updateDscription;
	}

	/**
	 * Held by reference: setEpisodes stores the caller's list and getEpisodes returns that same
	 * list, so changes made through either side are seen by both.
	 */
	private List<EpisodeInfoVO> episodes;
	
	public String getNetworkRate() {
		return mNetworkRate;
	}

	public void setNetworkRate(String mNetworkRate) {
		this.mNetworkRate = mNetworkRate;
	}

	public double getScore() {
		return mScore;
	}

	public void setScore(double score) {
		this.mScore = score;
	}

	public int getTotalEpisode() {
		return totalEpisode;
	}

	public void setTotalEpisode(int totalEpisode) {
		this.totalEpisode = totalEpisode;
	}

	public List<EpisodeInfoVO> getEpisodes() {
		return episodes;
	}

	public void setEpisodes(List<EpisodeInfoVO> episodes) {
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
		mId = hId;
	}

	public void setLogoUrl(String hLogoUrl) {
		mLogoUrl = hLogoUrl;
	}

	public void setName(String hName) {
		mName = hName;
	}

	public void setPay(String hPay) {
		mPay = hPay;
	}

	public void setVId(String hVId) {
		mVId = hVId;
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String category) {
		mCategory = category;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append("[");
		// Only id and name are printed; for example, id 7 and name Foo give "[id: 7, name: Foo]".
		sb.append("id: " + this.mId + ", ");
		sb.append("name: " + this.mName + "]");
		return sb.toString();
	}

	@Override
	public boolean equals(Object hObject) {
		boolean isEquals = false;
		if (this == hObject) {
			isEquals = true;
		} else if (hObject == null) {
			isEquals = false;
		} else if (hObject instanceof CPInfoVO) {
			// Only the name decides equality, so id, VId and every other field are ignored here.
			// Both names must be non-null, or getName().equalsIgnoreCase throws
			// NullPointerException.
			CPInfoVO cpInfoVO = (CPInfoVO) hObject;
			// 判断name是否相等，如果相等则为同一个CP
			if (cpInfoVO.getName().equalsIgnoreCase(this.getName())) {
				isEquals = true;
			}
		}
		return isEquals;
	}
	
	@Override
	public int hashCode() {
		int h = 0;
		for (int i = 0; i < this.mName.length(); i++) {
			// Passing each char through upper and then lower case makes names that are equal under
			// equalsIgnoreCase hash alike: "Ab" and "AB" both give 31*97+98 = 3105.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.mName.charAt(i)));
		}
		return h;
	}

	public String getVip() {
		return mVip;
	}

	public void setVip(String mVip) {
		this.mVip = mVip;
	}
}
