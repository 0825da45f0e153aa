package com.huawei.mediawork.core.openapi.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Program entry. Equality and hash use only the content id, so two objects with the same id count
 * as the same program in sets and maps.
 */
public class ProgramInfoVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mPag;
	private Picture picture;
	/**
	 * 内容ID
	 */
	private String mContentId;

	/**
	 * 内容名称
	 */
	private String mTitle;

	/**
	 * 内容描述 
	 */
	private String mSummaryMedium;

	/**
	 * 内容创作国家
	 */
	private String mCountryOfOrigin = "";

	/**
	 * CP信息列表，与播放相关的该节目的信息，其内的每一条CPInfoVO代表可以播放该节目的一集 一系列CP 提供同一节目的不同集 即：ContentId相同
	 * VideoCPId不同
	 */
	private List<CPInfoVO> mCPList;

	/**
	 * 过期后的推荐url
	 */
	@Deprecated
	private String mDefaultUrl;

	/**
	 * 节目在（ 中山台或机房）上线日期
	 */
	private String mCreationDate = "";

	/**
	 * 节目清晰度
	 */
	private String mDefinition;

	/**
	 * 节目描述 可能和 SummaryMedium一样
	 */
	private String mDescription = "";

	/**
	 * 影片角色
	 */
	private StringBuffer sbActors = new StringBuffer();

	/**
	 * 导演
	 */
	private StringBuffer sbDirectors = new StringBuffer();

	/** 类型 **/
	private String mGenre = "";

	private String mHot;

	/**
	 * 位置 ,Video offering 的编号
	 */
	private int mNum;

	/** 影片评分 **/
	private double mScore;

	/**
	 * 节目时长，节目时长，节目在信息中包含时长字段，拥有时长相关的时间，以及标记
	 */
	private String mRunLength;


	private String mLanguageType;

	private String mAdvImageUrl;

	private String tvTotal;//电视节目总集数
	
	private String tvUpdate;//电视节目更新集数

	private String esipodeNum;
	
	/** 节目归属的栏目id**/
	private String sortname;
	
	/** 播放次数量**/
	private long playNumber;
	
    private String produceYear;
    private String programCategory;
    private String programType;
    private String produceDate;
    
    private String reviewId;
	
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
		this.mIsOrderable = orderable;
	}

	/**
	 * 是否可以订购
	 */
	private boolean mIsOrderable;
	
	public static final String BUNDLE_KEY = "PROGRAM_INFO";
	
	/**
	 * DecimalFormat is not thread-safe, and this shared static instance is used by every setScore
	 * call.
	 */
	public static final DecimalFormat SCORE_DF = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
	/**
	 * 设置内容id
	 * 
	 * @param hContentId
	 *            the mContentId to set
	 */
	public void setContentId(String hContentId) {
		this.mContentId = hContentId;
	}

	/**
	 * 获取内容id
	 * 
	 * @return the mContentID
	 */
	public String getContentId() {
		return this.mContentId;
	}
	
	public String getAdvImageUrl() {
		return mAdvImageUrl;
	}

	public void setAdvImageUrl(String mAdvImageUrl) {
		this.mAdvImageUrl = mAdvImageUrl;
	}

	
	/**
	 * 设置内容创作国家
	 * 
	 * @param hCountryOfOrigin
	 *            the mCountryOfOrigin to set
	 */
	public void setCountryOfOrigin(String hCountryOfOrigin) {
		this.mCountryOfOrigin = hCountryOfOrigin;
	}

	/**
	 * 获取内容创作国家
	 * 
	 * @return the mCountryOfOrigin
	 */
	public String getCountryOfOrigin() {
		return this.mCountryOfOrigin;
	}

	/**
	 * 设置CP信息列表，与播放相关的该节目的信息，其内的每一条CPInfoVO代表可以播放该节目的一集
	 * 一系列CP 提供同一节目的不同集 即：
	 * ContentId相同 VideoCPId不同
	 * 
	 * @param hCPList
	 *            the mCPList to set
	 */
	public void setCPList(List<CPInfoVO> hCPList) {
		this.mCPList = hCPList;
	}

	/**
	 * 获取CP信息列表，与播放相关的该节目的信息，其内的每一条CPInfoVO代表可以播放该节目的一集
	 * 一系列CP 提供同一节目的不同集 即：
	 * ContentId相同 VideoCPId不同
	 * 
	 * @return the mCPList
	 */
	public List<CPInfoVO> getCPList() {
		return this.mCPList;
	}

	

	/**
	 * 设置节目在（ 中山台或机房）上线日期
	 * 
	 * @param hCreationDate
	 *            the mCreationDate to set
	 */
	public void setCreationDate(String hCreationDate) {
		this.mCreationDate = hCreationDate;
	}

	/**
	 * 获取节目在（ 中山台或机房）上线日期
	 * 
	 * @return the mCreationDate
	 */
	public String getCreationDate() {
		return this.mCreationDate;
	}

	/**
	 * 设置过期后的推荐url
	 * 
	 * @param hDefaultUrl
	 *            the mDefaultUrl to set
	 */
	@Deprecated
	public void setDefaultUrl(String hDefaultUrl) {
		this.mDefaultUrl = hDefaultUrl;
	}

	/**
	 * 获取过期后的推荐url
	 * 
	 * @return the mDefaultUrl
	 */
	@Deprecated
	public String getDefaultUrl() {
		return this.mDefaultUrl;
	}

	

	/**
	 * 设置节目描述 可能和 SummaryMedium一样
	 * 
	 * @param hDescription
	 *            the mDescription to set
	 */
	public void setDescription(String hDescription) {
		this.mDescription = hDescription;
	}

	/**
	 * 获取节目描述 可能和 SummaryMedium一样
	 * 
	 * @return the mDescription
	 */
	public String getDescription() {
		return this.mDescription;
	}

	/**
	 * 设置角色
	 * 
	 * @param hActor
	 *            the actor to set
	 */
	public void setActor(String hActor) {
		if (!TextUtils.isEmpty(hActor)) {
			this.sbActors.append(hActor);
			this.sbActors.append("/");
		}

	}

	/**
	 * 获取角色
	 * 
	 * @return the actor
	 */
	public String getActor() {
		String temp = this.sbActors.toString();
		if (temp.length() > 0 && temp.endsWith("/"))
			temp = temp.substring(0, temp.length() - 1);
		return temp;
	}

	/**
	 * 设置导演
	 * 
	 * @param hDirector
	 *            the director to set
	 */
	public void setDirector(String hDirector) {
		if (!TextUtils.isEmpty(hDirector)) {
			this.sbDirectors.append(hDirector);
			this.sbDirectors.append("/");
		}
	}

	/**
	 * 获取导演
	 * 
	 * @return the director
	 */
	public String getDirector() {
		String temp = this.sbDirectors.toString();
		if (temp.length() > 0 && temp.endsWith("/"))
			temp = temp.substring(0, temp.length() - 1);
		return temp;
	}

	/**
	 * 设置类型
	 * 
	 * @param hGenre
	 *            the mGenre to set
	 */
	public void setGenre(String hGenre) {
		this.mGenre = hGenre;
	}

	/**
	 * 获取类型
	 * 
	 * @return the mGenre
	 */
	public String getGenre() {
		return this.mGenre;
	}

	

	/**
	 * 设置hot 
	 * 
	 * @param hHot
	 *            the mHot to set
	 */
	public void setHot(String hHot) {
		this.mHot = hHot;
	}

	/**
	 * 获取hot 
	 * 
	 * @return the mHot
	 */
	public String getHot() {
		return this.mHot;
	}

	

	/**
	 * 设置语言
	 * 
	 * @param hLanguageType
	 *            the mLanguageType to set
	 */
	public void setLanguageType(String hLanguageType) {
		this.mLanguageType = hLanguageType;
	}

	/**
	 * 获取语言
	 * 
	 * @return the mLanguageType
	 */
	public String getLanguageType() {
		return this.mLanguageType;
	}

	

	/**
	 * 设置评分
	 * 
	 * @param score
	 *            the mScore to set
	 */
	public void setScore(double score) {
		if (Double.isNaN(score)) {
			score = 0.0;
			this.mScore = Double.parseDouble(SCORE_DF.format(score));
		} else {
			this.mScore = Double.parseDouble(SCORE_DF.format(score));
		}
	}

	/**
	 * 获取评分
	 * 
	 * @return the mScore
	 */
	public double getScore() {
		return this.mScore;
	}

	/**
	 * 设置简介
	 * 
	 * @param hSummaryMedium
	 *            the mSummaryMedium to set
	 */
	public void setSummaryMedium(String hSummaryMedium) {
		this.mSummaryMedium = hSummaryMedium;
	}

	/**
	 * 获取简介
	 * 
	 * @return the mSummaryMedium
	 */
	public String getSummaryMedium() {
		return this.mSummaryMedium;
	}

	/**
	 * 设置title
	 * 
	 * @param hTitle
	 *            the mTitle to set
	 */
	public void setTitle(String hTitle) {
		this.mTitle = hTitle;
	}

	/**
	 * 获取title
	 * 
	 * @return the mTitle
	 */
	public String getTitle() {
		return this.mTitle;
	}

	public String getDefinition() {
		return mDefinition;
	}

	public void setDefinition(String hDefinition) {
		mDefinition = hDefinition;
	}

	

	/**
	 * 设置num
	 * 
	 * @param num
	 *            the num to set
	 */
	public void setNum(int num) {
		this.mNum = num;
	}

	/**
	 * 获取num
	 * 
	 * @return the num
	 */
	public int getNum() {
		return this.mNum;
	}

	/**
	 * 设置时长
	 * 
	 * @param hRunLength
	 *            the mRunLength to set
	 */
	public void setRunLength(String hRunLength) {
		this.mRunLength = hRunLength;
	}

	/**
	 * 获取时长
	 * 
	 * @return the mRunLength
	 */
	public String getRunLength() {
		return this.mRunLength;
	}

	
	/**
	 * @param id
	 */
	public void setReviewId(String id){
		this.reviewId = id;
	}
	
	public String getReviewId(){
		return this.reviewId;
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

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("");
		sb.append("contentId:" + this.mContentId + ",");
		sb.append("title:" + this.mTitle + ",");
		sb.append("summaryMedium:" + this.mSummaryMedium + ",");
		sb.append("countryOfOrigin:" + this.mCountryOfOrigin + ",");
		sb.append("cPList:" + this.mCPList + ",");
		sb.append("creationDate:" + this.mCreationDate + ",");
		sb.append("definition:" + this.mDefinition + ",");
		sb.append("hot:" + this.mHot + ",");
		sb.append("num:" + this.mNum + ",");
		sb.append("score:" + this.mScore + ",");
		sb.append("runLength:" + this.mRunLength + ",");
		sb.append("orderable:" + this.mIsOrderable + "]");
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object hObject) {
		boolean isEquals = false;
		if (this == hObject) {
			isEquals = true;
		} else if (hObject == null){
			isEquals = false;
		} else if (hObject instanceof ProgramInfoVO) {
			ProgramInfoVO programInfoVO = (ProgramInfoVO)hObject;
			if (programInfoVO.getContentId().equals(this.getContentId())) {
				isEquals = true;
			}
		}
		return isEquals;
	}
	
	@Override
	public int hashCode() {
		return mContentId.hashCode();
	}

	public Picture getPicture() {
		return picture;
	}

	public void setPicture(Picture hPicture) {
		this.picture = hPicture;
	}
}
