/*
 * Parses a playbill feed from a stream into a list of PlayBill objects, one per feed entry.
 * parseSelf builds the Feed and its Page, then passes the entries to parseEntryList. For each
 * entry's media group, that method reads the title, takes a play URL from the media contents, and
 * reads the start, end, runtime and tvod values from the attributes. When both start and runtime
 * are present, it computes an end time from them. Results accumulate in playBillList, which
 * parseSelf never clears, so parsing twice on the same object appends a second set.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.PlayBill;
import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.PlayBillListRespData;
import com.huawei.ott.utils.DateUtil;

import java.io.InputStream;
import java.util.ArrayList;

public class PlayBillListRespDataC5X extends PlayBillListRespData implements ResponseC5XEntity
{
    
    private static final long serialVersionUID = -4178453703571571619L;
    
    private static final String TAG = ChannelListRespDataC5X.class.getName();
    
    private String channelId;
    
    /**
     * Paging data built from the last parsed feed; null until parseSelf receives a non-null
     * stream.
     */
    private Page page;
    
    private String respCode;
    
    /**
     * Feed from the last parse, exposed through getFeed only; it has no setter.
     */
    private Feed feed;
    
    /**
     * Starts empty and is only appended to by parseEntryList; after setPlayBillList, later parses
     * append to the supplied list instead.
     */
    private ArrayList<PlayBill> playBillList = new ArrayList<PlayBill>();
    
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
    
    public Feed getFeed()
    {
        return feed;
    }
    
    public String getChannelId()
    {
        return channelId;
    }
    
    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }
    
    public Page getPage()
    {
        return page;
    }
    
    public void setPage(Page page)
    {
        this.page = page;
    }
    
    public ArrayList<PlayBill> getPlayBillList()
    {
        return playBillList;
    }
    
    public void setPlayBillList(ArrayList<PlayBill> playBillList)
    {
        this.playBillList = playBillList;
    }
    
    @Override
    public void parseSelf(InputStream xmlStream)
    {
        // A null stream leaves feed, page and the list exactly as they were.
        if (xmlStream == null)
        {
            return;
        }
        
        feed = new Feed();
        feed.parseSelf(xmlStream);
        // page is built before the entry check, so a feed with no entries still yields paging
        // data.
        page = new Page(feed);
        ArrayList<Entry> entryList = feed.getEntry();
        if (null == entryList || entryList.isEmpty())
        {
            Log.i(TAG, "PlayBillListRespDataC5X Entry list is empty");
            return;
        }
        
        // An exception on any entry ends the loop, but entries already added stay in playBillList,
        // so the list can be partial.
        try
        {
            parseEntryList(entryList);
        }
        catch (Exception e)
        {
            Log.i(TAG, "PlayBillListRespDataC5X parseSelf error", e);
        }
        
    }
    
    /**
     * 解析Entry结果
     * 
     */
    private void parseEntryList(ArrayList<Entry> entryList)
    {
        // Each entry adds exactly one PlayBill, so the list grows by the entry count; an entry
        // without a media group adds a PlayBill with no fields set.
        for (Entry entry : entryList)
        {
            PlayBill playBill = new PlayBill();
            Media_group media_group = entry.getMedia_group();
            if (media_group != null)
            {
                ArrayList<Media_content> media_contents = media_group.getMedia_content();
                ArrayList<Itv_attribute> itv_attributes = media_group.getItv_attribute();
                // A group lacking a title leaves the name unset.
                if (media_group.getMedia_title() != null)
                {
                    playBill.setStrName(media_group.getMedia_title().getTextval());
                }
                
                if (media_contents != null)
                {
                    extractMedia_contents(playBill, media_contents);
                }
                else
                {
                    Log.i(TAG, "Media_content is empty");
                }
                
                if (itv_attributes != null)
                {
                    extractItv_attributes(playBill, itv_attributes);
                }
                else
                {
                    Log.i(TAG, "Itv_attributes is empty");
                }
                
                // Start and runtime are read back from playBill after extractItv_attributes has
                // filled them, so this step must follow it; a non-null computed end overrides any
                // "end" attribute, and a null result keeps it.
                String start = playBill.getStrStartTime();
                String runtime = playBill.getStrRunTime();
                if ((start != null) && (runtime != null))
                {
                    String end = DateUtil.getStringToday(start, runtime);
                    if (end != null)
                    {
                        playBill.setStrEndTime(end);
                    }
                    
                }
                
            }
            
            playBillList.add(playBill);
            
        }
    }
    
    /**
     * 提取Media_content对象
     * 
     */
    private void extractMedia_contents(PlayBill playBill, ArrayList<Media_content> media_contents)
    {
        // Every qualifying content overwrites the URL, so the last video or audio content with a
        // non-null URL wins; a null URL keeps the earlier one.
        for (Media_content mc : media_contents)
        {
            String medium = mc.getMedium();
            
            if (TextUtils.isEmpty(medium))
            {
                continue;
            }
            
            // Only these exact medium strings count; for example "image" or "Video" is skipped.
            if (!"video".equals(medium) && !"audio".equals(medium) && !"video|audio".equals(medium))
            {
                continue;
            }
            
            String playUrl = mc.getUrl();
            if (playUrl != null)
            {
                playBill.setStrPlayUrl(playUrl);
            }
            
        }
    }
    
    /**
     * 提取Itv_attributes对象
     * 
     */
    private void extractItv_attributes(PlayBill playBill, ArrayList<Itv_attribute> itv_attributes)
    {
        // Attributes are applied in order, so a repeated name keeps its last value, and names
        // other than start, end, runtime and tvod are ignored.
        for (Itv_attribute itv_attribute : itv_attributes)
        {
            String name = itv_attribute.getName();
            String value = itv_attribute.getTextval();
            
            if (TextUtils.isEmpty(name))
            {
                continue;
            }
            
            // A missing value becomes the empty string; a "tvod" value that is not a number is
            // skipped.
            if (TextUtils.isEmpty(value))
            {
                value = "";
            }
            
            if (name.equals("start"))
            {
                playBill.setStrStartTime(value);
                
            }
            else if (name.equals("end"))
            {
                playBill.setStrEndTime(value);
            }
            else if (name.equals("runtime"))
            {
                playBill.setStrRunTime(value);
            }
            else if (name.equals("tvod"))
            {
                try
                {
                    // An absent value was turned into "", which Integer.valueOf rejects, so an
                    // empty tvod is also logged and skipped.
                    playBill.setIntIsTvod(Integer.valueOf(value));
                }
                catch (NumberFormatException e)
                {
                    Log.i(TAG, "tvod value is not a number: " + value);
                }
            }
            
        }
    }
    
}
