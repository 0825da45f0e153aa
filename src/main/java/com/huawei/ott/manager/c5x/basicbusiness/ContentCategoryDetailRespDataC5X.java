/*
 * Parses a single Atom entry that describes a content category into a Category with an id, name,
 * introduction and Picture. parseSelf first reads the stream into an Entry. When the entry has a
 * media group, it sets the poster from the first JPEG image and fills the text fields. It then
 * lets extractMedia_contents fill the image slots by itv type, which can replace that poster.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.util.Log;

import com.huawei.ott.facade.entity.atom.Entry;
import com.huawei.ott.facade.entity.content.Category;
import com.huawei.ott.facade.entity.content.Picture;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;
import com.huawei.epg.http.domain.ResponseC5XEntity;
import com.huawei.ott.manager.dto.contentquery.ContentDetailRespData;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 获取内容分类详情处理实体类
 */
public class ContentCategoryDetailRespDataC5X extends ContentDetailRespData
		implements ResponseC5XEntity {

	private static final long serialVersionUID = 7544658811235441073L;

	private static final String TAG = ContentCategoryDetailRespDataC5X.class
			.getName();

	
	private String respCode;

	
	private Entry entry;

	
	private Picture picture;

	/**
	 * Stays null when the stream is null or the entry has no media group, so getmCategory can
	 * return null.
	 */
	private Category mCategory;

	
	@Override
	public String getRespCode() {
		return respCode;
	}

	
	@Override
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	
	public Category getmCategory() {
		return mCategory;
	}

	public void setmCategory(Category mCategory) {
		this.mCategory = mCategory;
	}

	
	@Override
	public void parseSelf(InputStream xmlStream) {
		Log.i(TAG, "ContentCategoryDetailRespDataC5X parseSelf()...");

		if (null != xmlStream) {
			entry = new Entry();
			entry.parseSelf(xmlStream);

			Media_group group = entry.getMedia_group();

			if (null != group) {
				mCategory = new Category();
				picture = new Picture();
				// 解析图片的：url
				picture.setStrPoster(getImageURL(group));

				
				// The picture is attached before extraction so that extractMedia_contents finds it
				// and writes into this same object instead of creating a new one.
				mCategory.setPicture(picture);
				// 解析group
				parseGroup(group);

				extractMedia_contents(mCategory, group.getMedia_content());

			}
		}

	}

	
	private void parseGroup(Media_group group) {
		
		// If cid, description or title is absent, the matching field is left unset.
		if (null != group.getItv_cid()) {
			mCategory.setStrId(group.getItv_cid().getTextval());
		}
		// 解析description：简介
		if (null != group.getMedia_description()) {
			mCategory.setStrIntroduce(group.getMedia_description().getTextval());
		}

		// 解析title：名称
		if (null != group.getMedia_title()) {
			mCategory.setStrName(group.getMedia_title().getTextval());
		}

	}

	
	/**
	 * Does nothing when either argument is null. Image contents are sorted by itv type: 1 is the
	 * poster, 5 the ad, 2 the still and 7 the background, and later matches overwrite earlier
	 * ones. Full-length video contents and any other medium leave the picture unchanged.
	 */
	protected void extractMedia_contents(Category content,
			ArrayList<Media_content> media_contents) {
		if (null != content && null != media_contents) {
			if (null == content.getPicture()) {
				content.setPicture(new Picture());
			}

			for (Media_content mc : media_contents) {

				// 全集视频不处理
				if ("video".equals(mc.getMedium())
						&& "full".equals(mc.getExpression())) {

				}
				// 抽取jpeg地址：展示在首页
				else if ("image".equals(mc.getMedium())
						&& 1 == mc.getItv_type()) {
					content.getPicture().setStrPoster(mc.getUrl());
				}
				// 抽取广告图地址
				else if ("image".equals(mc.getMedium())
						&& 5 == mc.getItv_type()) {
					content.getPicture().setStrAd(mc.getUrl());
				}
				// 抽取剧照地址
				else if ("image".equals(mc.getMedium())
						&& 2 == mc.getItv_type()) {
					content.getPicture().setStrStill(mc.getUrl());
				}
				// 抽取背景图地址
				else if ("image".equals(mc.getMedium())
						&& 7 == mc.getItv_type()) {
					content.getPicture().setStrBackground(mc.getUrl());
				}
			}
		}
	}

	
	/**
	 * Needs all three conditions: MIME type image/jpeg, medium image and a non-null url. The first
	 * such content wins, and "" is returned when none match.
	 */
	private String getImageURL(Media_group group) {
		ArrayList<Media_content> contents = group.getMedia_content();
		if (null != contents && !contents.isEmpty()) {
			for (Media_content mc : contents) {
				// 媒体类型：图片； 图片格式：jpeg
				if ("image/jpeg".equals(mc.getType())
						&& "image".equals(mc.getMedium())
						&& null != mc.getUrl()) {
					return mc.getUrl();
				}
			}
		}

		return "";
	}
}
