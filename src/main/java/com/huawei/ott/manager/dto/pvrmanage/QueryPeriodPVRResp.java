/*
 * Turns a response XML node into a list of PeriodPVRTask objects: parseSelf scans the node's
 * direct children for a tasklist element and hands each task element inside it to a fresh
 * PeriodPVRTask to parse itself. The list and pid are read back through getters, and parseSelf
 * never sets pid.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryPeriodPVRResp implements ResponseEntity {
    private static final long serialVersionUID = 2246696975616232578L;

    private ArrayList<PeriodPVRTask> mArrTasklist;

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public ArrayList<PeriodPVRTask> getmArrTasklist() {
        return mArrTasklist;
    }

    public void setmArrTasklist(ArrayList<PeriodPVRTask> mArrTasklist) {
        this.mArrTasklist = mArrTasklist;
    }

    @Override
    public void parseSelf(Node node) {
        Node TasklistNode;
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Each tasklist child starts a new list, so if several appear only the tasks of the
            // last one are kept; with none, the list keeps its prior value, which is null on a new
            // object.
            if (childNode.getNodeName().equals("tasklist")) {
                mArrTasklist = new ArrayList<PeriodPVRTask>();
                TasklistNode = childNode;
                NodeList listNodeList = TasklistNode.getChildNodes();
                for (int j = 0; j < listNodeList.getLength(); j++) {
                    if (listNodeList.item(j).getNodeName().equals("task")) {
                        PeriodPVRTask tempTask = new PeriodPVRTask();
                        tempTask.parseSelf(listNodeList.item(j));
                        mArrTasklist.add(tempTask);
                    }
                }

            }

        }

    }

}
