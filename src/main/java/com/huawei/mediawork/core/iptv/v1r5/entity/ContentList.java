/*
 * Pairs a page of Content items with a total count that is stored apart from the list, so the two
 * need not match.
 */
package com.huawei.mediawork.core.iptv.v1r5.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 内容列表及总数
 */
public class ContentList
{
    /**
     * Stays 0 until setCounttotal is called.
     */
    private int counttotal; //内容总数
    private ArrayList<Content> contentList; //内容列表

    public int getCounttotal()
    {
        return counttotal;
    }
    public void setCounttotal(int counttotal)
    {
        this.counttotal = counttotal;
    }
    /**
     * Returns the stored list itself, which is null until setContentList is called.
     */
    public List<Content> getContentList()
    {
        return contentList;
    }
    public void setContentList(ArrayList<Content> contentList)
    {
        this.contentList = contentList;
    }
}
