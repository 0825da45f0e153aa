/*
 * Constant groups for IPTV platform variants. SCENE_DEFAULT and SCENE_1 are both 1.
 */
package com.huawei.mediawork.core.config;

/***
 * Platform configuration.
 * */
public class Platform {

    public interface IptvC58 {
        public static final String CLIENT_ID = "1";
    }

    public interface IptvC60 {
        String IPTV = "iptv";
        String MEDIAWORKS = "mediaworks";

        int SCENE_DEFAULT = 1;
        int SCENE_1 = 1;
        int SCENE_2 = 2;
        int SCENE_3 = 3;
    }
}
