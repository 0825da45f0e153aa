/*
 * Declares an empty public class with no fields or methods.
 */
package com.huawei.mediawork.core.http;

public class RequestHeader {
}
