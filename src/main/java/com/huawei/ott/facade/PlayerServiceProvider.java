/*
 * Declares an empty player contract with no methods.
 */
package com.huawei.ott.facade;

public interface PlayerServiceProvider {
}
