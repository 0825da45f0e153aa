/*
 * Parses an Atom feed of video-on-demand items into Vod objects and keeps the page data and a
 * total count alongside them. parseSelf walks each feed entry, builds a Vod in the shared field
 * content and a Picture in the field picture, and hands the entry's media group to helpers that
 * fill id, images, cast, attributes, price, description and playable media files. parseGroup
 * relies on parseSelf having set content and picture for the current entry first, so these two
 * fields hold per-entry working state rather than results. Parsed items are appended to vodList,
 * and the page wrapper and its total count are set after the loop.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;
import android.util.Log;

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
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * respCode is only read and written through the overridden getter and setter; parseSelf never sets
 * it.
 */
public class VodListRespDataC5X extends BaseRespDataList implements ResponseC5XEntity {
    private static final long serialVersionUID = 1L;
    private static final String TAG = "VodListRespDataC5X";
    /**
     * Grows by one Vod per feed entry on each parseSelf call and is not cleared, so a second parse
     * on the same object appends to the first results.
     */
    private ArrayList<Vod> vodList = new ArrayList<Vod>();

    /**
     * Values getVodType writes as a Vod's type: "1" for a series category term, "0" for everything
     * else.
     */
    private static final String CONTENT_TYPE_VIDEO = "0";
    private static final String CONTENT_TYPE_SERIES = "1";
    
    /**
     * Working Picture for the entry being parsed; parseSelf replaces it per entry and parseGroup
     * writes the poster into it.
     */
    private Picture picture;
    
    private String respCode;
    
    private Page page;
    
    /**
     * Set only through setArrVodlist; parseSelf leaves it untouched and fills vodList instead.
     */
    private ArrayList<MediaInterface> mArrVodlist;
    
    /**
     * After parseSelf this holds the page total as text, so a total of 37 becomes "37".
     */
    private String mStrCounttotal;
    
    /**
     * Vod for the entry currently being parsed; the private helpers write into it, so it only has
     * meaning during the parseSelf loop.
     */
    private Vod content;
    
    public void setArrVodlist(ArrayList<MediaInterface> mArrVodlist) {
        this.mArrVodlist = mArrVodlist;
    }

    /**
     * @return mArrVodlist
     */
    public ArrayList<MediaInterface> getArrVodlist()
    {
        return mArrVodlist;
    }
    
    public void setStrCounttotal(String mStrCounttotal) {
        this.mStrCounttotal = mStrCounttotal;
    }

    
    /**
     * @return mStrCounttotal
     */
    public String getStrCounttotal()
    {
        return mStrCounttotal;
    }
    
    @Override
    public String getRespCode()
    {
        return respCode;
    }

    @Override
    public void setRespCode(String mRespCode)
    {
        this.respCode = mRespCode;
    }
    
    @Override
    public void parseSelf(InputStream is)
    {
        // A null stream leaves vodList, page and the count unchanged.
        if (is != null)
        {
            Feed feed = new Feed();
            feed.parseSelf(is);
            if(feed!=null && feed.getEntry()!=null){
                for(Entry entry:feed.getEntry()){
                    // A fresh Vod per entry; reusing one object would make every list slot point
                    // to the last entry's data.
                    content = new Vod();
                    Media_group group = entry.getMedia_group();
                    if(null != group){
                        if(null!=group.getItv_cid()){
                            content.setmStrId(group.getItv_cid().getTextval());
                        }
                        // The Cast filled here is later replaced by parseGroup's fillCast result,
                        // and the Picture below is kept in the picture field so parseGroup can add
                        // the poster to that same object.
                        content.setmCast(new Cast());
                        extractRoles(content.getmCast(),group.getMedia_credit());
                        picture = new Picture();
                        content.setmPicture(picture);
                        extractMedia_contents(content, group.getMedia_content());
                        
                        if(null != group.getMedia_price()){
                            content.setmStrPrice(String.valueOf(group.getMedia_price().getPrice()));
                        }
                        // Runs after content and picture are set for this entry, which parseGroup
                        // depends on; values it writes, such as the cast and average score,
                        // replace those set above.
                        parseGroup(group);
                    }
                    // The title is read even when the entry has no media group, so such an entry
                    // still yields a Vod with only its name and type.
                    content.setmStrName(entry.getTitle().getTextval());
                    Log.e(TAG, "content.getmStrName()" + content.getmStrName());
                    
                    content.setmStrVodtype(getVodType(entry));
                    vodList.add(content);
                }
            }
            // Page is built from the whole feed, so the count comes from Page's total rather than
            // from counting vodList.
            page = new Page(feed);
            mStrCounttotal = String.valueOf(page.getTotalCount());
        }

    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public ArrayList<Vod> getVodList()
    {
        return vodList;
    }

    public void setVodList(ArrayList<Vod> vodList)
    {
        this.vodList = vodList;
    }
    
    /**
     * 
     * @param group
     * 为media_group中的元素赋值
     */
    private void parseGroup(Media_group group){
        if(null != group.getItv_cid()){
            content.setmStrId(group.getItv_cid().getTextval());
        }
        // The poster first comes from the first image/jpeg content; the extractMedia_contents call
        // below overwrites it when an image with itv_type 1 is present, so that one wins.
        picture.setStrPoster(getImageURL(group));
        content.setmPicture(picture);
        extractMedia_contents(content, group.getMedia_content());
        content.setmStrProducedate(getAttrValue("produceyear",group.getItv_attribute()));
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing attribute
        // yields "" and so false.
        content.setEpisode(Boolean.parseBoolean(getAttrValue("episode",group.getItv_attribute())));
        String episodenumStr =getAttrValue("episodenum",group.getItv_attribute());
        // Only a non-empty all-digit string is parsed: "12" sets 12, while "-3" or "12a" leave the
        // episode number as it was; a digit string past the int range would make parseInt throw.
        if(!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr)){
            content.setEpisodeNum(Integer.parseInt(episodenumStr));
        }
        content.setmStrTags(getAttrValue("tags",group.getItv_attribute()));
        content.setmStrGenres(getAttrValue("genres",group.getItv_attribute()));
        content.setiTVUri(getAttrValue("category",group.getItv_attribute()));
        content.setmStrCountry(getAttrValue("producezon",group.getItv_attribute()));
        // This score is replaced at the end when the group carries an itv_rating, whose average,
        // as text, then wins over the attribute.
        content.setmStrAveragescore(getAttrValue("reviewscore",group.getItv_attribute()));
        
        if(group.getMedia_price() != null)
        {
            content.setmStrPrice(String.valueOf(group.getMedia_price().getPrice()));
        }
        
        // 填充演职人员表部分
        content.setmCast(fillCast(group));
        
        content.setmStrIntroduce(getDescription(group.getMedia_description()));
        // Media files are rebuilt from the full-length video contents, replacing any list the Vod
        // held.
        content.setmArrMediafiles(fillMediaFIle(group.getMedia_content()));
        
        
        if (null != group.getItv_rating())
        {
            content.setmStrAveragescore(String.valueOf(group.getItv_rating().getAverage()));
        }
    }
    
    /**
     * Only the first category with a non-empty term decides: terms "", "movie", "series" give "0"
     * because "movie" is reached first; no categories, or only empty terms, also give "0".
     */
    private String getVodType(Entry entry){
        ArrayList<Category> categoryList = entry.getCategory();
        if (null != categoryList && !categoryList.isEmpty()) {
            
            for (Category category : categoryList) {
                String term = category.getTerm();
                
                if (!TextUtils.isEmpty(term)) {
                    if ("series".equals(term)) {
                        return CONTENT_TYPE_SERIES;
                    } else {
                        return CONTENT_TYPE_VIDEO;
                    }
                }
            }
        }
        
        return CONTENT_TYPE_VIDEO;
    }
    
    /**
     * @param group
     * @return
     * 获得PlayURL
     */
    private String getPlayURL(Media_group group){
        // Returns the URL of the first MPEG-TS full-length video content, passed through
        // convertPlayURL, or "" when none matches.
        ArrayList<Media_content> content = group.getMedia_content();
        if(null != content && !content.isEmpty())
        {
            for(Media_content mc : content)
            {
                if("video/MP2T".equals(mc.getType())
                    && "video".equals(mc.getMedium())
                    && "full".equals(mc.getExpression())
                    && null != mc.getUrl())
                {
                    return convertPlayURL(mc.getUrl());
                }
            }
        }
        return "";
    }
    private String convertPlayURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            /*
             * 防止出现信息不完整，比如前面还有字符，如rrsip.rtsp://...
             * 从http://或rtsp://处截取，用小写判断
             */
            int iStartIndex = url.toLowerCase().indexOf("http://");
            if (-1 == iStartIndex) {
                iStartIndex = url.toLowerCase().indexOf("rtsp://");
            }

            if (-1 != iStartIndex) {
                url = url.substring(iStartIndex);
            }
            // Any remaining "rrsip" text is removed wherever it appears, also when no scheme was
            // found; the match is case-sensitive.
            url = url.replace("rrsip", "");
            return url;
        }
    }

    /**
     * 为图片的各类URL赋值
     * @param content
     * @param media_contents
     */
    protected void extractMedia_contents(Vod content,
        ArrayList<Media_content> media_contents) {
        // A null Vod or list does nothing; a missing Picture is created so the setters below have
        // a target.
        if(null != content && media_contents!= null){
            if(null == content.getmPicture()){
                content.setmPicture(new Picture());
            }
            
            // Each image is routed by itv_type (1 poster, 5 ad, 2 still, 7 background, 9 icon);
            // other types and non-image media are ignored, and a later image of the same type
            // overwrites an earlier one.
            for(Media_content mc : media_contents){
                if("image".equals(mc.getMedium()) && 1 == mc.getItv_type()){
                    content.getmPicture().setStrPoster(mc.getUrl());
                }else if("image".equals(mc.getMedium()) && 5==mc.getItv_type()){
                    content.getmPicture().setStrAd(mc.getUrl());
                }else if("image".equals(mc.getMedium()) && 2==mc.getItv_type()){
                    content.getmPicture().setStrStill(mc.getUrl());
                }else if("image".equals(mc.getMedium()) && 7==mc.getItv_type()){
                    content.getmPicture().setStrBackground(mc.getUrl());
                }else if("image".equals(mc.getMedium()) && 9==mc.getItv_type()){
                    content.getmPicture().setStrIcon(mc.getUrl());
                }
            }
        }
    }

    /**
     * @param attrName
     * @param attrs
     * @return
     * 根据参数attrName返回相应的结点值。
     */
    private String getAttrValue(String attrName,ArrayList<Itv_attribute> attrs){
        // Returns the text of the first attribute whose name matches exactly, or "" when the list
        // is null, empty or has no match; the matched attribute's text may itself be null.
        if(null != attrs && !attrs.isEmpty()){
            for(Itv_attribute attr : attrs){
                if(attrName.equals(attr.getName())){
                    return attr.getTextval();
                }
            }
        }
        return "";
    }
    
    /**
     * @param group
     * @return
     * 填充Cast中的mStrActor成员和mStrDirector成员。
     */
    private Cast fillCast(Media_group group){
        // A fresh Cast on each call; with a null credit list it stays as newly constructed.
        Cast mCast = new Cast();
        extractRoles( mCast,group.getMedia_credit());
        
        return mCast;
    }
    
    /**
     * @param roleName
     * @param credits
     * @return 根据角色名返回相应的人名
     */
    private String getRole(String roleName,ArrayList<Media_credit> credits){
        // Returns the text of the first credit with this exact role, or "" when the list is null,
        // empty or has none.
        if(null != credits && !credits.isEmpty()){
            for(Media_credit mc : credits){
                if(roleName.equals(mc.getRole())){
                    return mc.getTextval();
                }
            }
        }
        return "";
    }
    
    /**
     * @param content
     * @param media_credits
     * 提取Actor和Director并以空格分隔。
     */
    private void extractRoles(Cast content,ArrayList<Media_credit> media_credits ){
        // With a null credit list the Cast passed in is left untouched.
        if(null != media_credits){

            StringBuffer actor = new StringBuffer();
            StringBuffer director = new StringBuffer();
            for(Media_credit role : media_credits){
                // A credit with a null role is skipped. Each name is followed by a space, so "A"
                // and "B" give "A B ".
                if("actor".equals(role.getRole())){
                    actor.append(role.getTextval()+" ");
                }else if("director".equals(role.getRole())){
                    director.append(role.getTextval()+" ");
                }
            }
            // The trailing space is kept, and an empty string means no credits of that role were
            // found.
            content.setmStrActor(actor.toString());
            content.setmStrDirector(director.toString());
        }
    }
    
    /**
     * @param desc
     * @return
     * 返回textVal
     * 获得Description
     */
    private String getDescription(Media_description desc){
        // Only a description of type "plain" yields its text; null or any other type gives "".
        if(null == desc){
            return "";
        } else if("plain".equals(desc.getType())){
            return desc.getTextval();
        } else {
            
            return "";
        }
    }
    
    
    /**
     * @param mediaContentList
     * @return
     * 填充Media_content链表中的内容
     */
    private ArrayList<VodMediaFile> fillMediaFIle(ArrayList<Media_content> mediaContentList){
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if(null != mediaContentList && !mediaContentList.isEmpty()){
            for(Media_content mc : mediaContentList){
                // Only full-length video contents become media files, and those with an empty URL
                // are skipped so every file has a play URL.
                if("video".equals(mc.getMedium()) && "full".equals(mc.getExpression())){
                    String url = mc.getUrl();
                    if(TextUtils.isEmpty(url)){
                        continue;
                    }
                    
                    int iStartIndex = url.toLowerCase().indexOf("http://");
                    if (-1 == iStartIndex) {
                        iStartIndex = url.toLowerCase().indexOf("rtsp://");
                    }
                    
                    // Same prefix trimming as convertPlayURL, but without removing "rrsip" text.
                    if (-1 != iStartIndex) {
                        url = url.substring(iStartIndex);
                    }
                    
                    
                    VodMediaFile mediaFile = new VodMediaFile();
                    // Bitrate and duration are stored as the text of their values; the id falls
                    // back to "" when the content has no itv_cid.
                    mediaFile.setmStrBitrate(String.valueOf(mc.getBitrate()));
                    mediaFile.setmStrDefinition(getAttrValue("definition",mc.getItv_attribute()));
                    mediaFile.setmStrElapsetime(String.valueOf(mc.getDuration()));
                    mediaFile.setmStrId(null == mc.getItv_cid()?"":mc.getItv_cid().getTextval());
                    mediaFile.setmStrIsdownload(getAttrValue("download",mc.getItv_attribute()));
                    mediaFile.setmProvider(getAttrValue("provider", mc.getItv_attribute()));
                    mediaFile.setmStrplayUrl(url);
                    
                    mArrMediafiles.add(mediaFile);
                }
            }
        }
        // Never null: an absent or empty input gives an empty list.
        return mArrMediafiles;
    }

    
    /**
     * @param group
     * @return
     * 获得ImageURL
     */
    private String getImageURL(Media_group group){
        // Returns the URL of the first content with type image/jpeg, medium image and a non-null
        // URL, or "" when none qualifies.
        ArrayList<Media_content> content = group.getMedia_content();
        if(null != content && !content.isEmpty()){
            for(Media_content mc : content){
                if("image/jpeg".equals(mc.getType()) 
                        && "image".equals(mc.getMedium())
                        && null != mc.getUrl()){
                    return mc.getUrl();
                }
            }
        }
        return "";
    }
}
