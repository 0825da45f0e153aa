/*
 * Carries the system configuration as a mix of string flags and nested configuration objects from
 * the manager DTO package, exposed through plain getters and setters. The only derived value is
 * isSupportVirtualBox, which turns the stored isVirtualBox string into a boolean; every other
 * accessor returns exactly what was last set, or null. Flags are kept as strings, so each caller
 * decides how values such as "TRUE", "true" or "1" are read.
 */
package com.huawei.ott.facade.entity.config;

import com.huawei.ott.manager.dto.config.BaseConfig;
import com.huawei.ott.manager.dto.config.CacheSetting;
import com.huawei.ott.manager.dto.config.DevicesConfig;
import com.huawei.ott.manager.dto.config.GuestConfig;
import com.huawei.ott.manager.dto.config.HideConfig;
import com.huawei.ott.manager.dto.config.Menus;
import com.huawei.ott.manager.dto.config.UISetting;

/**
 * 
 * 系统配置信息实体类
 * 
 */
public class ConfigInfo {

	protected String version;
	protected String carrier;
	protected String type;
	protected String loggrate;
	protected String islog;
	/**
	 * The explicit null matches the default, so isSupportVirtualBox answers false until
	 * setisVirtualBox is called.
	 */
	protected String isVirtualBox = null;

	protected String isacceleration;
	protected String isCheckSO;
	protected String isGuestLogin;
	protected String isCheckUpdate;

	/**
	 * Nested objects are stored by reference and the setters do not copy them, so changes made to
	 * a shared instance afterwards are visible here.
	 */
	protected BaseConfig baseConfig;
	protected DevicesConfig devicesConfig;
	protected GuestConfig guestConfig;
	protected HideConfig hideConfig;
	/**
	 * The field shares its simple name with its type; in an expression the name resolves to the
	 * field, which is why setUISetting can assign to UISetting without this.
	 */
	protected UISetting UISetting;
	protected CacheSetting cacheSetting;
	protected Menus menus;
	/**
	 * money and conversionRate stay strings, so no rounding or number format is applied here;
	 * parsing, and handling of null or empty values, falls to the caller.
	 */
	protected String money;
	protected String conversionRate;
	protected String issafetranlate;
	protected String isparentlock;
	protected String issubcontent;
	protected String ishardwareDecode;
	protected String utcEnable;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLoggrate() {
		return loggrate;
	}

	public void setLoggrate(String loggrate) {
		this.loggrate = loggrate;
	}

	public String getIslog() {
		return islog;
	}

	public void setIslog(String islog) {
		this.islog = islog;
	}

	public String getisVirtualBox() {
		return isVirtualBox;
	}

	public void setisVirtualBox(String isVirtualBox) {
		this.isVirtualBox = isVirtualBox;
	}

	/**
	 * Trims surrounding whitespace and then compares case-sensitively: " TRUE " gives true, while
	 * "true", "True", "" and null all give false.
	 */
	public boolean isSupportVirtualBox() {
		return isVirtualBox != null && isVirtualBox.trim().equals("TRUE");
	}

	public String getIsCheckSO() {
		return isCheckSO;
	}

	public void setIsCheckSO(String isCheckSO) {
		this.isCheckSO = isCheckSO;
	}

	public String getIsGuestLogin() {
		return isGuestLogin;
	}

	public void setIsGuestLogin(String isGuestLogin) {
		this.isGuestLogin = isGuestLogin;
	}

	public String getIsCheckUpdate() {
		return isCheckUpdate;
	}

	public void setIsCheckUpdate(String isCheckUpdate) {
		this.isCheckUpdate = isCheckUpdate;
	}

	public BaseConfig getBaseConfig() {
		return baseConfig;
	}

	public void setBaseConfig(BaseConfig baseConfig) {
		this.baseConfig = baseConfig;
	}

	public DevicesConfig getDevicesConfig() {
		return devicesConfig;
	}

	public void setDevicesConfig(DevicesConfig devicesConfig) {
		this.devicesConfig = devicesConfig;
	}

	public GuestConfig getGuestConfig() {
		return guestConfig;
	}

	public void setGuestConfig(GuestConfig guestConfig) {
		this.guestConfig = guestConfig;
	}

	public HideConfig getHideConfig() {
		return hideConfig;
	}

	public void setHideConfig(HideConfig hideConfig) {
		this.hideConfig = hideConfig;
	}

	public UISetting getUISetting() {
		return UISetting;
	}

	public void setUISetting(UISetting uISetting) {
		UISetting = uISetting;
	}

	public CacheSetting getCacheSetting() {
		return cacheSetting;
	}

	public void setCacheSetting(CacheSetting cacheSetting) {
		this.cacheSetting = cacheSetting;
	}

	public Menus getMenus() {
		return menus;
	}

	public void setMenus(Menus menus) {
		this.menus = menus;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getConversionRate() {
		return conversionRate;
	}

	public void setConversionRate(String conversionRate) {
		this.conversionRate = conversionRate;
	}

	public String getIssafetranlate() {
		return issafetranlate;
	}

	public void setIssafetranlate(String issafetranlate) {
		this.issafetranlate = issafetranlate;
	}

	public String getIsparentlock() {
		return isparentlock;
	}

	public void setIsparentlock(String isparentlock) {
		this.isparentlock = isparentlock;
	}

	public String getIssubcontent() {
		return issubcontent;
	}

	public void setIssubcontent(String issubcontent) {
		this.issubcontent = issubcontent;
	}

	public String getIshardwareDecode() {
		return ishardwareDecode;
	}

	public void setIshardwareDecode(String ishardwareDecode) {
		this.ishardwareDecode = ishardwareDecode;
	}

	public String getUtcEnable() {
		return utcEnable;
	}

	public void setUtcEnable(String utcEnable) {
		this.utcEnable = utcEnable;
	}

	/**
	 * isacceleration has no boolean helper like isSupportVirtualBox, so callers interpret the raw
	 * string themselves.
	 */
	public String getIsacceleration() {
		return isacceleration;
	}

	public void setIsacceleration(String isacceleration) {
		this.isacceleration = isacceleration;
	}

}
