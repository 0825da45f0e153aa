/*
 * Holds seventeen named settings, all as strings, each with one getter and one setter. Values are
 * stored exactly as given; none is parsed, range-checked or defaulted, so each reads null until
 * its setter is called.
 */
package com.huawei.ott.facade.entity.config;

public class XMLRefreshInfo {
	/**
	 * Fields begin with a capital letter but the bean property names come from the accessors, so
	 * getSearchHistoryCount yields "searchHistoryCount"; anything matching by field name must use
	 * the capitalised form.
	 */
	protected String SearchHistoryCount;
	protected String Search;
	protected String QueryPlayBill;
	protected String ChannelList;
	protected String AllChannel;
	protected String ChannelBoard;
	/**
	 * Play has a String getter getPlay, so introspection sees a String property "play"; unlike
	 * HideConfigInfo, there is no boolean isPlay here.
	 */
	protected String Play;
	protected String VodList;
	protected String SitcomList;
	protected String CategoryList;
	protected String PlayBillList;
	protected String PlayBillContext;
	protected String RecommendChannelList;
	/**
	 * Stored as a string, so an empty value and null stay distinct, and a non-numeric entry such
	 * as "abc" is accepted without error.
	 */
	protected String RecmVodList;
	protected String QueryRecmdRegionContent;
	protected String ContentDetail;
	protected String FullTextSearch;
	public String getSearchHistoryCount() {
		return SearchHistoryCount;
	}
	public void setSearchHistoryCount(String searchHistoryCount) {
		SearchHistoryCount = searchHistoryCount;
	}
	public String getSearch() {
		return Search;
	}
	public void setSearch(String search) {
		Search = search;
	}
	public String getQueryPlayBill() {
		return QueryPlayBill;
	}
	public void setQueryPlayBill(String queryPlayBill) {
		QueryPlayBill = queryPlayBill;
	}
	public String getChannelList() {
		return ChannelList;
	}
	public void setChannelList(String channelList) {
		ChannelList = channelList;
	}
	public String getAllChannel() {
		return AllChannel;
	}
	public void setAllChannel(String allChannel) {
		AllChannel = allChannel;
	}
	public String getChannelBoard() {
		return ChannelBoard;
	}
	public void setChannelBoard(String channelBoard) {
		ChannelBoard = channelBoard;
	}
	public String getPlay() {
		return Play;
	}
	public void setPlay(String play) {
		Play = play;
	}
	public String getVodList() {
		return VodList;
	}
	public void setVodList(String vodList) {
		VodList = vodList;
	}
	public String getSitcomList() {
		return SitcomList;
	}
	public void setSitcomList(String sitcomList) {
		SitcomList = sitcomList;
	}
	public String getCategoryList() {
		return CategoryList;
	}
	public void setCategoryList(String categoryList) {
		CategoryList = categoryList;
	}
	public String getPlayBillList() {
		return PlayBillList;
	}
	public void setPlayBillList(String playBillList) {
		PlayBillList = playBillList;
	}
	public String getPlayBillContext() {
		return PlayBillContext;
	}
	public void setPlayBillContext(String playBillContext) {
		PlayBillContext = playBillContext;
	}
	public String getRecommendChannelList() {
		return RecommendChannelList;
	}
	public void setRecommendChannelList(String recommendChannelList) {
		RecommendChannelList = recommendChannelList;
	}
	public String getRecmVodList() {
		return RecmVodList;
	}
	public void setRecmVodList(String recmVodList) {
		RecmVodList = recmVodList;
	}
	public String getQueryRecmdRegionContent() {
		return QueryRecmdRegionContent;
	}
	public void setQueryRecmdRegionContent(String queryRecmdRegionContent) {
		QueryRecmdRegionContent = queryRecmdRegionContent;
	}
	public String getContentDetail() {
		return ContentDetail;
	}
	public void setContentDetail(String contentDetail) {
		ContentDetail = contentDetail;
	}
	public String getFullTextSearch() {
		return FullTextSearch;
	}
	/**
	 * As with every setter here, the previous value is overwritten with no check, and passing null
	 * clears the setting.
	 */
	public void setFullTextSearch(String fullTextSearch) {
		FullTextSearch = fullTextSearch;
	}
	
	
}
