/*
 * Holds a password-change reply in the same shape as the other response entities. parseSelf
 * flattens the node's direct children into a map of name to text, then takes retcode and retmsg
 * from it. The pid is handled only by its separate accessors.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * UpdatePasswordResqData
 */
public class UpdatePasswordResqData implements ResponseEntity
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1123850693824870151L;
    
    /**
     * 返回的错误码
     */
    private String mStrRetcode;
    
    /**
     * 返回信息
     */
    private String mStrRetmsg;
    
    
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
    
	public String getmStrRetcode() {
		return mStrRetcode;
	}

	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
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
		NodeList childrenNodeList = node.getChildNodes();
		for (int i = 0; i < childrenNodeList.getLength(); i++)
		{
			Node childNode = childrenNodeList.item(i);
			// getTextContent joins all the text inside the child, so any nested markup is reduced
			// to its text. If an element name repeats, only the last value is kept.
			paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
		}
		
		// Each lookup returns null when its element is absent, so callers must handle a null code
		// or a null message.
		this.mStrRetcode = paraValueMap.get("retcode");
		this.mStrRetmsg = paraValueMap.get("retmsg");
		
	}
}
