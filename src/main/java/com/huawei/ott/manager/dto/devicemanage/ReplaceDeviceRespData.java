/*
 * Reads a device-replacement response. parseSelf stores the text of every direct child by tag
 * name, then picks out "retcode" and "retmsg"; pid is carried separately through its accessors.
 */
package com.huawei.ott.manager.dto.devicemanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReplaceDeviceRespData implements ResponseEntity {

    private static final long serialVersionUID = 1054692132150561329L;
    private String mStrRetcode;            //返回码
    private String mStrRetmsg;             //返回信息
    private String pid;
    
    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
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

    @Override
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>(); 
        NodeList childrenNodeList = node.getChildNodes();
        Node childNode;
        
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            childNode = childrenNodeList.item(i);
            // Every child goes into the map, including whitespace text nodes under the DOM name
            // "#text", and a repeated tag keeps only its last value.
            paraValueMap.put(childNode.getNodeName(),childNode.getTextContent());
        }
        
        // Each field becomes null when its tag is missing from the response.
        this.mStrRetcode =  paraValueMap.get("retcode");
        this.mStrRetmsg =  paraValueMap.get("retmsg");
    }

}
