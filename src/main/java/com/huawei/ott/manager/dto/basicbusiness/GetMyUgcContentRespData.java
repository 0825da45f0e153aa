/*
 * Reads a total count and a list of UgcContent entries from the answer node. Each ugcContent child
 * inside ugcContentList is parsed by UgcContent itself and appended in document order. count comes
 * from the answer and is not checked against the list size. pid is carried for the caller.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.ugc.UgcContent;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Answer of /OTTPlus/UGC/GetMyUgcContent (a GetUgcContentReq): the total count and the user's
 * ugcContent entries; the list is empty, never null, when there are none.
 */
public class GetMyUgcContentRespData implements ResponseEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private int count;

    /**
     * Created up front so getUgcContentInfoList has a list to return before and after parsing.
     * parseSelf only appends, so a second call adds to the entries already there.
     */
    private List<UgcContent> ugcContentInfoList = new ArrayList<UgcContent>();

    @Override
    public void parseSelf(Node node) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if ("count".equalsIgnoreCase(child.getNodeName())) {
                // Trimmed before parsing, and non-integer text throws NumberFormatException.
                // Without a count element the value stays 0.
                count = Integer.parseInt(child.getTextContent().trim());
            } else if ("ugcContentList".equalsIgnoreCase(child.getNodeName())) {
                NodeList contents = child.getChildNodes();
                for (int j = 0; j < contents.getLength(); j++) {
                    // Only ugcContent children are taken, so whitespace text nodes and other
                    // elements inside ugcContentList are skipped.
                    if ("ugcContent".equalsIgnoreCase(contents.item(j).getNodeName())) {
                        UgcContent ugcContent = new UgcContent();
                        ugcContent.parseSelf(contents.item(j));
                        ugcContentInfoList.add(ugcContent);
                    }
                }
            }
        }
    }

    public int getCount() {
        return count;
    }

    public List<UgcContent> getUgcContentInfoList() {
        return ugcContentInfoList;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }
}
