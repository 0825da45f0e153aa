/*
 * Lists the values that can be read back from native code through OTTProxy, pairing each with the
 * numeric option code sent to native code and the Java type that picks which native getter answers
 * it. SQMManager.getParamThroughSQM passes getValue as the code and checks getValueClass to call
 * the int32 getter or the char getter. The AGM_ constants are answered by getAgmThroughSQM
 * instead, which switches on the constant itself.
 */
package com.huawei.sqm;

public enum SQMGetParam {
    
    SQM_STATISTICS_CYCLE(0, int.class),
    SQM_CRASH_LOG_UPLOAD_INTERVAL(1, int.class),
    SQM_ERROR_LOG_UPLOAD_INTERVAL(2, int.class),
    SQM_REPORT_LOG_SWITCH(3, int.class),
    SQM_CRASH_LOG_SWITCH(4, int.class),
    SQM_ERROR_LOG_SWITCH(5, int.class),

    PROFILE_STREAN_NUMBER(7, char.class),
    SQM_INIT_OK(8, int.class),
    SQM_REPORT_PARAM(9, char.class), // get param report
    SQM_ERROR_EVENT_PARA(10, char.class),
    SQM_ERROR_EVENT_TYPE(11, char.class),
    SQM_FROZEN_PIC_TRIGER(12, int.class),
    SQM_ARTEFACT_TRIGER(13, int.class),
    SQM_LIPSYNC_TRIGER(14, int.class),

    DOWNLOADED_SLICE_NUMBER(15, char.class),
    EXPECTED_DOWNLOAD_SLICE_NUMBER(16, char.class),
    DOWNLOAD_INTERRUPT_SLICE_NUMBER(17, char.class),
    DON_NOT_DOWNLOAD_SLICE_NUMBER(18, char.class),

    SQM_OFFLINE_CHUNCK_RECEIVED_HISTOGRAM(19, char.class),
    SQM_OFFLINE_CHUNCK_EXPECTED_HISTOGRAM(20, char.class),
    SQM_OFFLINE_CHUNCK_ABORTED_HISTOGRAM(21, char.class),
    SQM_OFFLINE_CHUNCK_NONE_AVAILABLE_HISTOGRAM(22, char.class),

    BITRATE_REDUCE_NUMBER(23, int.class),
    BITRATE_INCREASE_NUMBER(24, int.class),
    LAST_SLICE_IP_ADDRESS(25, char.class),
    
    SQM_NODATA_HISTOGRAM(32, char.class),
    SECTION_DELAY_HISTOGRAM(33, char.class),
    SQM_SUBSCIBER_SWITCH(34, int.class),
    SQM_DEVICE_SWITCH(35, int.class),
    SQM_MOS_HISTOGRAM(36, char.class),
    SQM_SECONDS_WITHOUT_ERROR(37, int.class),
    
    /**
     * Object.class matches neither native getter, so getParamThroughSQM gives this constant its
     * own case and reads from DownloadManager; the code 1000 is never sent to native code.
     */
    EOP_GET_SQM_INFO(1000, Object.class), // self define sqm option get
    
    /**
     * getAgmThroughSQM ignores the code and type of AGM_ constants and picks a native call per
     * constant. These fields matter only if such a constant reaches getParamThroughSQM.
     */
    AGM_PLAYLIST_CONTENT(101, char.class),
    AGM_FRIST_TS_URI(102, char.class),
    AGM_REQUEST_TS_ALL_NUMBER(103, char.class),
    AGM_RECEIVED_TS_NUMBER(104, char.class),
    
    AGM_HTTP_REQUEST_FAILED_NUMBER(105, char.class),
    AGM_RECEIVED_BYTE_NUMBER(106, char.class),
    
    ;
    
    private int value;
    
    private Class<?> valueClass;
    
    public int getValue() {
        return value;
    }
    
    public Class<?> getValueClass() {
        return valueClass;
    }
    
    SQMGetParam(int value, Class<?> valueClass) {
        this.value = value;
        this.valueClass = valueClass;
    }
    
}
