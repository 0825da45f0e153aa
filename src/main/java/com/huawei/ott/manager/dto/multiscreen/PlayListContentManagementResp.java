/*
 * Parses the response to a play list content change. It gathers the child elements of the node
 * into a name-to-text map, then takes retcode and retmsg from it. Success is signalled only by
 * RETCODE_SUCCESS.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对应 PlayListContentManagementResp.xml
 */
public class PlayListContentManagementResp implements ResponseEntity
{
    // ----------------------------------------------------------------------
    private static final long serialVersionUID = -2795629111141770582L;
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
    private int mIntRetcode = 1; // 返回值,默认值为1,代表失败
    private String mStrRetmsg; // 描述信息
    
    /**
     * Callers compare getmIntRetcode() against this. Because the field starts at 1, a response
     * that was never parsed never equals it.
     */
    public static final int RETCODE_SUCCESS = 0; // 常量定义:成功
    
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
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Unlike LockManagementResp, an absent retcode yields 1 instead of an exception. A present
        // but non-numeric value still makes parseInt throw NumberFormatException.
        mIntRetcode = paraValueMap.get("retcode") == null ? 1 : Integer.parseInt(paraValueMap.get("retcode")); // 默认为1,失败
        mStrRetmsg = paraValueMap.get("retmsg");
    }

}
