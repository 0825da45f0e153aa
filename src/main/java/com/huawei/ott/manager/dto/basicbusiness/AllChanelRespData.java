/*
 * Response entity for the all-channel query, filled from a DOM node by parseSelf. Child elements
 * named channellist become the channel list through the inherited getChannelList. The text of
 * every other child is collected by element name, so that counttotal can then be read as the total
 * count.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.Channel;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AllChanelRespData extends BaseRespDataList implements ResponseEntity
{

    private static final long serialVersionUID = 3913452755541658093L;

    private int mIntCountTotal;
    
    private String pid;

    @Override
	public String getPid() {
		return pid;
	}

	@Override
	public void setPid(String pid) {
		this.pid = pid;
	}


    private ArrayList<Channel> mArrayChanleList;

    /**
     * Get mIntCountTotal
     * 
     * @return the mIntCountTotal
     */
    public int getIntCountTotal()
    {
        return mIntCountTotal;
    }

    /**
     * Set mIntCountTotal
     * 
     * @param mIntCountTotal the mIntCountTotal to set
     */
    public void setIntCountTotal(int mIntCountTotal)
    {
        this.mIntCountTotal = mIntCountTotal;
    }
    
    public ArrayList<Channel> getArrayChanleList()
    {
        return mArrayChanleList;
    }

    public void setArrayChanleList(ArrayList<Channel> mArrayChanleList)
    {
        this.mArrayChanleList = mArrayChanleList;
    }

    @Override
    public void parseSelf(Node node)
    {
        // Holds the text of every non-channellist child keyed by node name; when a name repeats,
        // the last value wins.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();

        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            if ("channellist".equals(childNode.getNodeName()))
            {
                // A second channellist element would replace the list built from the first one.
                mArrayChanleList = getChannelList(childNode.getChildNodes());
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }

        // If counttotal is missing or is not a whole number, Integer.valueOf throws
        // NumberFormatException after the channel list has already been stored; a value of "120"
        // sets the total to 120.
        setIntCountTotal(Integer.valueOf(paraValueMap.get("counttotal")));

    }
}
