/*
 * Turns an Atom feed response into a list of Channel objects. parseSelf reads the stream into a
 * Feed, wraps it in a Page, then walks the feed's entries. Each entry becomes one Channel: its
 * numeric flags come from named itv attributes, and its play, time-shift and image URLs come from
 * its media contents. Fields the feed does not carry are filled with empty strings or zeros. The
 * private helpers share only the channel being built and channellist, which parseSelf appends to
 * and never clears.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.facade.entity.content.ChannelLogo;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 响应数据实体类
 */
public class ChannelListRespDataC5X extends ContentDetailRespData implements
		ResponseC5XEntity {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -7034788282596988515L;

    private static final String TAG = ChannelListRespDataC5X.class.getName()
            ;

    /**
     * 响应code
     */
    private String respCode;

    /**
     * 频道列表
     */
    private ArrayList<Channel> channellist = new ArrayList<Channel>();

    /**
     * Paging view built from the same Feed after it is parsed; it is replaced on each parse of a
     * non-null stream.
     */
    private Page page;
    private Feed feed;
    private int counttotal;
    private String pid; // 父栏目ID

    /**
     * @return the respCode
     */
    @Override
    public String getRespCode() {
        return respCode;
    }

    /**
     * @param respCode
     *            the respCode to set
     */
    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * @return the pid
     */
    @Override
    public String getPid() {
        return pid;
    }

    /**
     * @param pid
     *            the pid to set
     */
    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public int getmIntCountTotal() {
        return counttotal;
    }

    public void setmIntCountTotal(int mIntCountTotal) {
        this.counttotal = mIntCountTotal;
    }

    /**
     * Returns the field itself rather than a copy, so callers see the list parseSelf fills and can
     * change it.
     */
    public ArrayList<Channel> getmArrayChannelList() {
        return channellist;
    }

    /**
     * parseSelf appends to whatever list is set here, so a list passed in gains the parsed
     * channels.
     */
    public void setmArrayChannelList(ArrayList<Channel> mArrayChannelList) {
        this.channellist = mArrayChannelList;
    }

    @Override
    public void parseSelf(InputStream xmlStream) {
        // A null stream leaves feed, page and the channel list untouched.
        if (null != xmlStream) {
            // 创建Feed对象
            feed = new Feed();
            // 解析Feed对象数据
            feed.parseSelf(xmlStream);
            // 创建Page对象
            page = new Page(feed);

            ArrayList<Entry> entryList = feed.getEntry();
            if (null != entryList && !entryList.isEmpty()) {
                // An exception from any entry, such as a missing id or cid or a digit string too
                // large for an int, stops the loop. Channels added before it stay in the list and
                // the remaining entries are dropped.
                try {
                    parseEntryList(entryList);
                } catch (Exception e) {
                    Log.i(TAG,
                            "GetSeriesHistoryRespData parseSelf error.", e);
                }
            } else {
                Log.i(TAG, "Entry list is empty.");
            }
        }
    }

    private void parseEntryList(ArrayList<Entry> entryList) {
        Channel channel = null;
        Media_group media_group = null;
        for (Entry entry : entryList) {
             channel = new Channel();
            // 获取媒体组
            channel.setmStrId(entry.getId().getTextval());
            media_group = entry.getMedia_group();
            if (null != media_group) {
                ArrayList<Itv_attribute> itv_attributes = media_group.getItv_attribute();
                ArrayList<Media_content> media_contents = media_group.getMedia_content();
                channel.setStrId(media_group.getItv_cid()
                        .getTextval());
                channel.setStrName(media_group.getMedia_title()
                        .getTextval());
                channel.setStrType("");
                channel.setStrIntroduce("");

                // Each numeric attribute is looked up by name and parsed. A missing, empty or
                // non-digit value gives the default 0; for example preview "1" gives 1, while
                // preview "yes" gives 0.
                channel.setIntPreviewEnable(getIntValue(
                        getAttrValue("preview", itv_attributes), 0));

                channel.setIntPreviewLength(0);
                channel.setIntPreviewCount(0);
                channel.setStrMulticastsourceIp("");
                channel.setIntHasPip(0);
                channel.setStrPipMulticastip("");
                channel.setIntPipMulticastPort(0);
                channel.setStrPipMulticastSourceIP("");
                channel.setIntPipfccenable(0);
                channel.setIntStatus(0);
                channel.setIntChanno(getIntValue(
                        getAttrValue("channelNo", itv_attributes), 0));
                channel.setIntFccenable(0);
                channel.setIntEncrypt(0);
                channel.setIntBitrate(0);
                // The play URL starts empty and is overwritten only if a video or audio content
                // with a non-empty url is found below.
                channel.setStrPlayUrl("");
                channel.setIntDefinition(0);

                channel.setIntIscpvr(getIntValue(
                        getAttrValue("cpvr", itv_attributes), 0));

                channel.setIntIspltv(getIntValue(
                        getAttrValue("pltv", itv_attributes), 0));

                channel.setIntPltvLength(getIntValue(
                        getAttrValue("pauthLength", itv_attributes), 0));

                channel.setIntIstvod(getIntValue(
                        getAttrValue("tvod", itv_attributes), 0));

                channel.setIntIsLocalTimeShift(0);
                channel.setIntIsFavorited(0);
                channel.setIntRatingid(0);
                channel.setIntIssubscribed(0);
                channel.setIntIsppv(0);
                channel.setIntCpvrsubScribed(0);

                channel.setIntRecordLength(getIntValue(
                        getAttrValue("recordLength", itv_attributes), 0));

                // The logo URL is reset before the media contents are read, because the
                // ChannelLogo built after them copies whatever value image contents leave here.
                channel.setmLogoUrl("");

                // A fresh Picture is needed before extraction, since setImageUrl writes poster,
                // still and background into it without a null check.
                channel.setmPicture(new Picture());
                if (null != media_contents) {
                    extractMedia_contents(channel, media_contents);
                } else {
                    Log.i(TAG, "Media_content is empty");
                }
                // Built after extraction so it carries the final logo URL, which is "" when no
                // image of type 0, 1 or 100 was present.
                ChannelLogo channelLogo = new ChannelLogo();
                channelLogo.setmStrUrl(channel.getmLogoUrl());
                channel.setChannelLogo(channelLogo);
            }

            channellist.add(channel);
            
        }

    }

    /**
     * 把字符串变为整型
     * 
     * @param strValue
     * @param defaultValue
     * @return
     */
    private int getIntValue(String strValue, int defaultValue) {
        // Only strings made wholly of digits are parsed, so signs and spaces fall back to the
        // default: "42" gives 42, while "-1" or " 4" give defaultValue. A digit string too large
        // for an int, such as "3000000000", makes parseInt throw.
        int value = defaultValue;
        if (!TextUtils.isEmpty(strValue) && TextUtils.isDigitsOnly(strValue)) {
            value = Integer.parseInt(strValue);
        }

        return value;
    }

    /**
     * 获取属性值
     * 
     * @param key
     * @param list
     * @return
     */
    private String getAttrValue(String key, ArrayList<Itv_attribute> list) {
        // Returns the text of the first attribute whose name matches key exactly. It returns ""
        // when the list is null, empty or has no match; key.equals also copes with an attribute
        // whose name is null.
        if (null != list && !list.isEmpty()) {
            for (Itv_attribute attr : list) {
                if (key.equals(attr.getName())) {
                    return attr.getTextval();
                }
            }
        }

        return "";
    }

    /**
     * 提取媒体内容
     * 
     * @param channel
     * @param media_contents
     */
    private void extractMedia_contents(Channel channel,
                                       ArrayList<Media_content> media_contents) {
        // Contents are processed in order and later matches overwrite earlier ones, so with two
        // video contents the last one's URLs win. A null or empty medium is skipped.
        for (Media_content mc : media_contents) {
            String medium = mc.getMedium();
            if (!TextUtils.isEmpty(medium)) {
                if ("video".equals(medium) || "audio".equals(medium)
                        || "video|audio".equals(medium)) {
                    // 获取播放地址和时移地址
                    setPlayUrl(channel, mc);
                    setTimeShiftUrl(channel, mc);
                } else if ("image".equals(medium)) {// 图片
                    setImageUrl(channel, mc);
                }
            }
        }
    }

    /**
     * 赋值播放地址
     * 
     * @param channel
     * @param mc
     */
    private void setPlayUrl(Channel channel, Media_content mc) {
        String playUrl = mc.getUrl();
        if (!TextUtils.isEmpty(playUrl)) {
            channel.setStrPlayUrl(getUrl(playUrl));
        }
    }

    /**
     * 赋值时移地址
     * 
     * @param channel
     * @param mc
     */
    private void setTimeShiftUrl(Channel channel, Media_content mc) {
        String timeShiftUrl = mc.getTimeshifturl();
        if (!TextUtils.isEmpty(timeShiftUrl)) {
            channel.setTimeShiftUrl(getUrl(timeShiftUrl));
        }
    }

    /**
     * 组装地址
     * 
     * @param url
     * @return
     */
    private String getUrl(String url) {
        int index = url.indexOf("http://");
        if (-1 == index) {
            index = url.indexOf("rtsp://");
        }

        String str = url;

        if (-1 != index) {
            str = url.substring(index);
        }

        // Every occurrence of the text rrsip is then removed from the result.
        return str.replace("rrsip", "");
    }

    /**
     * 提取图片地址
     * 
     * @param channel
     * @param mc
     */
    private void setImageUrl(Channel channel, Media_content mc) {

        String url = mc.getUrl();
        if (url.endsWith("png")) {
            Log.i("channel", "channelName:" + channel.getmStrName()
                    + "********channelPic:" + url);
        }
        // The itv type picks the slots: 0 and 1 set both the logo and the poster, 2 the still, 5
        // the ad, 9 the background, and 100 only the logo. Other values change nothing, and when
        // several images match, the last one processed wins.
        int type = mc.getItv_type();
        switch (type) {
            case 0:/* 直播电视频道画面 */
                channel.setmLogoUrl(url);
                channel.getmPicture().setStrPoster(url);
                break;
            case 1:/* 频道logo */
                channel.setmLogoUrl(url);
                channel.getmPicture().setStrPoster(url);
                break;
            case 2:
                channel.getmPicture().setStrStill(url);
                break;
            case 5:/* 广告 */
                channel.getPicture().setStrAd(url);
                break;
            case 9:
                channel.getmPicture().setStrBackground(url);
                break;
            case 100:/* 频道logo */
                channel.setmLogoUrl(url);
                break;
            default:
                break;
        }

    }

}
