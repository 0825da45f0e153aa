/*
 * Holds app-wide static values; the bind flag and text size aren't final, so any caller may change
 * them.
 */
package com.huawei.ott.facade.constants;

public class Constants
{
    /**
     * App_id
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 判断是否注册了微信
     */
    public static boolean isBinded = false;
    
    /**
     * 播放单中播放单名称的字号
     */
    public static int CHANEL_TEXT_SIZE = 14;
    
}
