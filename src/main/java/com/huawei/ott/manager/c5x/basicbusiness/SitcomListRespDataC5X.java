/*
 * Parses an XML feed stream into one Vod per feed entry, plus a Sitcom for each entry that carries
 * a media group. parseSelf walks the entries and hands each media group to helpers:
 * extractMedia_contents fills the Vod's picture URLs, getAttrValue reads named attributes,
 * getDescription reads the introduction and fillMediaFIle builds the playable media files. Each
 * Sitcom is also attached to its own Vod as that Vod's only father entry. The lists are created
 * once per object and parseSelf only appends to them, so a second parse adds its entries after the
 * first.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.Sitcom;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.content.VodMediaFile;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_description;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.SitcomListRespData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class SitcomListRespDataC5X extends SitcomListRespData implements ResponseC5XEntity {

    private static final long serialVersionUID = -38440356255055416L;

    /**
     * One Vod per feed entry, in entry order, including entries that have no media group.
     */
    private ArrayList<Vod> vodList = new ArrayList<Vod>();

    /**
     * Gets one Sitcom per entry that has a media group; it has no accessor in this class, and
     * callers reach the same objects through each Vod's father list.
     */
    private ArrayList<Sitcom> sitcoms = new ArrayList<Sitcom>();

    private Feed feed;

    private Page page;

    private String respCode;

    /**
     * Taken as text from the feed's openSearch total-results element and kept as a string, not
     * parsed to a number.
     */
    private String totalResults;

    public String getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(String totalResults) {
        this.totalResults = totalResults;
    }

    @Override
    public void parseSelf(InputStream xmlStream) {
        // A null stream leaves every field as it was.
        if (xmlStream != null) {
            feed = new Feed();
            feed.parseSelf(xmlStream);

            page = new Page(feed);
            totalResults = feed.getOpenSearch_totalResults().getTextval();
            Vod content = null;
            Sitcom sitcom=null;
            if (feed != null && feed.getEntry() != null) {
                for (Entry entry : feed.getEntry()) {
                    // A fresh Vod and Sitcom are made for every entry, so entries never share
                    // objects.
                    content = new Vod();
                    sitcom=new Sitcom();
                    Media_group media_group = entry.getMedia_group();
                    if(media_group!=null){
                    if (null != media_group.getItv_cid()) {
                    content.setmStrId(media_group.getItv_cid().getTextval());
                    }
                    // The picture is replaced before extraction, so a Vod never keeps picture URLs
                    // from elsewhere; extractMedia_contents then only fills slots for the image
                    // types it finds.
                    content.setmPicture(new Picture());
                    extractMedia_contents(content, media_group.getMedia_content());
                    // The price is set only when the media group carries a price element.
                    if (null != media_group.getMedia_price()) {
                        content.setmStrPrice(String.valueOf(media_group.getMedia_price().getPrice()));
                    }
                    content.setmStrProducedate(getAttrValue("produceDate", media_group.getItv_attribute()));
                    content.setiTVUri(getAttrValue("category", media_group.getItv_attribute()));
                    content.setmStrIntroduce(getDescription(media_group.getMedia_description()));
                    content.setmArrMediafiles(fillMediaFIle(media_group.getMedia_content()));
                    String episodenumStr=getAttrValue("episodenum", media_group.getItv_attribute());
                    // The Vod gets the episode number only when it is all digits: "12" is stored,
                    // while "12a" or "" is skipped. The Sitcom at the next step takes the raw
                    // value either way.
                    if (!TextUtils.isEmpty(episodenumStr)&&TextUtils.isDigitsOnly(episodenumStr)) {
                        content.setmStrSitcomnum(episodenumStr);
                    }
                   // getAttrValue returns "" when the supercid attribute is absent, so the
                   // Sitcom's vod id is then empty rather than null.
                   String episodeSuper= getAttrValue("supercid", media_group.getItv_attribute());
                    sitcom.setmStrVodid(episodeSuper);
                    sitcom.setmStrSitcomnum(episodenumStr);
                    sitcoms.add(sitcom);
                    }
                    // The name is set from the entry title whether or not a media group was
                    // present.
                    content.setmStrName(entry.getTitle().getTextval());
                    // Each Vod gets a list of its own, with the Sitcom of its own media group.
                    ArrayList<Sitcom> fathers = new ArrayList<Sitcom>();
                    if (media_group != null) {
                        fathers.add(sitcom);
                    }
                    content.setmArrFathervodlist(fathers);
                    vodList.add(content);
                }
                
             }


        }
    }

    /**
     * Each image content whose type matches a slot overwrites that slot, so the last image of a
     * given type wins. Contents that are not images, or carry other types, are ignored, and a null
     * Vod or list does nothing.
     */
    protected void extractMedia_contents(Vod content, ArrayList<Media_content> media_contents) {
        if ((content != null) && (media_contents != null)) {
            if (content.getmPicture() == null) {
                content.setmPicture(new Picture());
            }
            for (Media_content mc : media_contents) {
                // The type codes map as the branches show: 1 to poster, 5 to ad, 2 to still, 7 to
                // background and 9 to icon.
                if ("image".equals(mc.getMedium()) && (1 == mc.getItv_type())) {
                    content.getmPicture().setStrPoster(mc.getUrl());
                } else if ("image".equals(mc.getMedium()) && (5 == mc.getItv_type())) {
                    content.getmPicture().setStrAd(mc.getUrl());
                } else if ("image".equals(mc.getMedium()) && (2 == mc.getItv_type())) {
                    content.getmPicture().setStrStill(mc.getUrl());
                } else if ("image".equals(mc.getMedium()) && (7 == mc.getItv_type())) {
                    content.getmPicture().setStrBackground(mc.getUrl());
                } else if ("image".equals(mc.getMedium()) && (9 == mc.getItv_type())) {
                    content.getmPicture().setStrIcon(mc.getUrl());
                }
            }
        }
    }

    /**
     * Scans the list in order and returns the text of the first attribute whose name equals the
     * key exactly, case included. It returns "" for a null or empty list and when no name matches.
     */
    private String getAttrValue(String key, ArrayList<Itv_attribute> list) {
        if ((list==null)||list.isEmpty() ) {
            return "";
        }
        Iterator<Itv_attribute> iterator = list.iterator();
        while (iterator.hasNext()) {
            Itv_attribute attr = iterator.next();
            if (key.equals(attr.getName())) {
                return attr.getTextval();
            }
        }
        return "";
    }

    /**
     * Only a description of type "plain" yields its text; a missing description or any other type
     * gives "".
     */
    private String getDescription(Media_description desc) {
        if (desc == null) {
            return "";
        } else if ("plain".equals(desc.getType())) {
            return desc.getTextval();
        } else {
            return "";
        }
    }

    /**
     * Always returns a new list, which is empty when the input is null or empty.
     */
    private ArrayList<VodMediaFile> fillMediaFIle(ArrayList<Media_content> mediaContentList) {
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if (null==mediaContentList||mediaContentList.isEmpty()) {
            return mArrMediafiles;
        }
        for (Media_content mc : mediaContentList) {
            // Only full-length video contents with a non-empty URL become media files.
            if ("video".equals(mc.getMedium()) && "full".equals(mc.getExpression())) {
                String url = mc.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    int idx = url.toLowerCase().indexOf("http://");
                    if (-1 == idx) {
                        idx = url.toLowerCase().indexOf("rtsp://");
                    }
                    if (-1 != idx) {
                        url = url.substring(idx);
                    }

                    VodMediaFile mediaFile = new VodMediaFile();
                    mediaFile.setmStrBitrate(String.valueOf(mc.getBitrate()));

                    mediaFile.setmStrDefinition(getAttrValue("definition", mc.getItv_attribute()));
                    mediaFile.setmStrElapsetime(String.valueOf(mc.getDuration()));
                    // A content without a cid gets "" as its id.
                    mediaFile.setmStrId(mc.getItv_cid() == null ? "" : mc.getItv_cid().getTextval());
                    mediaFile.setmStrIsdownload(getAttrValue("download", mc.getItv_attribute()));
                    mediaFile.setmProvider(getAttrValue("provider", mc.getItv_attribute()));
                    mediaFile.setmStrplayUrl(url);
                    mArrMediafiles.add(mediaFile);
                }
            }
        }
        return mArrMediafiles;
    }


    /**
     * @return the vodList
     */
    public ArrayList<Vod> getVodList() {
        return vodList;
    }


    /**
     * @param vodList the vodList to set
     */
    public void setVodList(ArrayList<Vod> vodList) {
        // Replaces the list object, and later parseSelf calls append to whatever list is set here.
        this.vodList = vodList;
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
