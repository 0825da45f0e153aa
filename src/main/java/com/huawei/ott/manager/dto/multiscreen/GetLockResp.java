/*
 * Reads a lock list reply into a list of Content objects. parseSelf scans the direct children for
 * locklist, and for each child of it named Content or content calls the inherited getContentInfo
 * and appends the result; other nodes, such as text between elements, are skipped.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.content.Content;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetLockResp extends BaseRespData implements ResponseEntity {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    private static final long serialVersionUID = 3973187191068555842L;

    private ArrayList<Content> mArrLocklist;

    public ArrayList<Content> getmArrLocklist() {
        return mArrLocklist;
    }

    public void setmArrLocklist(ArrayList<Content> mArrLocklist) {
        this.mArrLocklist = mArrLocklist;
    }

    @Override
    public void parseSelf(Node node) {
        Node childNode;
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); ++i) {
            childNode = childrenNodeList.item(i);
            if (childNode.getNodeName().equals("locklist")) {
                // A new list is made per locklist element, so a later locklist replaces an earlier
                // one; with no locklist, mArrLocklist stays null rather than empty.
                this.mArrLocklist = new ArrayList<Content>();
                NodeList listNodeList = childNode.getChildNodes();
                for (int j = 0; j < listNodeList.getLength(); ++j) {
                    if (listNodeList.item(j).getNodeName().equals("Content")||listNodeList.item(j).getNodeName().equals("content")) {
                        Content tempContent = this.getContentInfo(listNodeList.item(j));
                        mArrLocklist.add(tempContent);
                    }
                }
            }
        }
    }

}
