package com.huawei.ott.manager.dto.base;

import java.io.Serializable;

/**
 * Request body
 */
public interface RequestEntity extends Serializable {
	/**
	 * Construct xml request body
	 */
	public String envelopSelf();
}
