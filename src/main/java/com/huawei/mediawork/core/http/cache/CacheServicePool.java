/*
 * Declares an abstract class with no members, so subclasses inherit no state or behaviour.
 */
package com.huawei.mediawork.core.http.cache;

public abstract class CacheServicePool {
}
