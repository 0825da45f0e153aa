/*
 * Parses an Atom feed of favourites into vodList, one Vod per entry. For each entry, parseSelf
 * puts a fresh Vod in the content field, and parseGroup and the helpers it calls fill that shared
 * field from the entry's media group. This covers the cid, images, attributes, price, cast,
 * description and playable media files. The entry's own id and title then set the series flag and
 * the name. vodList is created with the object and only appended to, so a second parse adds its
 * entries after the first's.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.facade.entity.atom.Category;
import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.Cast;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.content.VodMediaFile;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_credit;
import com.huawei.ott.facade.entity.media.Media_description;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.multiscreen.GetFavoriteRespData;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 查询收藏夹中点播影片信息时响应消息
 */
public class GetFavoriteListRespDataC5X extends GetFavoriteRespData implements
        ResponseC5XEntity {

    private static final String CONTENT_TYPE_VIDEO = "0";

    private static final String CONTENT_TYPE_SERIES = "1";

    private static final long serialVersionUID = 4517445929926420615L;

    /**
     * Vod being filled for the current entry; parseGroup and its helpers write into this field.
     */
    private Vod content;
    private ArrayList<Vod> vodList = new ArrayList<Vod>();
    private String respCode;

    private Feed feed;

    private Page page;

    /**
     * @return respCode
     */
    public String getRespCode() {
        return this.respCode;
    }

    /**
     * @param respCode
     *            the respCode to set
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * @return vodList
     */
    public ArrayList<Vod> getVodList() {
        return vodList;
    }

    /**
     * @param vodList
     */
    public void setVodList(ArrayList<Vod> vodList) {
        this.vodList = vodList;
    }

    @Override
    public void parseSelf(InputStream ins) {
        if (ins != null) {
            feed = new Feed();
            feed.parseSelf(ins);
            page = new Page(feed);
            // Without entries, vodList keeps its existing contents.
            if (feed == null || feed.getEntry() == null) {
                return;
            }
            for (Entry entry : feed.getEntry()) {
                // A new Vod per entry keeps entries from sharing fields, and it must be assigned
                // before parseGroup because parseGroup writes into this field.
                content = new Vod();
                Media_group media_group = entry.getMedia_group();
                if (media_group != null) {
                    parseGroup(media_group);
                }
                // 给定series属性.
                boolean series = entry.getId().getTextval().contains("series");
                // series is true whenever the entry id text contains "series" anywhere,
                // case-sensitively. Each entry needs an id and a title; a missing one throws out
                // of parseSelf, leaving the entries already added in vodList.
                content.setSeries(series);
                LogUtil.log(LogUtil.ERROR, "series" + entry.getId().getTextval());
                content.setmStrName(entry.getTitle().getTextval());
                vodList.add(content);
            }

        }
    }

    /**
     * Fills the current content from one media group, which must carry an itv cid. Attribute
     * lookups go through getAttrValue, so absent attributes become empty strings.
     */
    private void parseGroup(Media_group group) {
        content.setmStrId(group.getItv_cid().getTextval());
        extractMedia_contents(content, group.getMedia_content());

        content.setmStrProducedate(getAttrValue("produceDate",
                group.getItv_attribute()));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
        // attribute yields "" and therefore false.
        content.setEpisode(Boolean.parseBoolean(getAttrValue("episode",
                group.getItv_attribute())));
        String episodenumStr = getAttrValue("episodenum",
                group.getItv_attribute());
        // Only an all-digit value is parsed, so "12" sets 12 while "" or "-3" leave the episode
        // number unset. A digit string beyond int range still throws NumberFormatException.
        if (!TextUtils.isEmpty(episodenumStr)
                && TextUtils.isDigitsOnly(episodenumStr)) {
            content.setEpisodeNum(Integer.parseInt(episodenumStr));
        }
        content.setmStrTags(getAttrValue("tags", group.getItv_attribute()));
        content.setmStrGenres(getAttrValue("genres", group.getItv_attribute()));
        content.setiTVUri(getAttrValue("category", group.getItv_attribute()));

        // Price is set only when the group has a media price; otherwise the Vod keeps its default.
        if (group.getMedia_price() != null) {
            content.setmStrPrice(String.valueOf(group.getMedia_price()
                    .getPrice()));
        }
        content.setmCast(fillCast(group));
        content.setmStrIntroduce(getDescription(group.getMedia_description()));

        content.setmArrMediafiles(fillMediaFIle(group.getMedia_content()));
    }

    private String getVodType(Entry entry) {
        ArrayList<Category> categorylist = entry.getCategory();
        if (categorylist == null || categorylist.isEmpty()) {
            return CONTENT_TYPE_VIDEO;
        }

        for (Category c : categorylist) {
            String term = c.getTerm();
            if (TextUtils.isEmpty(term)) {
                continue;
            } else {
                return "series".equals(term) ? CONTENT_TYPE_SERIES
                        : CONTENT_TYPE_VIDEO;
            }

        }

        return CONTENT_TYPE_VIDEO;

    }

    /**
     * Returns the text of the first attribute with exactly this name, or "" when the list is null,
     * empty or lacks the name.
     */
    private String getAttrValue(String attrName,
            ArrayList<Itv_attribute> itv_attribute) {
        if (itv_attribute == null || itv_attribute.isEmpty()) {
            return "";
        }

        for (Itv_attribute attr : itv_attribute) {
            if (attrName.equals(attr.getName())) {
                return attr.getTextval();
            }
        }

        return "";
    }

    private String getPlayURL(Media_group media_group) {
        ArrayList<Media_content> media_contentList = media_group
                .getMedia_content();
        if (media_contentList == null || media_contentList.isEmpty()) {
            return "";
        }

        for (Media_content mc : media_contentList) {
            if ("video/MP2T".equals(mc.getType())
                    && "video".equals(mc.getMedium())
                    && "full".equals(mc.getExpression()) && mc.getUrl() != null) {
                return StringUtil.convertPlayURL(mc.getUrl());
            }
        }

        return "";

    }

    /**
     * Creates the Picture if absent, then routes each image item by itv type: 1 to poster, 5 to
     * ad, 2 to still and 7 to background. Other types and non-image media are ignored, and a later
     * item of the same type overwrites the URL of an earlier one.
     */
    protected void extractMedia_contents(Vod content,
            ArrayList<Media_content> media_contentList) {
        if (content == null || media_contentList == null) {
            return;
        }

        if (content.getmPicture() == null) {
            content.setmPicture(new Picture());
        }
        for (Media_content mc : media_contentList) {

            // poster
            if ("image".equals(mc.getMedium()) && 1 == mc.getItv_type()) {
                content.getmPicture().setStrPoster(mc.getUrl());
            } else if ("image".equals(mc.getMedium())
                    && 5 == mc.getItv_type()) {
                content.getmPicture().setStrAd(mc.getUrl());
            } else if ("image".equals(mc.getMedium())
                    && 2 == mc.getItv_type()) {
                content.getmPicture().setStrStill(mc.getUrl());
            } else if ("image".equals(mc.getMedium())
                    && 7 == mc.getItv_type()) {
                content.getmPicture().setStrBackground(mc.getUrl());
            }

        }
    }

    /**
     * @param group
     * @return
     */
    private Cast fillCast(Media_group group) {
        // Takes the text of the first actor credit and the first director credit; either is ""
        // when no credit has that role.
        Cast mCast = new Cast();
        mCast.setmStrActor(getRole("actor", group.getMedia_credit()));
        mCast.setmStrDirector(getRole("director", group.getMedia_credit()));
        return mCast;
    }

    /**
     * Only a description of type "plain" is used; a null description or any other type gives "".
     */
    private String getDescription(Media_description media_description) {
        return media_description == null ? "" : "plain".equals(media_description
                .getType()) ? media_description.getTextval() : "";
    }

    /**
     * @return arrayList<VodMediafile>
     */
    private ArrayList<VodMediaFile> fillMediaFIle(
            ArrayList<Media_content> mediaContentList) {
        // Builds one VodMediaFile for each full-length video item with a non-empty URL; the result
        // is an empty list, never null, when there are none.
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if (mediaContentList == null || mediaContentList.isEmpty()) {
            return mArrMediafiles;
        }

        for (Media_content mc : mediaContentList) {
            if ("video".equals(mc.getMedium())
                    && "full".equals(mc.getExpression())) {

                String url = mc.getUrl();

                if (TextUtils.isEmpty(url)) {
                    continue;
                } else {
                    int idx = url.toLowerCase().indexOf("http://");
                    if (-1 == idx) {
                        idx = url.toLowerCase().indexOf("rtsp://");
                    }

                    if (-1 != idx) {
                        url = url.substring(idx);
                    }
                }

                VodMediaFile mediaFile = new VodMediaFile();
                // Bitrate and duration are stored as their string forms. The definition, download
                // flag and provider come from the item's own attributes and are "" when absent.
                mediaFile.setmStrBitrate(String.valueOf(mc.getBitrate()));
                mediaFile.setmStrDefinition(getAttrValue("definition",
                        mc.getItv_attribute()));
                mediaFile.setmStrElapsetime(String.valueOf(mc.getDuration()));
                mediaFile.setmStrId(mc.getItv_cid() == null ? "" : mc
                        .getItv_cid().getTextval());
                mediaFile.setmStrIsdownload(getAttrValue("download",
                        mc.getItv_attribute()));
                mediaFile.setmProvider(getAttrValue("provider",
                        mc.getItv_attribute()));

                mediaFile.setmStrplayUrl(url);

                mArrMediafiles.add(mediaFile);
            }
        }

        return mArrMediafiles;
    }

    /**
     * Returns the text of the first credit whose role equals roleName exactly, or "" when there is
     * none.
     */
    private String getRole(String roleName,
            ArrayList<Media_credit> media_creditList) {
        if (media_creditList == null || media_creditList.isEmpty()) {
            return "";
        }

        for (Media_credit mc : media_creditList) {
            if (roleName.equals(mc.getRole())) {
                return mc.getTextval();
            }
        }

        return "";
    }

}
