/*
 * Declares an interface with no methods, so implementing it imposes no obligations.
 */
package com.huawei.mediawork.core.http.cache;

public interface ICacheProvider {
}
