/*
 * Parses a search-result feed into a total count and a list of Vod objects carrying type, id,
 * name, pictures, attributes, price, cast, description and playable media files. parseSelf reads
 * the stream into a Feed and a Page and records the total. For each entry it creates a Vod in the
 * shared content field and calls parseGroup, whose helpers all write into that same object;
 * parseGroup therefore works only right after parseSelf assigns content. Attribute lookups go
 * through getAttrValue, which returns the first match's text or "". Results append to contentList,
 * which is never cleared between parses.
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
import com.huawei.ott.manager.dto.contentquery.SearchRespData;

import java.io.InputStream;
import java.util.ArrayList;

public class SearchRespDataC5x extends SearchRespData implements ResponseC5XEntity
{
    
    private static final long serialVersionUID = 2308580236234629125L;
    
    /**
     * Type code for plain video, used for every entry not classed as a series.
     */
    private static final String CONTENT_TYPE_VIDEO = "0";
    
    private static final String CONTENT_TYPE_SERIES = "1";
    
    /**
     * The Vod under construction; parseGroup and its helpers write to it, so it must be assigned
     * before they run, and after parsing it holds the last entry's Vod.
     */
    private Vod content;
    
    private ArrayList<Vod> contentList = new ArrayList<Vod>();
    
    private Page page;
    
    private String respCode;
    
    /**
     * Stays 0 when the feed has no totalResults element or its text is not all digits.
     */
    private int total;
    
    public Page getPage()
    {
        return page;
    }
    
    public void setPage(Page page)
    {
        this.page = page;
    }
    
    @Override
    public void parseSelf(InputStream xmlStream)
    {
        if (xmlStream == null)
        {
            return;
        }
        Feed feed = new Feed();
        feed.parseSelf(xmlStream);
        
        page = new Page(feed);
        
        if (feed != null && feed.getOpenSearch_totalResults() != null)
        {
            String total = feed.getOpenSearch_totalResults().getTextval();
            // Only all-digit text is parsed, so a value such as "-1" or " 12" leaves total
            // unchanged.
            if (TextUtils.isDigitsOnly(total))
            {
                setTotal(Integer.parseInt(total));
            }
            
        }
        if (feed != null && feed.getEntry() != null)
        {
            
            for (Entry entry : feed.getEntry())
            {
                // A new Vod is assigned to the shared field for each entry before parseGroup runs,
                // which relies on it.
                content = new Vod();
                
                // The type is set before the group is examined, so entries without a media group
                // still get "0" or "1".
                content.setmStrVodtype(getVodType(entry));
                
                Media_group media_group = entry.getMedia_group();
                if (media_group != null)
                {
                    parseGroup(media_group);
                }
                
                content.setmStrName(entry.getTitle().getTextval());
                
                contentList.add(content);
            }
        }
        
    }
    
    private void parseGroup(Media_group group)
    {
        content.setmStrId(group.getItv_cid().getTextval());
        
        Picture picture = new Picture();
        // The poster is first set from the first image/jpeg image content. The
        // extractMedia_contents call below may then replace it with an itv-type-1 image URL, so
        // the order of these two steps decides which poster is kept.
        picture.setStrPoster(getImageURL(group));
        
        content.setmPicture(picture);
        
        extractMedia_contents(content, group.getMedia_content());
        
        content.setmStrProducedate(getAttrValue("produceyear", group.getItv_attribute()));
        
        // Boolean.parseBoolean returns true only for "true", ignoring case, so a missing attribute
        // (which getAttrValue returns as "") or a value of "1" gives false.
        content.setEpisode(Boolean.parseBoolean(getAttrValue("episode", group.getItv_attribute())));
        
        String episodenumStr = getAttrValue("episodenum", group.getItv_attribute());
        // The episode number is set only for non-empty all-digit text; otherwise the Vod keeps its
        // existing value.
        if (!TextUtils.isEmpty(episodenumStr) && TextUtils.isDigitsOnly(episodenumStr))
        {
            content.setEpisodeNum(Integer.parseInt(episodenumStr));
        }
        
        content.setmStrTags(getAttrValue("tags", group.getItv_attribute()));
        
        content.setmStrAveragescore(getAttrValue("reviewscore", group.getItv_attribute()));
        
        content.setmStrCountry(getAttrValue("producezon", group.getItv_attribute()));
        
        content.setmStrGenres(getAttrValue("genres", group.getItv_attribute()));
        
        content.setiTVUri(getAttrValue("category", group.getItv_attribute()));
        
        // Price is converted with String.valueOf and left unset when the group carries none.
        if (group.getMedia_price() != null)
        {
            content.setmStrPrice(String.valueOf(group.getMedia_price().getPrice()));
        }
        
        content.setmCast(fillCast(group));
        
        content.setmStrIntroduce(getDescription(group.getMedia_description()));
        
        content.setmArrMediafiles(fillMediaFIle(group.getMedia_content()));
    }
    
    /**
     * Builds one VodMediaFile for each content whose medium is "video", whose expression is "full"
     * and whose URL is non-empty. It never returns null; null or empty input gives an empty list.
     */
    private ArrayList<VodMediaFile> fillMediaFIle(ArrayList<Media_content> mediaContentList)
    {
        ArrayList<VodMediaFile> mArrMediafiles = new ArrayList<VodMediaFile>();
        if (mediaContentList == null || mediaContentList.isEmpty())
        {
            return mArrMediafiles;
        }
        for (Media_content mc : mediaContentList)
        {
            if ("video".equals(mc.getMedium()) && "full".equals(mc.getExpression()))
            {
                String url = mc.getUrl();
                if (TextUtils.isEmpty(url))
                {
                    continue;
                }
                int idx = url.toLowerCase().indexOf("http://");
                if (-1 == idx)
                {
                    idx = url.toLowerCase().indexOf("rtsp://");
                }
                if (-1 != idx)
                {
                    url = url.substring(idx);
                }
                
                VodMediaFile mediaFile = new VodMediaFile();
                // Bitrate and duration are formatted with String.valueOf, and the id is "" when
                // the content has no itv_cid.
                mediaFile.setmStrBitrate(String.valueOf(mc.getBitrate()));
                mediaFile.setmStrDefinition(getAttrValue("definition", mc.getItv_attribute()));
                mediaFile.setmStrElapsetime(String.valueOf(mc.getDuration()));
                mediaFile.setmStrId(mc.getItv_cid()==null?"":mc.getItv_cid().getTextval());
                mediaFile.setmStrIsdownload(getAttrValue("download", mc.getItv_attribute()));
                mediaFile.setmStrplayUrl(url);
                mArrMediafiles.add(mediaFile);
            }
        }
        
        return mArrMediafiles;
    }
    
    /**
     * Returns the URL of the first image content typed image/jpeg that has a non-null URL, or ""
     * when there is none.
     */
    private String getImageURL(Media_group group)
    {
        ArrayList<Media_content> content = group.getMedia_content();
        if (content == null || content.isEmpty())
        {
            return "";
        }
        
        for (Media_content mc : content)
        {
            if ("image/jpeg".equals(mc.getType()) && "image".equals(mc.getMedium()))
            {
                if (mc.getUrl() != null)
                {
                    return mc.getUrl();
                }
                
            }
        }
        return "";
    }
    
    /**
     * Category terms map "series" to "1" and everything else to "0", and no categories also gives
     * "0". For example, terms "" then "series" give "1".
     */
    private String getVodType(Entry entry)
    {
        ArrayList<Category> categoryList = entry.getCategory();
        if (categoryList == null || categoryList.isEmpty())
        {
            return CONTENT_TYPE_VIDEO;
        }
        // 以第一个非空的分类term为准
        for (Category c : categoryList)
        {
            String vodType = c.getTerm();
            if (TextUtils.isEmpty(vodType))
            {
                continue;
            }
            return "series".equals(vodType) ? CONTENT_TYPE_SERIES : CONTENT_TYPE_VIDEO;
        }
        return CONTENT_TYPE_VIDEO;
    }
    
    /**
     * 封装Cast对象
     * 
     */
    private Cast fillCast(Media_group group)
    {
        
        // Always returns a Cast; when the group has no credits, extractRoles returns early and
        // actor and director stay unset.
        Cast mCast = new Cast();
        extractRoles(mCast, group.getMedia_credit());
        return mCast;
    }
    
    /**
     * 获取指定角色对应的名称
     * 
     */
    private String getRole(String key, ArrayList<Media_credit> credit)
    {
        // Returns the text of the first credit whose role equals key, or "" for an empty list or
        // no match; key must be non-null because key.equals is called on it.
        if (credit == null || credit.isEmpty())
        {
            return "";
        }
        for (Media_credit mc : credit)
        {
            if (key.equals(mc.getRole()))
            {
                return mc.getTextval();
            }
        }
        return "";
    }
    
    /**
     * Returns the first attribute named key, so later duplicates are ignored; "" means absent, but
     * a matching attribute with null text returns null. key must be non-null.
     */
    private String getAttrValue(String key, ArrayList<Itv_attribute> list)
    {
        if (list == null || list.isEmpty())
        {
            return "";
        }
        for (Itv_attribute itv_attribute : list)
        {
            if (key.equals(itv_attribute.getName()))
            {
                return itv_attribute.getTextval();
            }
        }
        return "";
    }
    
    /**
     * Only a description of type "plain" is returned; a null description or any other type gives
     * "".
     */
    private String getDescription(Media_description desc)
    {
        if (desc == null)
        {
            return "";
        }
        
        if ("plain".equals(desc.getType()))
        {
            return desc.getTextval();
        }
        return "";
    }
    
    /**
     * 提取角色， Role为actor的标注主演 Role为director的标注导演
     * 
     */
    private void extractRoles(Cast content, ArrayList<Media_credit> media_credits)
    {
        if (media_credits == null)
        {
            return;
        }
        // For example, the credits actor A, director D and actor B give actor "A B " and director
        // "D "; String.valueOf turns a null name into "null".
        StringBuffer actor = new StringBuffer();
        StringBuffer director = new StringBuffer();
        for (Media_credit role : media_credits)
        {
            // A credit with a null role is skipped; each matched name is followed by one space,
            // so the joined names end with a trailing space.
            if ("actor".equals(role.getRole()))
            {
                actor.append(String.valueOf(role.getTextval()) + " ");
            }
            else if ("director".equals(role.getRole()))
            {
                director.append(String.valueOf(role.getTextval()) + " ");
            }
        }
        content.setmStrActor(actor.toString());
        content.setmStrDirector(director.toString());
        
    }
    
    @Override
    public String getRespCode()
    {
        return respCode;
    }
    
    @Override
    public void setRespCode(String respCode)
    {
        this.respCode = respCode;
    }
    
    public ArrayList<Vod> getContentList()
    {
        return contentList;
    }
    
    public void setContentList(ArrayList<Vod> contentList)
    {
        this.contentList = contentList;
    }
    
    public int getTotal()
    {
        return total;
    }
    
    public void setTotal(int total)
    {
        this.total = total;
    }
    
    /**
     * Uses the same itv-type mapping as the related-list parser: 1 to poster, 5 to ad, 2 to still
     * and 7 to background, with later matches overwriting earlier ones.
     */
    protected void extractMedia_contents(Vod content, ArrayList<Media_content> media_contents)
    {
        if (content == null || media_contents == null)
        {
            return;
        }
        if (content.getmPicture() == null)
        {
            content.setmPicture(new Picture());
        }
        for (Media_content mc : media_contents)
        {
            if ("image".equals(mc.getMedium()) && 1 == mc.getItv_type())
            {
                content.getmPicture().setStrPoster(mc.getUrl());
            }
            else if ("image".equals(mc.getMedium()) && 5 == mc.getItv_type())
            {
                content.getmPicture().setStrAd(mc.getUrl());
            }
            else if ("image".equals(mc.getMedium()) && 2 == mc.getItv_type())
            {
                content.getmPicture().setStrStill(mc.getUrl());
            }
            else if ("image".equals(mc.getMedium()) && 7 == mc.getItv_type())
            {
                content.getmPicture().setStrBackground(mc.getUrl());
            }
        }
    }
    
}
