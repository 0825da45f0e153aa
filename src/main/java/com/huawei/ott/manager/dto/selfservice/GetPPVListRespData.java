/*
 * Reads a response node and keeps the list that the inherited getPPVList builds from the children
 * of its ppvlist element; getmArrPPVList then returns that list.
 */
package com.huawei.ott.manager.dto.selfservice;

import com.huawei.ott.facade.entity.content.PPV;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetPPVListRespData extends BaseRespDataList implements ResponseEntity
{

    private static final long serialVersionUID = 1L;

    /**
     * ppvlist
     */
    private ArrayList<PPV> mArrPPVList;
    
    public ArrayList<PPV> getmArrPPVList()
    {
        return mArrPPVList;
    }

    public void setmArrPPVList(ArrayList<PPV> mArrPPVList)
    {
        this.mArrPPVList = mArrPPVList;
    }

    @Override
    public void parseSelf(Node node)
    {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for(int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);
            // Only a direct child named ppvlist is handed over, as its child node list; if there
            // is none, mArrPPVList keeps its previous value, and a second ppvlist replaces the
            // first.
            if(childNode.getNodeName().equals("ppvlist"))
            {
                //ppvlist node
                this.mArrPPVList = getPPVList(childNode.getChildNodes());
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }        
    }

}
