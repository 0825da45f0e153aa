/*
 * Fixed poster resize settings: a flag value of 1, a target size of 564 by 458 and a quality value
 * of 85.
 */
package com.huawei.ott.utils;

public interface ProxyConstant
{
    /**
     * 是否需要对海报进行压缩
     */
    public static final int IS_PICTURE_RESIZE = 1;
    
    /**
     * 压缩宽度
     */
    public static final int PICTURE_WIDTH = 564;
    
    /**
     * 压缩高度
     */
    public static final int PICTURE_HEIGHT = 458;
    
    public static final int PICTURE_QUALITY = 85;
}
