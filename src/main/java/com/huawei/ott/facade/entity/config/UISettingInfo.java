/*
 * Holds UI settings as strings: a language, twelve numbered main-tab slots, several count values,
 * a region ID and two address values. Each field has a matching getter and setter and nothing
 * else; no value is parsed, ordered or checked, and all start as null.
 */
package com.huawei.ott.facade.entity.config;

public class UISettingInfo {

	protected String Language;
	/**
	 * The tab slots are separate fields rather than a list, so the number of tabs is fixed at
	 * twelve; adding a thirteenth means a new field plus accessor pair, and empty slots are simply
	 * null.
	 */
	protected String MainTab1;
	protected String MainTab2;
	protected String MainTab3;
	protected String MainTab4;
	protected String MainTab5;
	protected String MainTab6;
	protected String MainTab7;
	protected String MainTab8;
	protected String MainTab9;
	protected String MainTab10;
	protected String MainTab11;
	protected String MainTab12;
	/**
	 * Counts are strings, so "10", "-1" and "ten" are all accepted; converting to a number, and
	 * failing on bad input, is left to whoever reads them.
	 */
	protected String StaticRecommendCount;
	protected String DynamicRecommendCount;
	protected String UIComponentCount;
	protected String regionID;
	protected String UIReqlistCount;
	protected String SlefRegisterAddress;
	protected String ModifyPasswordAddress;
	
	
	/**
	 * Accessor order in the class carries no meaning; MainTab12 is listed first but behaves like
	 * the other slots.
	 */
	public String getMainTab12() {
		return MainTab12;
	}
	public void setMainTab12(String mainTab12) {
		MainTab12 = mainTab12;
	}
	/**
	 * Bean properties derived from these accessors are lower-camel ("language",
	 * "staticRecommendCount"), while the fields start with a capital, so code binding by field
	 * name sees different names.
	 */
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	public String getStaticRecommendCount() {
		return StaticRecommendCount;
	}
	public void setStaticRecommendCount(String staticRecommendCount) {
		StaticRecommendCount = staticRecommendCount;
	}
	public String getDynamicRecommendCount() {
		return DynamicRecommendCount;
	}
	public void setDynamicRecommendCount(String dynamicRecommendCount) {
		DynamicRecommendCount = dynamicRecommendCount;
	}
	public String getUIComponentCount() {
		return UIComponentCount;
	}
	public void setUIComponentCount(String uIComponentCount) {
		UIComponentCount = uIComponentCount;
	}
	public String getRegionID() {
		return regionID;
	}
	public void setRegionID(String regionID) {
		this.regionID = regionID;
	}
	/**
	 * getUIReqlistCount and getUIComponentCount start with two capitals, so their bean property
	 * names keep the "UI" prefix as is.
	 */
	public String getUIReqlistCount() {
		return UIReqlistCount;
	}
	public void setUIReqlistCount(String uIReqlistCount) {
		UIReqlistCount = uIReqlistCount;
	}
	public String getSlefRegisterAddress() {
		return SlefRegisterAddress;
	}
	public void setSlefRegisterAddress(String slefRegisterAddress) {
		SlefRegisterAddress = slefRegisterAddress;
	}
	public String getModifyPasswordAddress() {
		return ModifyPasswordAddress;
	}
	public void setModifyPasswordAddress(String modifyPasswordAddress) {
		ModifyPasswordAddress = modifyPasswordAddress;
	}
	public String getMainTab1() {
		return MainTab1;
	}
	public void setMainTab1(String mainTab1) {
		MainTab1 = mainTab1;
	}
	public String getMainTab2() {
		return MainTab2;
	}
	public void setMainTab2(String mainTab2) {
		MainTab2 = mainTab2;
	}
	public String getMainTab3() {
		return MainTab3;
	}
	public void setMainTab3(String mainTab3) {
		MainTab3 = mainTab3;
	}
	public String getMainTab4() {
		return MainTab4;
	}
	public void setMainTab4(String mainTab4) {
		MainTab4 = mainTab4;
	}
	public String getMainTab5() {
		return MainTab5;
	}
	public void setMainTab5(String mainTab5) {
		MainTab5 = mainTab5;
	}
	public String getMainTab6() {
		return MainTab6;
	}
	public void setMainTab6(String mainTab6) {
		MainTab6 = mainTab6;
	}
	public String getMainTab7() {
		return MainTab7;
	}
	public void setMainTab7(String mainTab7) {
		MainTab7 = mainTab7;
	}
	public String getMainTab8() {
		return MainTab8;
	}
	public void setMainTab8(String mainTab8) {
		MainTab8 = mainTab8;
	}
	public String getMainTab9() {
		return MainTab9;
	}
	public void setMainTab9(String mainTab9) {
		MainTab9 = mainTab9;
	}
	public String getMainTab10() {
		return MainTab10;
	}
	public void setMainTab10(String mainTab10) {
		MainTab10 = mainTab10;
	}
	public String getMainTab11() {
		return MainTab11;
	}
	public void setMainTab11(String mainTab11) {
		MainTab11 = mainTab11;
	}
	
	
	
}
