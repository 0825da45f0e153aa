/*
 * Implementers pair the two calls; nothing in this interface enforces their order.
 */
package com.huawei.ott.manager;

/**
 * 业务逻辑管理者: every manager sets up its task pool in init_manager and drops it in release_manager.
 */
public interface BusiessLogicManager {

	public void init_manager();

	public void release_manager();
}
