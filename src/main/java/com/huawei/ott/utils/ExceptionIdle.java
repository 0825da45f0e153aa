/*
 * Negative integer codes that name timeout, connection, session and other failure kinds.
 */
package com.huawei.ott.utils;

public interface ExceptionIdle {

    int TIME_OUT = -101;

    int NET_NOT_CONNECT = -102;

    int SYSTEM_OTHER_EXCEPTION = -103;

    int SESSION_TIME_OUT = -104;

    int NET_CONNECT_MOBILE = -105;

}
