package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.c5x.base.ResponseC5XEntity;
import com.huawei.ott.manager.dto.basicbusiness.PlayRespData;

import java.io.InputStream;

/**
 * Every method is empty: parsing reads nothing from the stream and the response code is always
 * null.
 */
public class PlayRespDataC5X extends PlayRespData implements ResponseC5XEntity
{
    
    @Override
    public void parseSelf(InputStream xmlStream)
    {
        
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
