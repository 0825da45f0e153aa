package com.huawei.mediawork.core.http.cache;

/**
 * 非一级缓存
 */
public class SecondaryCacheProvider {
}
