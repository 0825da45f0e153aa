/*
 * Parses the result of a play list content query. parseSelf walks the node's children once. The
 * contents element goes to the inherited getContentList to build mArrContents. Every other child's
 * text goes into a map, from which countTotal, retmsg and retcode are read. Parsing never sets
 * playListID or isComeFromPlayList; they keep whatever callers give them, and isComeFromPlayList
 * starts as false.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对应 PlayListContentQueryResp.xml 消息类
 */
public class PlayListContentQueryResp extends BaseRespDataList implements ResponseEntity
{
    private static final long serialVersionUID = -8112371352060533795L;
    // ----------------------------------------------------------------------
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
    private int mIntRetcode; // 返回值
    private String mStrRetmsg; // 描述信息
    /**
     * Stays null until a contents element is parsed or the setter is called, so a response without
     * contents leaves it null rather than empty.
     */
    private ArrayList<MediaInterface> mArrContents; // 内容列表
    /**
     * Read from countTotal separately from the list, so nothing in this class ties it to the size
     * of mArrContents.
     */
    private int mIntCountTotal; // 总条数
    private String playListID;
    private boolean isComeFromPlayList = false;

    public int getmIntRetcode()
    {
        return mIntRetcode;
    }

    public String getmStrRetmsg()
    {
        return mStrRetmsg;
    }

    // 取资源总条数
    public int getmIntCountTotal()
    {
        return mIntCountTotal;
    }

    // 取内容列表
    public ArrayList<MediaInterface> getmArrContents()
    {
        return mArrContents;
    }

    public void setmIntRetcode(int mIntRetcode)
    {
        this.mIntRetcode = mIntRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg)
    {
        this.mStrRetmsg = mStrRetmsg;
    }

    public void setmIntCountTotal(int mIntCountTotal)
    {
        this.mIntCountTotal = mIntCountTotal;
    }

    public void setmArrContents(ArrayList<MediaInterface> mArrContents)
    {
        this.mArrContents = mArrContents;
    }

    /** 记录播放列表id */
    public String getPlayListID()
    {
        return playListID;
    }

    /** 设置 播放列表id */
    public void setPlayListID(String playListID)
    {
        this.playListID = playListID;
    }

    /** 是否是我的播放列表的获取收藏内容 */
    public boolean isComeFromPlayList()
    {
        return isComeFromPlayList;
    }

    /** 设置isComeFromPlayList */
    public void setComeFromPlayList(boolean isComeFromPlayList)
    {
        this.isComeFromPlayList = isComeFromPlayList;
    }

    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // Only a child named exactly contents is parsed as a list, and its text is not added
            // to the map. Whitespace text nodes are named #text and fall to the map branch.
            if (childNode.getNodeName().equals("contents"))
            {
                mArrContents = getContentList(childNode.getChildNodes());
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        // An absent countTotal or retcode defaults to 0, so a missing retcode reads the same as a
        // reported 0. A non-numeric value makes parseInt throw NumberFormatException.
        mIntCountTotal = paraValueMap.get("countTotal") == null ? 0 : Integer.parseInt(paraValueMap.get("countTotal"));
        mStrRetmsg = paraValueMap.get("retmsg");
        mIntRetcode = paraValueMap.get("retcode") == null ? 0 : Integer.parseInt(paraValueMap.get("retcode"));
    }

}
