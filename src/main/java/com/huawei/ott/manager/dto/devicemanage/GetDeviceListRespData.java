/*
 * Parses a device-list response. The children of a "deviceList" element go to the inherited
 * getDeviceList and the result is stored; the text of every other child is collected by tag name
 * in a local map.
 */
package com.huawei.ott.manager.dto.devicemanage;

import com.huawei.ott.facade.entity.content.Device;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetDeviceListRespData extends BaseRespDataList implements ResponseEntity {

    private static final long serialVersionUID = 2482906975474265947L;
    /**
     * Null when no "deviceList" child appears; with several, each assignment replaces the previous
     * list, so the last one wins.
     */
    private ArrayList<Device> mArrDeviceList;

    public ArrayList<Device> getmArrDeviceList() {
        return mArrDeviceList;
    }

    public void setmArrDeviceList(ArrayList<Device> mArrDeviceList) {
        this.mArrDeviceList = mArrDeviceList;
    }

    @Override
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>(); 
        NodeList childrenNodeList = node.getChildNodes();
        Node childNode;
        
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            childNode = childrenNodeList.item(i);
            if (childNode.getNodeName().equals("deviceList"))
            {
                this.mArrDeviceList = getDeviceList(childNode.getChildNodes());
            }
            else
            {
                paraValueMap.put(childNode.getNodeName(),childNode.getTextContent());
            }
        }
    }

}
