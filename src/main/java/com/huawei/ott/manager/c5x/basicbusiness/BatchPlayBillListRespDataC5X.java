/*
 * Turns a batch schedule feed into programme lists per channel. parseSelf lets Feed parse the
 * stream, then hands each entry's media group to addPlayBill, which builds one PlayBill and
 * appends it to batchList under its channel id. The map lives in the object, so calling parseSelf
 * twice adds to the lists already there. getBatchList returns that map itself, not a copy.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.util.Log;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.ott.utils.DateUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Answer of /EPG/interEpg/schedule/batch and /EPG/interEpg/channelschedule/batch: an Atom feed with
 * one entry per programme, grouped by the programme's "channelID" attribute. The programme fields
 * are read as in PlayBillListRespDataC5X.
 */
public class BatchPlayBillListRespDataC5X implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;

    private static final String TAG = BatchPlayBillListRespDataC5X.class.getName();

    private String pid;

    private String respCode;

    /**
     * HashMap keys follow no order, while each list keeps its programmes in feed order. A
     * programme without a channelID attribute lands under the null key, one whose channelID has no
     * text under the empty string.
     */
    private HashMap<String, ArrayList<PlayBill>> batchList = new HashMap<String, ArrayList<PlayBill>>();

    @Override
    public void parseSelf(InputStream xmlStream) {
        Feed feed = new Feed();
        feed.parseSelf(xmlStream);
        ArrayList<Entry> entryList = feed.getEntry();
        // A feed without entries leaves the map empty but not null.
        if (null == entryList) {
            return;
        }
        try {
            for (Entry entry : entryList) {
                Media_group group = entry.getMedia_group();
                if (null != group) {
                    addPlayBill(group);
                }
            }
        } catch (Exception e) {
            // programmes parsed before a broken entry stay in the map
            Log.i(TAG, "BatchPlayBillListRespDataC5X parseSelf error", e);
        }
    }

    private void addPlayBill(Media_group group) {
        PlayBill playBill = new PlayBill();
        if (null != group.getMedia_title()) {
            playBill.setStrName(group.getMedia_title().getTextval());
        }
        String channelId = null;
        if (null != group.getItv_attribute()) {
            for (Itv_attribute attribute : group.getItv_attribute()) {
                // Null text becomes the empty string, so every setter gets a non-null value; an
                // attribute seen twice overwrites the earlier one.
                String value = attribute.getTextval() == null ? "" : attribute.getTextval();
                if ("channelID".equals(attribute.getName())) {
                    channelId = value;
                } else if ("start".equals(attribute.getName())) {
                    playBill.setStrStartTime(value);
                } else if ("end".equals(attribute.getName())) {
                    playBill.setStrEndTime(value);
                } else if ("runtime".equals(attribute.getName())) {
                    playBill.setStrRunTime(value);
                } else if ("tvod".equals(attribute.getName()) && !"".equals(value)) {
                    // An empty tvod is skipped; a value that is not a number throws
                    // NumberFormatException, which ends parsing in parseSelf's catch, and this
                    // programme is not added.
                    playBill.setIntIsTvod(Integer.valueOf(value));
                }
            }
        }
        if (null != group.getMedia_content()) {
            for (Media_content mc : group.getMedia_content()) {
                String medium = mc.getMedium();
                // Only playable media give the url; images are skipped, and when several contents
                // qualify the last one in the group wins.
                if (("video".equals(medium) || "audio".equals(medium) || "video|audio".equals(medium))
                        && null != mc.getUrl()) {
                    playBill.setStrPlayUrl(mc.getUrl());
                }
            }
        }
        // Runs after the attribute loop, so a computed end always replaces an end attribute,
        // whatever the attribute order; when DateUtil returns null the end attribute stays.
        if (null != playBill.getStrStartTime() && null != playBill.getStrRunTime()) {
            String end = DateUtil.getStringToday(playBill.getStrStartTime(), playBill.getStrRunTime());
            if (null != end) {
                playBill.setStrEndTime(end);
            }
        }
        // Get or create the channel's list; for example two programmes with channelID 5 followed
        // by one with 7 give {5: [p1, p2], 7: [p3]}.
        ArrayList<PlayBill> channelPlayBills = batchList.get(channelId);
        if (null == channelPlayBills) {
            channelPlayBills = new ArrayList<PlayBill>();
            batchList.put(channelId, channelPlayBills);
        }
        channelPlayBills.add(playBill);
    }

    public HashMap<String, ArrayList<PlayBill>> getBatchList() {
        return batchList;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
