/*
 * Parses the response to a play list management request into retcode and retmsg, using the same
 * name-to-text map of child elements as the other responses in this package. It also carries an
 * action value that parsing never sets; only its setter changes it.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对应 PlayListManagementResp.xml
 */
public class PlayListManagementResp implements ResponseEntity
{
    // ----------------------------------------------------------------------
    private static final long serialVersionUID = 172756682876971545L;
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
    private int mIntRetcode = -10020; // 返回值
    private String mStrRetmsg; // 描述信息

    /**
     * Returns -10020 until parseSelf or the setter runs. After parsing a response with no retcode
     * element, it returns 1.
     */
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
        // A present but non-numeric retcode makes parseInt throw NumberFormatException.
        mIntRetcode = paraValueMap.get("retcode") == null ? 1 : Integer.parseInt(paraValueMap.get("retcode")); // 默认为1,失败
        mStrRetmsg = paraValueMap.get("retmsg");
    }

    /**
     * Plain int holder that defaults to 0. Nothing in this class reads or writes it apart from its
     * accessors.
     */
    private int action; // 操作类型

    public int getAction()
    {
        return action;
    }

    public void setAction(int action)
    {
        this.action = action;
    }

}
