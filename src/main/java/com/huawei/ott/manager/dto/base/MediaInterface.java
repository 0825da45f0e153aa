/*
 * Shared serializable read view over chapter, VOD and content items: type, id, name, picture.
 */
package com.huawei.ott.manager.dto.base;

import com.huawei.ott.facade.entity.content.Picture;

import java.io.Serializable;

public interface MediaInterface extends Serializable{
	public String getmStrType();
	public String getmStrId();
	public String getmStrName();
	public Picture getmPicture();
}
