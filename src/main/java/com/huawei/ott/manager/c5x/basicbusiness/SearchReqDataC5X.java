/*
 * Holds search criteria and renders them as a query-string fragment. The optional text fields are
 * appended only when non-null, and the two paging fields are always appended, with defaults of 1
 * and 10.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 搜索请求报文结构
 * 
 */
public class SearchReqDataC5X implements RequestEntity
{
    
    private static final long serialVersionUID = 6173582538738446116L;
    
    private String search_code;
    
    private String credit;
    
    private String categorys;
    
    private String type; // 搜索类型 0-视频，1-剧集
    
    private int start_index = 1; // 开始条目数
    
    private int max_results = 10; // 返回条目数
    
    public String getSearchCode()
    {
        return search_code;
    }
    
    public void setSearchCode(String search_code)
    {
        this.search_code = search_code;
    }
    
    public String getCredit()
    {
        return credit;
    }
    
    public void setCredit(String credit)
    {
        this.credit = credit;
    }
    
    public String getCategorys()
    {
        return categorys;
    }
    
    public void setCategorys(String categorys)
    {
        this.categorys = categorys;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public int getStartIndext()
    {
        return start_index;
    }
    
    public void setStartIndext(int startIndext)
    {
        start_index = startIndext;
    }
    
    public int getMaxResults()
    {
        return max_results;
    }
    
    public void setMaxResults(int maxResults)
    {
        max_results = maxResults;
    }
    
    @Override
    public String envelopSelf()
    {
        // Every parameter, including the first, is prefixed with "&", so the result always starts
        // with "&". For example, search_code "abc" and type "0" with the others null give
        // "&search_code=abc&type=0&start-index=1&max-results=10".
        StringBuilder message = new StringBuilder();
        if (search_code != null)
        {
            // search_code, categorys and type are inserted exactly as stored. Only credit is
            // URL-encoded as UTF-8, which turns "a b" into "a+b".
            message.append("&" + "search_code=" + (search_code));
        }
        if (credit != null)
        {
            try
            {
                message.append("&" + "credit=" + URLEncoder.encode(credit, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                // If encoding fails, only the credit parameter is left out and the rest of the
                // string is still built.
                e.printStackTrace();
            }
        }
        if (categorys != null)
        {
            message.append("&" + "categorys=" + (categorys));
        }
        if (type != null)
        {
            message.append("&" + "type=" + (type));
        }
        
        // Paging values have no range check, so zero or negative values set through the setters
        // are sent as they are.
        message.append("&" + "start-index=" + (start_index));
        message.append("&" + "max-results=" + (max_results));
        
        return message.toString();
    }
    
}
