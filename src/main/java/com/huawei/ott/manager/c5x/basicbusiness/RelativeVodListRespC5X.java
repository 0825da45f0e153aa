/*
 * Turns a feed of related video entries into Vod objects, one per entry, each carrying an id, a
 * name, a price and picture URLs. parseSelf parses the stream into a Feed and a Page, then reads
 * each entry's media group. extractMedia_contents sorts image contents into the poster, ad, still
 * and background slots by their itv type. Results append to vodList, which is not cleared between
 * parses.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.RelativeVodListResp;

import java.io.InputStream;
import java.util.ArrayList;

public class RelativeVodListRespC5X extends RelativeVodListResp implements ResponseC5XEntity
{
    private static final long serialVersionUID = -4560291959339087956L;
    
    private Page page;
    
    private Feed feed;
    
    private String respCode;
    
    /**
     * Starts empty and only grows through parseSelf; setVodList replaces it, after which later
     * parses append to the supplied list.
     */
    private ArrayList<Vod> vodList = new ArrayList<Vod>();
    
    @Override
    public void parseSelf(InputStream xmlStream)
    {
        // A null stream leaves page, feed and vodList unchanged.
        if (xmlStream == null)
        {
            return;
        }
        
        feed = new Feed();
        feed.parseSelf(xmlStream);
        
        page = new Page(feed);
        
        if (feed == null)
        {
            return;
        }
        
        ArrayList<Entry> entryL = feed.getEntry();
        // A feed with no entry list still leaves page set but adds nothing.
        if (null == entryL)
        {
            return;
        }
        
        for (Entry entry : entryL)
        {
            
            Vod content = new Vod();
            
            Media_group group = entry.getMedia_group();
            if (null != group)
            {
                if (group.getItv_cid() != null)
                {
                    content.setmStrId(group.getItv_cid().getTextval());
                }
                
                // A fresh Picture is attached before image extraction, so every Vod with a media
                // group has a non-null picture even when no image matches.
                Picture picture = new Picture();
                content.setmPicture(picture);
                
                ArrayList<Media_content> mClist = group.getMedia_content();
                extractMedia_contents(content, mClist);
                
                // Media price is set only when the group carries one.
                if (group.getMedia_price() != null)
                {
                    content.setmStrPrice(String.valueOf(group.getMedia_price().getPrice()));
                }
            }
            
            // The name comes from the entry title, not the media group, so it is set for entries
            // without a group as well.
            content.setmStrName(entry.getTitle().getTextval());
            
            vodList.add(content);
        }
        
    }
    
    /**
     * Maps image contents by itv type: 1 to poster, 5 to ad, 2 to still and 7 to background.
     * Non-image media and other types are ignored, a later match of the same type overwrites an
     * earlier one, and a null argument returns with nothing changed.
     */
    protected void extractMedia_contents(Vod content, ArrayList<Media_content> media_contents)
    {
        if (content == null || media_contents == null)
        {
            return;
        }
        // A Picture is created only when none is attached, so URLs already set on an existing one
        // are kept unless overwritten below.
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
    
    public ArrayList<Vod> getVodList()
    {
        return vodList;
    }
    
    public void setVodList(ArrayList<Vod> vodList)
    {
        this.vodList = vodList;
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
    
}
