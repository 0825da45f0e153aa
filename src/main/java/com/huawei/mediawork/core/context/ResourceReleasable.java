/*
 * Contract for objects that free the resources they hold when release is called.
 */
package com.huawei.mediawork.core.context;

/**
 * Resource release method.
 */
public interface ResourceReleasable {

    public void release();

}
