/*
 * Reads the result of an update-recording request: parseSelf gathers the response node's direct
 * children into a name-to-text map, then takes retcode and retmsg from it for the getters. pid is
 * only set through setPid.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UpdatePVRResp implements ResponseEntity {
    private static final long serialVersionUID = -328964679978888235L;

    private int mIntRetcode;

    private String mStrRetmsg;

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getmIntRetcode() {
        return mIntRetcode;
    }

    public String getmStrRetmsg() {
        return mStrRetmsg;
    }

    public void setmIntRetcode(int mIntRetcode) {
        this.mIntRetcode = mIntRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.mStrRetmsg = mStrRetmsg;
    }

    @Override
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);

            // A repeated element name overwrites the earlier entry, so the last one wins.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());

        }
        // A missing or non-numeric retcode makes Integer.parseInt throw NumberFormatException; a
        // missing retmsg leaves null.
        mIntRetcode = Integer.parseInt(paraValueMap.get("retcode"));
        mStrRetmsg = paraValueMap.get("retmsg");
    }
}
