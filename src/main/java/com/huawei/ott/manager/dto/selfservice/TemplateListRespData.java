/*
 * Holds the reply to a template-list request. parseSelf reads the direct children of a response
 * node into a map of element name to text. It then copies the retcode, desclist and namelist
 * entries into fields that callers read through the getters. The pid is kept separately through
 * the ResponseEntity accessors, and parsing does not change it.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * TemplateListRespData
 */
public class TemplateListRespData implements ResponseEntity
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8532549465058706287L;
    
    /**
     * 错误码
     */
    private String mStrRetcode;
    
    /**
     * 模板描述列表
     */
    private String mStrDesclist;
    
    /**
     * 模板名称列表
     */
    private String mStrNamelist;
    
    /**
     * pid
     */
    private String pid;
    
    /**
     * get pid info
     * @return pid
     */
    @Override
    public String getPid()
    {
        return pid;
    }
    

    /**
     * set pid info
     * @param pid
     */
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    
    
    public String getmStrRetcode()
    {
        return mStrRetcode;
    }
    public String getmStrDesclist()
    {
        return mStrDesclist;
    }
    public String getmStrNamelist()
    {
        return mStrNamelist;
    }
    public void setmStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }
    public void setmStrDesclist(String mStrDesclist)
    {
        this.mStrDesclist = mStrDesclist;
    }
    public void setmStrNamelist(String mStrNamelist)
    {
        this.mStrNamelist = mStrNamelist;
    }

    /**
     * 解析Xml数据包xml为实体对象
     * @param node node to parse
     */
	@Override
	public void parseSelf(Node node) 
	{
		// 转换成MAP
		HashMap<String, String>  paraValueMap = new HashMap<String, String>();
		// Only direct children are visited. getTextContent flattens each child's whole subtree
		// into one string. Whitespace text nodes are stored under the DOM name #text, which none
		// of the lookups below use.
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			// When an element name repeats, the later entry overwrites the earlier one, so the
			// last occurrence wins.
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}

		// If an element is absent, its field is set to null rather than to an empty string.
		this.mStrRetcode = paraValueMap.get("retcode");
		this.mStrDesclist = paraValueMap.get("desclist");
		this.mStrNamelist = paraValueMap.get("namelist");
		
	}
}
