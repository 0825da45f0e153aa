package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.basicbusiness.PlayRespData;
import com.huawei.ott.utils.StringUtil;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the play authorize request: parseSelf keeps the first play URL (urls[0].playurl); the
 * response code is not kept, it is always null.
 */
public class PlayRespDataC5X extends PlayRespData implements ResponseC5XEntity
{
    
    @Override
    public void parseSelf(InputStream xmlStream)
    {
        try
        {
            JSONArray urls = new JSONObject(StringUtil.InputStreamTOString(xmlStream)).optJSONArray("urls");
            if (urls != null && urls.length() > 0)
            {
                setStrUrl(urls.getJSONObject(0).optString("playurl", null));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void setRespCode(String respCode)
    {
        
    }
    
    @Override
    public String getRespCode()
    {
        return null;
    }
    
}
