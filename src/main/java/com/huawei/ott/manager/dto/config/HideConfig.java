/*
 * Holds the hideConfig section as eleven on/off flags. envelopSelf always writes all eleven
 * through string concatenation. parseSelf sets each flag to true only when its element text is
 * exactly "true", and to false otherwise. As a result, a missing or misspelled element reads back
 * as false.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.HideConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HideConfig extends HideConfigInfo {
    public String envelopSelf() {
        // Unlike the other sections, there are no null checks here. Every element is always
        // written, in this fixed order.
        return "<hideConfig>\r\n" + "<isSubVerify>" + isSubVerify + "</isSubVerify>\r\n" + "<isUserVerify>"
                + isUserVerify + "</isUserVerify>\r\n" + "<isBuyVerify>" + isBuyVerify + "</isBuyVerify>\r\n"
                + "<isPlay>" + isPlay + "</isPlay>\r\n" + "<isRemoteControl>" + isRemoteControl
                + "</isRemoteControl>\r\n" + "<isNPVR>" + isNPVR + "</isNPVR>\r\n" + "<isLock>" + isLock
                + "</isLock>\r\n" + "<isTSTV>" + isTSTV + "</isTSTV>\r\n" + "<isPlaylist>" + isPlaylist
                + "</isPlaylist>\r\n" + "<isEncrypt>" + isEncrypt + "</isEncrypt>\r\n" + "<isReminder>" + isReminder
                + "</isReminder>\r\n" + "</hideConfig>\r\n";
    }

    public void parseSelf(Node node) {
        Map<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // No node-type filter is applied, so whitespace text nodes are stored under "#text".
            // They are never looked up.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Each flag is reset to false before its check, so a true left by an earlier parse does
        // not survive when the element is absent.
        isSubVerify = false;
        // The comparison is exact and case-sensitive, and getTextContent keeps surrounding
        // whitespace. So "TRUE", " true" or "true\r\n" all yield false.
        if ("true".equals(paraValueMap.get("isSubVerify"))) {
            isSubVerify = true;
        }
        isUserVerify = false;
        if ("true".equals(paraValueMap.get("isUserVerify"))) {
            isUserVerify = true;
        }
        isBuyVerify = false;
        if ("true".equals(paraValueMap.get("isBuyVerify"))) {
            isBuyVerify = true;
        }
        isPlay = false;
        if ("true".equals(paraValueMap.get("isPlay"))) {
            isPlay = true;
        }
        isRemoteControl = false;
        if ("true".equals(paraValueMap.get("isRemoteControl"))) {
            isRemoteControl = true;
        }
        isNPVR = false;
        if ("true".equals(paraValueMap.get("isNPVR"))) {
            isNPVR = true;
        }
        isLock = false;
        if ("true".equals(paraValueMap.get("isLock"))) {
            isLock = true;
        }
        isTSTV = false;
        if ("true".equals(paraValueMap.get("isTSTV"))) {
            isTSTV = true;
        }
        isPlaylist = false;
        if ("true".equals(paraValueMap.get("isPlaylist"))) {
            isPlaylist = true;
        }
        isEncrypt = false;
        if ("true".equals(paraValueMap.get("isEncrypt"))) {
            isEncrypt = true;
        }
        isReminder = false;
        if ("true".equals(paraValueMap.get("isReminder"))) {
            // The same reset-then-check pattern applies to each of the eleven flags. Any new flag
            // needs both its own envelopSelf element and a block like these.
            isReminder = true;
        }
    }
}
