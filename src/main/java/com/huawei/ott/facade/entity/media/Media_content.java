/*
 * Read-only holder for one media:content element: every field has only a getter, so it is filled
 * from outside this class. The numeric fields are primitives and read 0 when their attribute is
 * absent, and an itv:type of 0 matches none of the picture kinds.
 */
package com.huawei.ott.facade.entity.media;

import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.itv.Itv_cid;

import java.util.ArrayList;

/**
 * Element media:content: one picture or media file. The attributes url, type (MIME), medium
 * (image/video), expression (full/sample), bitrate, duration (seconds), timeshifturl and itv:type
 * (picture kind: 1 poster, 2 still, 5 ad, 7 background, 9 icon); the child elements itv:cid and
 * itv:attribute.
 */
public class Media_content {
    private String url ;
    private String type ;
    private String medium ;
    private String expression ;
    private int bitrate ;
    private int duration ;
    private String timeshifturl ;
    private int itv_type ;
    private Itv_cid itv_cid ;
    /**
     * getItv_attribute returns this list itself, not a copy, so a caller's changes show here; it
     * is null unless set from outside this class.
     */
    private ArrayList<Itv_attribute> itv_attribute ;

    public String getUrl() {
        return url;
    }
    public String getType() {
        return type;
    }
    public String getMedium() {
        return medium;
    }
    public String getExpression() {
        return expression;
    }
    public int getBitrate() {
        return bitrate;
    }
    public int getDuration() {
        return duration;
    }
    public String getTimeshifturl() {
        return timeshifturl;
    }
    public int getItv_type() {
        return itv_type;
    }
    public Itv_cid getItv_cid() {
        return itv_cid;
    }
    public ArrayList<Itv_attribute> getItv_attribute() {
        return itv_attribute;
    }
}
