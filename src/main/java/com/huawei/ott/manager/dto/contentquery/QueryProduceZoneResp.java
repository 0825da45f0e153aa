/*
 * Reads a flat reply by gathering its element children as name-to-text pairs, then keeps only the
 * result element's text in mResult.
 */
package com.huawei.ott.manager.dto.contentquery;

import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryProduceZoneResp implements ResponseEntity
{
    private static final long serialVersionUID = -3902238093270595312L;
    
    private String mResult;
    
    private String pid;
    
    public String getmResult()
	{
		return mResult;
	}

	public void setmResult(String mResult)
	{
		this.mResult = mResult;
	}

	public String getPid()
	{
		return pid;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}

	public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        
        LogUtil.log(LogUtil.DEBUG,"***********节点的大小************："+childrenNodeList.getLength());
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
                Node childNode = childrenNodeList.item(i);
                // Only element nodes are kept, so whitespace text and comments between elements
                // never enter the map. A repeated element name keeps its last text.
                if (childNode.getNodeType() == Node.ELEMENT_NODE)
                {
                LogUtil.log(LogUtil.DEBUG,childNode.getNodeName() + "***********节点的名称************："+childNode.getTextContent());
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
                }
        }
        
        // mResult becomes null when no result element is present. Parsing never sets pid.
        mResult = paraValueMap.get("result");
    }
}
