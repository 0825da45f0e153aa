/*
 * Parses a single Atom entry for a video-on-demand item into a Vod. parseSelf reads the stream
 * into an Entry and takes the name from the title and the movie-or-series type from the entry
 * categories. parseGroup then fills the rest from the media group: id, images, named itv
 * attributes, episode number, price, cast, introduction and the list of playable media files. The
 * helpers share only the vod field, which parseSelf replaces with a new object on each non-null
 * stream.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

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
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 内容详情实体类
 */
public class ContentDetailRespDataC5X extends ContentDetailRespData implements
        ResponseC5XEntity {

    
    /**
     * 日志标签
     */
    private static final String TAG = ContentDetailRespDataC5X.class.getName();

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 7544658811235441073L;

    /**
     * 节目类型：电影
     */
    private static final String CONTENT_TYPE_VIDEO = "0";

    /**
     * 节目类型：系列剧
     */
    private static final String CONTENT_TYPE_SERIES = "1";

    /**
     * 响应码
     */
    private String respCode;


    /**
     * Stays null until parseSelf runs on a non-null stream; after a failed parse it holds whatever
     * fields were set before the exception.
     */
    private Vod vod;

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * 内容详情实体
     */
    private Entry entry;


    /**
     * {@inheritDoc}
     *
     * @see ResponseC5XEntity#parseSelf(java.io.InputStream)
     */
    @Override
    public void parseSelf(InputStream xmlStream) {

        if (null != xmlStream) {
            entry = new Entry();
            // 先解析Entry实体
            entry.parseSelf(xmlStream);

            vod = new Vod();
            Media_group group;
            // Any exception inside, such as a media group without a cid, is logged and ends
            // parsing. The vod keeps the name, the type and any fields parseGroup set before the
            // failure.
            try {
                vod.setmStrName(getName(entry.getTitle()));
                vod.setmStrVodtype(getVodType(entry));
                // Series is true only when getVodType returned "1", that is, when the deciding
                // category term is exactly series.
                vod.setSeries(CONTENT_TYPE_SERIES.equals(vod.getmStrVodtype()));

                // 解析group
                group = entry.getMedia_group();
                if (null != group) {
                    parseGroup(group);
                } else {
                    Log.e(TAG, "Not found media group.");
                }

            } catch (Exception e) {
                Log.e(TAG, "parseGroup error.", e);

            }
        }
    }

    /**
     * 获取节目名称
     *
     * @param title
     * @return
     */
    private String getName(Title title) {
        if (null == title) {
            return "";
        }

        // Only a title whose type is text is used; any other or null type gives an empty name.
        if ("text".equals(title.getType())) {
            return title.getTextval();
        }

        return "";
    }

    /**
     * 获取节目类型：单集或者系列剧
     *
     * @param entry
     * @return
     */
    private String getVodType(Entry entry) {
        ArrayList<Category> categoryList = entry.getCategory();
        if (null == categoryList || categoryList.isEmpty()) {
            return CONTENT_TYPE_VIDEO;
        }

        String vodType;
        // Only the first category with a non-empty term decides. For terms "", "movie", "series"
        // the result is "0" because movie comes first.
        for (Category c : categoryList) {
            vodType = c.getTerm();
            if (!TextUtils.isEmpty(vodType)) {
                Log.d(TAG, "Vod type: " + vodType);
                if ("series".equals(vodType)) {
                    return CONTENT_TYPE_SERIES;
                } else {
                    return CONTENT_TYPE_VIDEO;
                }
            }

        }

        return CONTENT_TYPE_VIDEO;
    }

    /**
     * 解析媒体组
     *
     * @param group 媒体组
     */
    private void parseGroup(Media_group group) {
        // A group without a cid makes this call throw, and the catch in parseSelf then ends
        // parsing before any other group field is set.
        vod.setmStrId(group.getItv_cid().getTextval());

            /* 填充媒体内容 */
        extractMedia_contents(vod, group.getMedia_content());

            /* 发行年份 */
        vod.setmStrProducedate(getAttrValue("produceyear",
                group.getItv_attribute()));

            /* VOD类型*/
        vod.setCategory(getAttrValue("category",
                group.getItv_attribute()));
        vod.setiTVUri(getAttrValue("category",
                group.getItv_attribute()));
            /* 影片平均分*/
        vod.setmStrAveragescore(getAttrValue("reviewscore",
                group.getItv_attribute()));

        // 如果是剧集的话，加入期数
        if (Boolean
                .parseBoolean(getAttrValue("episode", group.getItv_attribute()))) {
            vod.setEpisode(true);
            String episodenumStr = getAttrValue("episodenum", group.getItv_attribute());
            if (!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr)) {
                vod.setmStrSitcomnum(episodenumStr);
                vod.setEpisodeNum(Integer.parseInt(episodenumStr));
            }
        } else {  //如果不是剧集，就把sortname当做期数
            vod.setEpisode(false);
            // For a non-episode, a digits-only sortname is used as the number, otherwise
            // episodenum. For example, sortname "3" gives 3, while sortname "A3" with episodenum
            // "7" gives 7. If neither is digits-only, the sitcom number and episode number are
            // left unset.
            String sortnameStr = getAttrValue("sortname", group.getItv_attribute());
            if (!TextUtils.isEmpty(sortnameStr) && TextUtils.isDigitsOnly(sortnameStr)) {
                if (!TextUtils.isEmpty(sortnameStr) && TextUtils.isDigitsOnly(sortnameStr)) {
                    vod.setmStrSitcomnum(sortnameStr);
                    vod.setEpisodeNum(Integer.parseInt(sortnameStr));
                }
            } else {
                String episodenumStr = getAttrValue("episodenum", group.getItv_attribute());
                if (!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr)) {
                    vod.setmStrSitcomnum(episodenumStr);
                    vod.setEpisodeNum(Integer.parseInt(episodenumStr));
                }

            }
        }
            /* 标签（用于发现） */
        vod.setmStrTags(getAttrValue("tags", group.getItv_attribute()));

            /* 分类 */
        vod.setmStrGenres(getAttrValue("genres", group.getItv_attribute()));

          /* 播放地址*/
        vod.setiTVUri(getAttrValue("category", group.getItv_attribute()));

            /* 节目价格 */
        if (null != group.getMedia_price()) {
            vod.setmStrPrice(String.valueOf(group.getMedia_price().getPrice()));
        }

            /* 影片概要：包括演员、导演、计划译名、制作年份、制作国家等基本信息 */
        vod.setmCast(fillCast(group));
            /* 影片介绍：影片详细内容的描述 */
        vod.setmStrIntroduce(getDescription(group.getMedia_description()));

        // 解析媒体文件
        vod.setmArrMediafiles(fillMediaFIle(group.getMedia_content()));
    }

    /**
     * 提取媒体资源：图片、视频等
     *
     * @param content        被填充的内容
     * @param media_contents 媒体资源
     */
    private void extractMedia_contents(Vod content,
                                       ArrayList<Media_content> media_contents) {


        // Does nothing when either argument is null. Image contents are sorted by itv type: 1 is
        // the poster, 5 the ad, 2 the still, 7 the background and 9 the icon. Later matches
        // overwrite earlier ones and other contents are ignored.
        if (content != null && media_contents != null) {
            if (null == content.getmPicture()) {
                content.setmPicture(new Picture());
            }

            for (Media_content mc : media_contents) {

                // 抽取jpeg地址：展示在首页
                if ("image".equals(mc.getMedium())
                        && 1 == mc.getItv_type()) {
                    content.getmPicture().setStrPoster(mc.getUrl());
                }
                // 抽取广告图地址
                else if ("image".equals(mc.getMedium())
                        && 5 == mc.getItv_type()) {
                    content.getmPicture().setStrAd(mc.getUrl());
                }
                // 抽取剧照地址
                else if ("image".equals(mc.getMedium())
                        && 2 == mc.getItv_type()) {
                    content.getmPicture().setStrStill(mc.getUrl());
                }
                // 抽取背景图地址
                else if ("image".equals(mc.getMedium())
                        && 7 == mc.getItv_type()) {
                    content.getmPicture().setStrBackground(mc.getUrl());
                }
                // 抽取图标地址
                else if ("image".equals(mc.getMedium())
                        && 9 == mc.getItv_type()) {
                    content.getmPicture().setStrIcon(mc.getUrl());
                }

            }
        }
    }

    /**
     * 根据key值获取对应的属性值
     *
     * @param key  key
     * @param list 属性列表
     * @return 属性值
     */
    private String getAttrValue(String key, ArrayList<Itv_attribute> list) {
        // Returns the text of the first attribute whose name equals key, or "" when the list is
        // null, empty or lacks that key.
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
     * 获取描述信息：内容描述和完整描述
     *
     * @param desc 描述
     * @return 原始的内容描述信息
     */
    private String getDescription(Media_description desc) {
        if (null == desc) {
            return "";
        }

        // Only a plain-type description is used; any other type, or a null description, yields an
        // empty introduction.
        if ("plain".equals(desc.getType())) {
            return desc.getTextval();
        }

        return "";
    }

    /**
     *
     * @param group 媒体组
     * @return 影片概要：包括演员、导演、计划译名、制作年份、制作国家等基本信息
     */
    private Cast fillCast(Media_group group) {
        // Always returns a new Cast, even when the group has no credits, so this path never gives
        // vod a null cast.
        Cast mCast = new Cast();

        extractRoles(mCast, group.getMedia_credit());

        return mCast;
    }


    /**
     * 提取角色
     *
     * @param content       被填充的内容
     * @param media_credits 媒体角色
     */
    private void extractRoles(Cast content,
                              ArrayList<Media_credit> media_credits) {
        // With a null credit list, the Cast gets no actor or director set. With a list, both are
        // set, possibly to empty strings.
        if (null != media_credits) {
            StringBuffer actor = new StringBuffer();
            StringBuffer director = new StringBuffer();
            for (Media_credit role : media_credits) {
                // A credit with a null role is skipped; each name gets a trailing space, e.g. "A
                // B " for actors A and B.
                if ("actor".equals(role.getRole())) {
                    actor.append(role.getTextval() + " ");
                } else if ("director".equals(role.getRole())) {
                    director.append(role.getTextval() + " ");
                }
            }
            content.setmStrActor(actor.toString());
            content.setmStrDirector(director.toString());
        }
    }

    /**
     * 解析媒体文件
     *
     * @param mediaContentList 媒体内容列表
     * @return VOD媒体文件列表
     */
    private ArrayList<VodMediaFile> fillMediaFIle(ArrayList<Media_content> mediaContentList) {

        // This list is returned even when the input is null or empty, so the result is never null.
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if (null != mediaContentList && !mediaContentList.isEmpty()) {
            for (Media_content mc : mediaContentList) {

                // 媒体类型为video，表现形式为全集,并且url不能为空
                if ("video".equals(mc.getMedium())
                        && "full".equals(mc.getExpression())) {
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
                        // 比特率
                        mediaFile.setmStrBitrate(String.valueOf(mc.getBitrate()));
                        // 清晰度
                        mediaFile.setmStrDefinition(getAttrValue("definition",
                                mc.getItv_attribute()));
                        // 时长
                        mediaFile.setmStrElapsetime(String.valueOf(mc.getDuration()));
                        // 媒体文件ID
                        mediaFile.setmStrId(null == mc.getItv_cid() ? "" : mc.getItv_cid()
                                .getTextval());
                        // 是否可以下载
                        mediaFile.setmStrIsdownload(getAttrValue(
                                "download", mc.getItv_attribute()));
                        // 内容提供商名称
                        mediaFile.setmProvider(getAttrValue(
                                "provider", mc.getItv_attribute()));

                        mediaFile.setmStrplayUrl(url);

                        mArrMediafiles.add(mediaFile);
                    }
                }
            }

            return mArrMediafiles;
        }

        return mArrMediafiles;
    }

    /**
     * 获取Vod
     *
     * @return the vod
     */
    public Vod getVod() {
        return vod;
    }

    /**
     * 设置Vod
     *
     * @param vod the vod to set
     */
    public void setVod(Vod vod) {
        this.vod = vod;
    }

}
