/*
 * Wraps a list of Menuitem entries in a protected field, with no accessors declared.
 */
package com.huawei.ott.facade.entity.config;

import com.huawei.ott.manager.dto.config.Menuitem;

import java.util.ArrayList;

/**
 * The menu entries of the configuration, in document order.
 */
public class MenusInfo {

	protected ArrayList<Menuitem> menuitem;

}
