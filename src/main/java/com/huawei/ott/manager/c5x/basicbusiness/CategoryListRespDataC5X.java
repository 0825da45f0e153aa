/*
 * Turns a category feed into Category objects plus paging data. parseSelf lets Feed read the
 * stream, wraps it in a Page, then converts each entry's media group through toCategory into
 * categoryList. The list is created with the object, so a second parseSelf call appends to it,
 * while page is replaced. getCategoryList and getPage return the held objects themselves.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.util.Log;

import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.atom.Feed;
import com.huawei.ott.facade.entity.atom.Page;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Answer of /EPG/interEpg/category/{id}/categories: one Atom entry per sub-category, and the page
 * links (the next page is fetched while getPage().getNextPageURL() is set).
 */
public class CategoryListRespDataC5X implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;

    private static final String TAG = CategoryListRespDataC5X.class.getName();

    private String pid;

    private String respCode;

    private Page page;

    private ArrayList<Category> categoryList = new ArrayList<Category>();

    @Override
    public void parseSelf(InputStream xmlStream) {
        Feed feed = new Feed();
        feed.parseSelf(xmlStream);
        // Built before the entry check, so after parseSelf page is set even when the feed has no
        // entries; before parseSelf it is null.
        page = new Page(feed);
        ArrayList<Entry> entryList = feed.getEntry();
        if (null == entryList) {
            return;
        }
        try {
            for (Entry entry : entryList) {
                Media_group group = entry.getMedia_group();
                // entries without a media group carry no category
                if (null != group) {
                    categoryList.add(toCategory(group));
                }
            }
        } catch (Exception e) {
            // categories parsed before a broken entry stay in the list
            Log.i(TAG, "CategoryListRespDataC5X parseSelf error", e);
        }
    }

    private Category toCategory(Media_group group) {
        Category category = new Category();
        // cid and title are read without a null check: a group missing either throws here, and
        // parseSelf's catch ends the loop, so no later entry is converted.
        category.setStrId(group.getItv_cid().getTextval());
        category.setStrName(group.getMedia_title().getTextval());
        if (null != group.getMedia_description()) {
            category.setStrIntroduce(group.getMedia_description().getTextval());
        }
        // Every category gets a Picture, even one without images, so its picture is never left
        // unset here.
        Picture picture = new Picture();
        category.setPicture(picture);
        ArrayList<Media_content> contents = group.getMedia_content();
        if (null != contents) {
            for (Media_content mc : contents) {
                // Only image contents count; video and other media are skipped before the type
                // switch.
                if (!"image".equals(mc.getMedium())) {
                    continue;
                }
                // image types as in ContentCategoryDetailRespDataC5X
                switch (mc.getItv_type()) {
                    case 1:
                        picture.setStrPoster(mc.getUrl());
                        break;
                    case 2:
                        picture.setStrStill(mc.getUrl());
                        break;
                    case 5:
                        picture.setStrAd(mc.getUrl());
                        break;
                    case 7:
                        picture.setStrBackground(mc.getUrl());
                        break;
                    default:
                        break;
                }
            }
        }
        return category;
    }

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public Page getPage() {
        return page;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
