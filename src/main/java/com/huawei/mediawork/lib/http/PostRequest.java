/*
 * Declares a public class in the http package with no members.
 */
package com.huawei.mediawork.lib.http;

public class PostRequest {

}
