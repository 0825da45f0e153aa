/*
 * Holds one UGC category read from XML: parseSelf copies the id, name1 and name2 children into the
 * fields, and toString prints all three for logs.
 */
package com.huawei.ott.facade.entity.ugc;

import java.io.Serializable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One ugcCategory element of a UGC category list: its id and its names in two languages.
 */
public class UgcCategory implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The fields have package access, so classes of this package can read or set them without the
     * accessors.
     */
    String id;
    String name1;
    String name2;

    /**
     * Reads only direct children, element names match case-insensitively; unknown names are
     * ignored.
     */
    public void parseSelf(Node node) {
        NodeList nodeList = node.getChildNodes();
        // The null check only guards the loop; a node without id, name1 or name2 children leaves
        // those fields null, and toString then prints null for them.
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node childNode = nodeList.item(i);
                // A repeated child overwrites the earlier value, so the last id in document order
                // wins.
                if ("id".equalsIgnoreCase(childNode.getNodeName())) {
                    setId(childNode.getTextContent());
                } else if ("name1".equalsIgnoreCase(childNode.getNodeName())) {
                    setName1(childNode.getTextContent());
                } else if ("name2".equalsIgnoreCase(childNode.getNodeName())) {
                    setName2(childNode.getTextContent());
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    @Override
    public String toString() {
        return "UgcCategory [id=" + id + ", name1=" + name1 + ", name2=" + name2 + "]";
    }

}
