/*
 * Extends a program record with one viewing-history entry: record, customer, content, CP and
 * device ids, a creation time, a watch position and total time, and episode fields.
 * getEsipodeName(Context) builds a localized label beginning with the lib_watch_breakpoint text.
 * It uses the summary medium and TV total to pick either the watch position or an episode number,
 * lets the cloud client type decide where that number comes from, and stores the label in
 * esipodeName. compareTo orders entries newest first by numeric creation time.
 */
package com.huawei.mediawork.data;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientType;
import com.huawei.mediawork.core.config.Configuration;
import com.huawei.mediawork.lib.R;
import com.huawei.mediawork.lib.tools.Utils;

import org.apache.commons.lang3.math.NumberUtils;
import org.jsoup.helper.StringUtil;

public class HistoryInfo extends ProgramInfo implements Comparable<HistoryInfo>{
    private static final long serialVersionUID = 1L;
    private String viewrecordid;
    private String customerid;
    private String username;
    private String contentrefid;
    private String contentname;
    private String cpid;
    private String originaldeviceid;
    private int totaltimeinsec;
    /**
     * Passed to Utils.formatTime for the position-based label in getEsipodeName.
     */
    private int position;
    private String creationtime;
    private String esipodeId;
    /**
     * Set by setEsipodeName and overwritten by most branches of getEsipodeName, which returns it.
     */
    private String esipodeName;

    private String playUrl;

    public String getEsipodeId() {
        return esipodeId;
    }

    public void setEsipodeId(String esipodeId) {
        this.esipodeId = esipodeId;
    }

    public void setEsipodeName(String esipodeName) {
        this.esipodeName = esipodeName;
    }


    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getViewrecordid() {
        return viewrecordid;
    }

    public void setViewrecordid(String viewrecordid) {
        this.viewrecordid = viewrecordid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContentrefid() {
        return contentrefid;
    }

    public void setContentrefid(String contentrefid) {
        this.contentrefid = contentrefid;
    }

    public String getContentname() {
        return contentname;
    }

    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }


    public String getOriginaldeviceid() {
        return originaldeviceid;
    }

    public void setOriginaldeviceid(String originaldeviceid) {
        this.originaldeviceid = originaldeviceid;
    }

    public int getTotaltimeinsec() {
        return totaltimeinsec;
    }

    public void setTotaltimeinsec(int totaltimeinsec) {
        this.totaltimeinsec = totaltimeinsec;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    /**
     * Returns the first episode of the first CP entry, or null when the CP list, that entry or its
     * episode list is null or empty.
     */
    public EpisodeInfo getEpisodeInfo() {
        EpisodeInfo episodeInfo = null;
        if (getCPList() != null && !getCPList().isEmpty()) {
            CPInfo cpInfo = getCPList().get(0);
            if (cpInfo != null && cpInfo.getEpisodes() != null
                     && !cpInfo.getEpisodes().isEmpty()) {
                episodeInfo = cpInfo.getEpisodes().get(0);
            }
        }
        return episodeInfo;
    }

    public String getEsipodeName(Context context) {
        // With no summary medium, null is returned and esipodeName is left untouched.
        if (this.getSummaryMedium() == null) {
            return null;
        }

        // total stays -1 unless the TV total is a non-empty string of digits; -1 then passes the
        // total <= 1 test below.
        int total = -1;
        String temp = this.getTvTotal();
        if (NumberUtils.isDigits(temp)) {
            total = Integer.parseInt(temp);
        }

        // Programs with total 0, 1 or unknown that are not tamasha, cartoon or teleplay get a
        // position-based label; a teleplay takes the episode path even with total 1.
        if (total <= 1 && !context.getString(R.string.lib_program_type_tamasha).equals(this.getSummaryMedium())
                && !context.getString(R.string.lib_program_type_cartoon).equals(this.getSummaryMedium())
                && !context.getString(R.string.lib_program_type_teleplay).equals(this.getSummaryMedium())) {
            this.esipodeName = context.getString(R.string.lib_watch_breakpoint) + Utils.formatTime(this.getPosition());
        } else {
            CloudClientType ccType = Configuration.getCloudClientType();
            switch (ccType) {
            case IPTV_C60:
            case IPTV_C58:
                // If getEpisodeInfo returns null, or the needed term or num is empty, esipodeName
                // keeps whatever value it had before this call.
                EpisodeInfo episodeInfo = this.getEpisodeInfo();
                if (episodeInfo != null) {
                    if (this.getSummaryMedium().equals(context.getString(R.string.lib_program_type_tamasha))
                            && !TextUtils.isEmpty(episodeInfo.getTerm())) {
                        this.esipodeName = context.getString(R.string.lib_watch_breakpoint) + episodeInfo.getTerm()
                                + context.getString(R.string.lib_period);
                    } else if (!TextUtils.isEmpty(episodeInfo.getNum())) {
                        this.esipodeName = context.getString(R.string.lib_watch_breakpoint) + episodeInfo.getNum()
                                + context.getString(R.string.lib_episode);
                    }
                }
                break;
            default:
                // A null or non-numeric episode number makes parseInt throw NumberFormatException,
                // which is caught and printed, so episodeNum stays 0 and the label shows 0.
                int episodeNum = 0;
                String temp1 = getEsipodeNum();
                try {
                    episodeNum = Integer.parseInt(temp1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The suffix depends on type alone: "12" on a teleplay gives the breakpoint text,
                // then 12, then the lib_episode text.
                if (this.getSummaryMedium().equals(context.getString(R.string.lib_program_type_tamasha))) {
                    this.esipodeName = context.getString(R.string.lib_watch_breakpoint) + episodeNum
                            + context.getString(R.string.lib_period);
                } else {
                    this.esipodeName = context.getString(R.string.lib_watch_breakpoint) + episodeNum
                            + context.getString(R.string.lib_episode);
                }
                break;
            }
        }

        return this.esipodeName;
    }

    /**
     * Newer entries sort first: this "200" against another "100" returns -1. If either time is
     * empty or not numeric the result is 0, so a stable sort keeps such entries in their existing
     * order.
     */
    @Override
    public int compareTo(HistoryInfo another) {
        int result = 0;
        String createDate = another.getCreationtime();
        if (!TextUtils.isEmpty(createDate) && StringUtil.isNumeric(creationtime)) {
            if (!TextUtils.isEmpty(createDate) && StringUtil.isNumeric(createDate)) {
                // Parsing to long compares the times as numbers rather than text, so "99" counts
                // as older than "100".
                long createLongTime = Long.parseLong(createDate);
                long longTime = Long.parseLong(creationtime);
                if (longTime > createLongTime) {
                    result = -1;
                } else if (longTime != createLongTime) {
                    result = 1;
                }
            }
        }
        return result;
    }
}
