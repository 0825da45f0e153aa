/*
 * Declares the parsing contract that turns XML text into category, program, program-list and
 * bookmark objects. Methods that take a String parse a whole document, while those that take an
 * Element parse a single node. The two void methods write into an object the caller passes in
 * instead of returning one.
 */
package com.huawei.mediawork.core.openapi;

import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.data.CategoryInfo;
import com.huawei.mediawork.data.ProgramInfo;
import com.huawei.mediawork.data.ProgramListInfo;

import java.util.List;

import org.w3c.dom.Element;

public interface CopyOfOpenApiXmlParser {

	public abstract List<CategoryInfo> parseCategoryInfos(String xml);

	public abstract CategoryInfo parseCategoryInfo(String xml);

	public abstract CategoryInfo parseCategoryInfoElement(Element categoty);

	public abstract ProgramListInfo parseProgramListInfo(String xml);

	public abstract ProgramInfo parseProgramInfo(String xml);

	public abstract List<OpenapiBookmark> parseBookmark(String xml);
	
	/**
	 * Fills the given categoryInfo in place from element; nothing is returned.
	 */
	public abstract void getCategoryInfoMediagroup(Element element,
			CategoryInfo categoryInfo);
	
	/**
	 * Takes its arguments in the reverse order from getCategoryInfoMediagroup: the target object
	 * first, the element second.
	 */
	public abstract void getProgramInfoMediagroup(ProgramInfo program,
			Element mediagroup);
	
	public abstract ProgramInfo parseProgramInfoElement(Element program);
	public abstract CategoryInfo parseTopSubCategory (String xml);
}
