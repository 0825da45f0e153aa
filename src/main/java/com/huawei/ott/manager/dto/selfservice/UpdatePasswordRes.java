/*
 * Holds the reply to a password change. parseSelf maps the response node's direct children by
 * element name to their text, then copies retcode and retmsg into the code and message fields read
 * through the getters. The pid is set and read only through the ResponseEntity accessors.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdatePasswordRes implements ResponseEntity
{

    /**serialVersionUID
     */
    private static final long serialVersionUID = 2109193856358732378L;

    /**
     * 错误码
     */
    private String mStrRetcode;
    
    /**
     * 描述信息
     */
    private String mStrMsg;
    /**
	 * pid
	 */
	private String pid;
    
    /**
     * 解析Xml数据包xml为实体对象
     * @param node node to parse
     */
    @Override
    public void parseSelf(Node node)
    {
        // 转换成MAP
		HashMap<String, String>  paraValueMap = new HashMap<String, String>();
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			// When a name repeats, the later child replaces the earlier one. Text and whitespace
			// children are stored under #text and are not used.
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
        
		this.mStrRetcode = paraValueMap.get("retcode");
		// The message comes from the retmsg element; if that element is missing, the field is left
		// null.
		this.mStrMsg = paraValueMap.get("retmsg");
    }
    
    public String getmStrRetcode()
    {
        return mStrRetcode;
    }
    
    public void setmStrRetcode(String mStrRetcode)
    {
        this.mStrRetcode = mStrRetcode;
    }
    
    public String getmStrMsg()
    {
        return mStrMsg;
    }
    
    public void setmStrMsg(String mStrMsg)
    {
        this.mStrMsg = mStrMsg;
    }

	@Override
	public String getPid() 
	{
		return this.pid;
	}

	@Override
	public void setPid(String pid) 
	{
		this.pid = pid;
		
	}
}
