package com.huawei.mediawork.core.update;

/**
 * Version of the system, as IUpgrade compares the local one with the server's.
 */
public class VersionInfo {
}
