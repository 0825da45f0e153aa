/*
 * Holds one picture url of a UGC content, filled by parseSelf from an ugcUrl element and printed
 * by toString; there is no getter, so outside this package the url shows only through toString.
 */
package com.huawei.ott.facade.entity.ugc;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One ugcUrl element of a UGC content's pictureUrls: the picture url.
 */
public class UgcUrl implements Serializable {

    private static final long serialVersionUID = 1L;
    String url;

    /**
     * Reads the url child, matching the name case-insensitively; other children are ignored.
     */
    public void parseSelf(Node node) {
        NodeList nodeList = node.getChildNodes();
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node childNode = nodeList.item(i);
                // If several url children appear the last one wins; without one, url stays null.
                if ("url".equalsIgnoreCase(childNode.getNodeName())) {
                    setUrl(childNode.getTextContent());
                }
            }
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UgcUrl [url=" + url + "]";
    }

}
