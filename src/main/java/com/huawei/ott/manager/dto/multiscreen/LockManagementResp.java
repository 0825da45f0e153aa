/*
 * Parses a lock management response: parseSelf copies the text of every child element of the given
 * node into a map keyed by element name, then reads retcode as an int and retmsg as a string from
 * that map. pid serves the ResponseEntity contract and is only set and read through its accessors.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对应 LockManagementResp.xml
 */
public class LockManagementResp implements ResponseEntity
{
    // ----------------------------------------------------------------------
    private static final long serialVersionUID = -8901155580108877832L;
    private String pid;
    @Override
    public String getPid()
    {
        return pid;
    }
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    // ----------------------------------------------------------------------
    
    // 参数定义
    private int mIntRetcode;                    // 返回值
    private String mStrRetmsg;                    // 描述信息
    
    public int getmIntRetcode()
    {
        return mIntRetcode;
    }
    
    public String getmStrRetmsg()
    {
        return mStrRetmsg;
    }
    
    public void setmIntRetcode(int i)
    {
        mIntRetcode = i;
    }
    
    public void setmStrRetmsg(String str)
    {
        mStrRetmsg = str;
    }
    
    @Override
    public void parseSelf(Node node)
    {
        // Children with the same name overwrite earlier ones. DOM whitespace text nodes land under
        // the key #text, and nothing reads that key.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // retcode has no default here. If the element is absent, parseInt receives null and throws
        // NumberFormatException, so callers of parseSelf get that exception.
        mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
        mStrRetmsg = paraValueMap.get("retmsg");
    }

}
