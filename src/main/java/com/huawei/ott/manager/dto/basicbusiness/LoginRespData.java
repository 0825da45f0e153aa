/*
 * Reads a login response from a DOM node by copying each direct child's name and text into a map.
 * It then sets the token, encryption type, platform code, URL and rootCerAddr string fields from
 * fixed keys, and keeps a pid string separately through the ResponseEntity getter and setter.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LoginRespData implements ResponseEntity {

    private static final long serialVersionUID = -3373394738153393189L;

    /**
     * All string fields hold the raw text of their element and are null when that element was
     * absent from the last parsed node.
     */
    private String mStrEnctytoken;

    private String mStrEncryptiontype;

    private String mStrPlatformcode;

    private String mStrEpgurl;

    private String mStrVersion;
    
    /**
     * epg https url
     */
    private String mEpghttpsurl;

    /**
     * rootCerAddr
     */
    private String mRootCerAddr;

    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStrEnctytoken() {
        return mStrEnctytoken;
    }

    public void setStrEnctytoken(String mStrEnctytoken) {
        this.mStrEnctytoken = mStrEnctytoken;
    }

    public String getStrEncryptiontype() {
        return mStrEncryptiontype;
    }

    public void setStrEncryptiontype(String mStrEncryptiontype) {
        this.mStrEncryptiontype = mStrEncryptiontype;
    }

    public String getStrPlatformcode() {
        return mStrPlatformcode;
    }

    public void setStrPlatformcode(String mStrPlatformcode) {
        this.mStrPlatformcode = mStrPlatformcode;
    }

    public String getStrEpgurl() {
        return mStrEpgurl;
    }

    public void setStrEpgurl(String mStrEpgurl) {
        this.mStrEpgurl = mStrEpgurl;
    }

    public String getStrVersion() {
        return mStrVersion;
    }

    public void setStrVersion(String mStrVersion) {
        this.mStrVersion = mStrVersion;
    }
    
    /**
     * @return the mEpghttpsurl
     */
    public String getmEpghttpsurl() {
        return mEpghttpsurl;
    }

    /**
     * @param mEpghttpsurl
     *            the mEpghttpsurl to set
     */
    public void setmEpghttpsurl(String mEpghttpsurl) {
        this.mEpghttpsurl = mEpghttpsurl;
    }

    /**
     * @return the mRootCerAddr
     */
    public String getmRootCerAddr() {
        return mRootCerAddr;
    }

    /**
     * @param mRootCerAddr
     *            the mRootCerAddr to set
     */
    public void setmRootCerAddr(String mRootCerAddr) {
        this.mRootCerAddr = mRootCerAddr;
    }

    @Override
    public void parseSelf(Node node) {

        // Keys are exact node names, so an element spelled EpgUrl is not found by the lookup for
        // epgurl; a repeated element keeps only its last text.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();

        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // getTextContent on an element returns the text of all its descendants joined
            // together, so a child with nested elements yields one flat string.
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }

        // Each setter runs on every parse and overwrites earlier values, and a missing key passes
        // null through.
        setStrEnctytoken(paraValueMap.get("enctytoken"));
        setStrEncryptiontype(paraValueMap.get("encryptiontype"));
        setStrEpgurl(paraValueMap.get("epgurl"));
        setStrPlatformcode(paraValueMap.get("platformcode"));
        setmEpghttpsurl(paraValueMap.get("epghttpsurl"));
        // rootCerAddr is the only mixed-case key here, so the element must use exactly that
        // spelling to be picked up.
        setmRootCerAddr(paraValueMap.get("rootCerAddr"));

    }

}
