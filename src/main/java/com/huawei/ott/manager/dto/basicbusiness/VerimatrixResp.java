/*
 * Reads a response element's direct children into a name-to-text map and copies four entries,
 * company, serveraddr, serverport and vksaddr, into string fields exposed through the getters. pid
 * is held separately and is set only through setPid, not by parsing.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VerimatrixResp implements ResponseEntity {
    String mStrCompany;
    String mStrServeraddr;
    String mStrServerport;
    String mStrVksaddr;
    private String pid;

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    private static final long serialVersionUID = -813682468176732491L;

    public String getStrCompany() {
        return mStrCompany;
    }

    public void setStrCompany(String mStrCompany) {
        this.mStrCompany = mStrCompany;
    }

    public String getStrServeraddr() {
        return mStrServeraddr;
    }

    public void setStrServeraddr(String mStrServeraddr) {
        this.mStrServeraddr = mStrServeraddr;
    }

    public String getStrServerport() {
        return mStrServerport;
    }

    public void setStrServerport(String mStrServerport) {
        this.mStrServerport = mStrServerport;
    }

    public String getStrVksaddr() {
        return mStrVksaddr;
    }

    public void setStrVksaddr(String mStrVksaddr) {
        this.mStrVksaddr = mStrVksaddr;
    }

    @Override
    public void parseSelf(Node node) {
        final HashMap<String, String> paraValueMap = new HashMap<String, String>();
        final NodeList childrenNodeList = node.getChildNodes();
        // Every child, including whitespace text nodes, goes into the map keyed by node name; a
        // later child with the same name replaces the earlier one's text.
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            final Node childNode = childrenNodeList.item(i);
            paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
        }
        // Lookups match the exact, case-sensitive name. A missing child yields null, which
        // overwrites any value set before parsing.
        setStrCompany(paraValueMap.get("company"));
        setStrServeraddr(paraValueMap.get("serveraddr"));
        setStrServerport(paraValueMap.get("serverport"));
        setStrVksaddr(paraValueMap.get("vksaddr"));
    }
}
