/*
 * Turns a content-detail response stream into a Vod. parseSelf first hands the stream to a new
 * Entry, then fills a new Vod with the title text, a series or video type code taken from the
 * category terms, and, when the entry has a media group, its id, pictures, named attributes,
 * episode number, price, cast, description and playable media files. The helpers share the vod
 * field and write into it as they go. getVod returns null until parseSelf has run on a non-null
 * stream or setVod has been called.
 */
package com.huawei.epg.http.domain;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.facade.entity.atom.Category;
import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Title;
import com.huawei.ott.facade.entity.content.Cast;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.content.VodMediaFile;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_credit;
import com.huawei.ott.facade.entity.media.Media_description;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * 节目详情
 * 
 */
public class ContentDetailRespDataC5X extends ContentDetailRespData
        implements com.huawei.epg.http.domain.ResponseC5XEntity {
    private static final long serialVersionUID = 7544658811235441073L;
    private static final String TAG = ContentDetailRespDataC5X.class.getName();

    /**
     * These are the type codes stored in the Vod's type string; the series flag is true only for
     * "1".
     */
    private static final String CONTENT_TYPE_SERIES = "1";
    private static final String CONTENT_TYPE_VIDEO = "0";

    /**
     * parseSelf never sets respCode; only setRespCode changes it.
     */
    private String respCode;

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String rspCode) {
        this.respCode = rspCode;
    }

    /**
     * Both fields are replaced on each parseSelf call with a non-null stream; a null stream leaves
     * the previous values in place.
     */
    private Entry entry;
    private Vod vod;

    @Override
    public void parseSelf(InputStream message) {
        if (null == message) {
            return;
        }
        entry = new Entry();
        // This call runs outside the try below, so anything it throws reaches the caller. Failures
        // after the Vod is created are only logged.
        entry.parseSelf(message);

        vod = new Vod();
        /**
         * 获取title
         */
        try {
            // getName gives "" when the title is null or its type is not "text".
            vod.setmStrName(getName(entry.getTitle()));

            /**
             * 获取节目类型
             */
            vod.setmStrVodtype(getVodType(entry));
            vod.setSeries(CONTENT_TYPE_SERIES.equals(vod.getmStrVodtype()));

            /**
             * group
             */
            Media_group mediaGroup = entry.getMedia_group();
            if (null != mediaGroup) {
                parseGroup(mediaGroup);

            } else {
                // Without a media group, the id, pictures, cast and media files stay unset, but
                // the name and type are already filled.
                Log.e(TAG, "Not found media group.");
            }
        } catch (Exception e) {
            // Any exception leaves vod holding whatever fields were set before it, and parseSelf
            // still returns normally.
            Log.e(TAG, "parseGroup error.", e);
        }
    }

    private String getName(Title title) {
        String value = "";
        if (null == title) {
            return value;
        }
        if ("text".equals(title.getType())) {
            value = title.getTextval();

        }
        return value;
    }

    /**
     * Only the first category with a non-empty term decides the result. For example, the terms "",
     * "series" give "1", while "movie", "series" give "0". A null or empty list also gives "0".
     */
    private String getVodType(Entry entry) {
        ArrayList<Category> categoryList = entry.getCategory();
        if (null != categoryList && !categoryList.isEmpty()) {
            for (Category category : categoryList) {
                String type = category.getTerm();
                if (!TextUtils.isEmpty(type)) {
                    Log.d(TAG, "Vod type: " + type);
                    return "series".equals(type) ? CONTENT_TYPE_SERIES : CONTENT_TYPE_VIDEO;
                }
            }
        }
        return CONTENT_TYPE_VIDEO;

    }

    private void parseGroup(Media_group mediaGroup) {
        // The media group must carry an item id. A missing one throws here, and parseSelf catches
        // and logs it, so nothing after this line is filled.
        vod.setmStrId(mediaGroup.getItv_cid().getTextval());
        extractMedia_contents(vod, mediaGroup.getMedia_content());

        // getAttrValue returns "" when the attribute is absent, so each of these fields becomes ""
        // rather than null in that case.
        vod.setmStrProducedate(getAttrValue("produceyear", mediaGroup.getItv_attribute()));
        // 分类信息从category中获取
        vod.setCategory(getAttrValue("category", mediaGroup.getItv_attribute()));
        vod.setiTVUri(getAttrValue("category", mediaGroup.getItv_attribute()));

        // 获取评分
        vod.setmStrAveragescore(getAttrValue("reviewscore", mediaGroup.getItv_attribute()));
        // 判断是否选集
        if (Boolean.parseBoolean(getAttrValue("episode", mediaGroup.getItv_attribute()))) {
            // 是选集
            vod.setEpisode(true);
            // 选集号
            String episodenumStr = getAttrValue("episodenum", mediaGroup.getItv_attribute());
            // 验证字符串是否为空,以及是否全为数字字符串，并设置
            if (!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr)) {
                // isDigitsOnly rules out signs and letters, but a digit string beyond int range,
                // such as "99999999999", still makes parseInt throw. That exception is caught in
                // parseSelf, after the string form has already been stored.
                vod.setmStrSitcomnum(episodenumStr);
                vod.setEpisodeNum(Integer.parseInt(episodenumStr));
            }

        } else {
            // 非选集
            vod.setEpisode(false);
            // 无选集，首先使用sortname,如果sortname为空则使用episodenum
            // 获取sortname的值
            String sortNameStr = getAttrValue("sortname", mediaGroup.getItv_attribute());
            // sortname wins only when it is all digits. For example, sortname "abc" with
            // episodenum "7" gives 7, and sortname "3" with episodenum "7" gives 3.
            if (TextUtils.isEmpty(sortNameStr) || !TextUtils.isDigitsOnly(sortNameStr)) {
                // 获取非选集的episodenum的值
                String episodenumStr = getAttrValue("episodenum", mediaGroup.getItv_attribute());
                // 验证字符串是否为空,以及是否全为数字字符串，并设置
                if (!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr)) {
                    vod.setmStrSitcomnum(episodenumStr);
                    vod.setEpisodeNum(Integer.parseInt(episodenumStr));
                }

            } else {

                // 验证字符串是否为空,以及是否全为数字字符串，并设置
                if (!TextUtils.isEmpty(sortNameStr) && TextUtils.isDigitsOnly(sortNameStr)) {
                    vod.setmStrSitcomnum(sortNameStr);
                    vod.setEpisodeNum(Integer.parseInt(sortNameStr));
                }
            }

        }

        vod.setmStrTags(getAttrValue("tags", mediaGroup.getItv_attribute()));
        vod.setmStrGenres(getAttrValue("genres", mediaGroup.getItv_attribute()));
        vod.setiTVUri(getAttrValue("category", mediaGroup.getItv_attribute()));

        // The price is set only when a price element exists; otherwise the Vod keeps its earlier
        // price.
        if (null != mediaGroup.getMedia_price()) {
            vod.setmStrPrice(String.valueOf(mediaGroup.getMedia_price().getPrice()));
        }
        vod.setmCast(fillCast(mediaGroup));
        vod.setmStrIntroduce(getDescription(mediaGroup.getMedia_description()));
        vod.setmArrMediafiles(fillMediaFIle(mediaGroup.getMedia_content()));
    }

    /**
     * A Picture is created only when the Vod has none. Non-image items and other type numbers are
     * ignored, and a later item with the same type number overwrites an earlier URL.
     */
    private void extractMedia_contents(Vod vod, ArrayList<Media_content> arrMedia_contents) {
        if (null == vod || null == arrMedia_contents) {
            return;
        }
        Picture picture;
        if (null == vod.getmPicture()) {
            picture = new Picture();
            vod.setmPicture(picture);
        }
        // itv_type: 1 海报, 5 广告, 2 剧照, 7 背景, 9 图标
        for (Media_content media_content : arrMedia_contents) {

            if ("image".equals(media_content.getMedium()) && 1 == media_content.getItv_type()) {
                vod.getmPicture().setStrPoster(media_content.getUrl());
            } else if ("image".equals(media_content.getMedium())
                    && 5 == media_content.getItv_type()) {
                vod.getmPicture().setStrAd(media_content.getUrl());
            } else if ("image".equals(media_content.getMedium()) && 2 == media_content.getItv_type()) {
                vod.getmPicture().setStrStill(media_content.getUrl());
            } else if ("image".equals(media_content.getMedium())
                    && 7 == media_content.getItv_type()) {
                vod.getmPicture().setStrBackground(media_content.getUrl());
            } else if ("image".equals(media_content.getMedium())
                    && 9 == media_content.getItv_type()) {
                vod.getmPicture().setStrIcon(media_content.getUrl());
            }
        }
    }

    /**
     * The first attribute whose name matches wins. The result is "" when the list is null or empty
     * or when no name matches, and name must be non-null.
     */
    private String getAttrValue(String name, ArrayList<Itv_attribute> itv_attributes) {
        if (null == itv_attributes || itv_attributes.isEmpty()) {
            return "";
        }
        for (Itv_attribute itv_attribute : itv_attributes) {
            if (name.equals(itv_attribute.getName())) {
                return itv_attribute.getTextval();
            }
        }
        return "";
    }

    /**
     * Only a description of type "plain" is used; any other type, or a null description, gives "".
     */
    private String getDescription(Media_description des) {

        String value = "";
        if (null == des) {
            return value;
        }

        if ("plain".equals(des.getType())) {
            value = des.getTextval();

        }
        return value;
    }

    private Cast fillCast(Media_group mediaGroup) {
        Cast cast = new Cast();
        extractRoles(cast, mediaGroup.getMedia_credit());
        return cast;
    }

    /**
     * Each matching name is followed by one space, so actors A and B give "A B ". A null credit
     * list leaves both cast fields unset, and fillCast then returns a Cast with nothing filled.
     */
    private void extractRoles(Cast content, ArrayList<Media_credit> media_credits) {

        if (null == media_credits) {
            return;
        }
        StringBuffer actorBuffer = new StringBuffer();
        StringBuffer directorBuffer = new StringBuffer();

        for (Media_credit media_credit : media_credits) {
            // A credit with a null role is skipped.
            if ("actor".equals(media_credit.getRole())) {
                actorBuffer.append(media_credit.getTextval() + " ");
            } else if ("director".equals(media_credit.getRole())) {
                directorBuffer.append(media_credit.getTextval() + " ");
            }

        }
        content.setmStrActor(actorBuffer.toString());
        content.setmStrDirector(directorBuffer.toString());

    }

    /**
     * 获取视频数据
     */
    private ArrayList<VodMediaFile> fillMediaFIle(ArrayList<Media_content> arrMedia_content) {

        // The result is always a list, empty when there is no content.
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if (null == arrMedia_content || arrMedia_content.isEmpty()) {
            return mArrMediafiles;
        }
        for (Media_content content : arrMedia_content) {
            // Only entries that are video with the expression "full" become media files, and those
            // with an empty URL are dropped.
            if ("video".equals(content.getMedium()) && "full".equals(content.getExpression())) {
                String strUrl = content.getUrl();
                if (!TextUtils.isEmpty(strUrl)) {
                    // 截取播放Url中从http://或rtsp://开始的字串
                    int tempLocation = strUrl.toLowerCase().indexOf("http://");
                    if (-1 == tempLocation) {
                        tempLocation = strUrl.toLowerCase().indexOf("rtsp://");
                    }
                    if (-1 != tempLocation) {
                        strUrl = strUrl.substring(tempLocation);
                    }
                    VodMediaFile mediaFile = new VodMediaFile();
                    mediaFile.setmStrBitrate(String.valueOf(content.getBitrate()));
                    mediaFile.setmStrDefinition(getAttrValue("definition", content.getItv_attribute()));
                    mediaFile.setmStrElapsetime(String.valueOf(content.getDuration()));
                    // A missing item id gives "" here, unlike parseGroup, which needs the id.
                    mediaFile.setmStrId(null == content.getItv_cid() ? "" : content.getItv_cid().getTextval());
                    mediaFile.setmStrIsdownload(getAttrValue("download", content.getItv_attribute()));

                    // 获取ContentProvider
                    mediaFile.setmProvider(getAttrValue("provider", content.getItv_attribute()));
                    mediaFile.setmStrplayUrl(strUrl);

                    mArrMediafiles.add(mediaFile);
                }
            }

        }

        return mArrMediafiles;

    }

    public Vod getVod() {
        return this.vod;
    }

    public void setVod(Vod vod) {
        this.vod = vod;
    }

}
