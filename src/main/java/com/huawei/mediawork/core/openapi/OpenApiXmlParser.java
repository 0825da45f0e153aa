package com.huawei.mediawork.core.openapi;

import com.huawei.mediawork.core.openapi.entity.CategoryInfoVO;
import com.huawei.mediawork.core.openapi.entity.ListInfoVO;
import com.huawei.mediawork.core.openapi.entity.OpenapiBookmark;
import com.huawei.mediawork.core.openapi.entity.ProgramInfoVO;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Converts EPG XML responses and DOM elements into VO objects. The element-level methods let list
 * parsing reuse the single-entry logic.
 */
public interface OpenApiXmlParser {
    
    /**
     * 解析节目详细信息
     * 
     * @param xml xml字符串
     * 
     * @return 节目信息
     */
    public ProgramInfoVO parseProgramInfo(String xml);
    
    
    
    /**
     * 解析分类信息
     * 
     * @param xml xml字符串
     * 
     * @return 分类信息
     */
    public CategoryInfoVO parseCategoryInfo(String xml);
    
    /**
     * 获取子分类和所属的父分类信息
     * @param xml xml字符串
     * @return 分类信息
     */
    public CategoryInfoVO parseTopSubCategory(String xml);


    /**
     * 解析节目列表信息列表(通用)
     * 
     * @param xml xml字符串
     * 
     * @return 节目列表
     */
    public ListInfoVO<ProgramInfoVO> parseProgramListInfo(final String xml);


    /**
     * 解析多个分类信息
     * 
     * @param xml xml字符串
     * 
     * @return 分类信息列表
     */
    public List<CategoryInfoVO> parseCategoryInfos(String xml);
    
    
    /**
     * 解析收藏
     * 
     * @param xml xml字符串
     * 
     * @return 收藏列表
     */
    public List<OpenapiBookmark> parseBookmark(final String xml);


    /**
     * 获取节目详细信息
     * 
     * @param parentElement 父元素
     * 
     * @return 节目详细信息
     */
    public ProgramInfoVO parseProgramInfoElement(Element parentElement);
    

    /**
     * 获取subcategory信息
     * 
     * @param parentElement 'entry'根元素
     * 
     * @return subcategory信息
     */
    public CategoryInfoVO parseCategoryInfoElement(Element parentElement);

    /**
     * Fills media-group data from the entry element into the given program in place, rather than
     * returning a new object.
     */
    public void getProgramInfoMediagroup(ProgramInfoVO program, Element entryElement);

    /**
     * Parameter order here is the reverse of getProgramInfoMediagroup: element first, then target.
     */
    public void getCategoryInfoMediagroup(Element entryElement, CategoryInfoVO category);
}
