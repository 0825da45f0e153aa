/*
 * Holds one channel's identifiers together with a list of PlayBill entries. It satisfies
 * MediaInterface without supplying media details of its own, since every MediaInterface getter
 * returns null.
 */
package com.huawei.ott.facade.entity.content;

import com.huawei.ott.manager.dto.base.MediaInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class BatchPlayBill implements Serializable, MediaInterface {

    private static final long serialVersionUID = 3495991014181689934L;

    private int mIntChannelId;

    private int mChannelNo;

    private ArrayList<PlayBill> playBillList;

    public BatchPlayBill() {

    }

    /**
     * Reads nothing from the map, so all fields keep their defaults until setters are called: 0
     * for both channel numbers and null for the list.
     */
    public BatchPlayBill(HashMap<String, String> paraValueMap) {

    }

    public int getmIntChannelId() {
        return mIntChannelId;
    }

    public void setmIntChannelId(int mIntChannelId) {
        this.mIntChannelId = mIntChannelId;
    }

    public ArrayList<PlayBill> getPlayBillList() {
        return playBillList;
    }


    public int getmChannelNo() {
        return mChannelNo;
    }

    public void setmChannelNo(int mChannelNo) {
        this.mChannelNo = mChannelNo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPlayBillList.
     */
    public void setPlayBillList(ArrayList<PlayBill> playBillList) {
        this.playBillList = playBillList;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Override
    public String getmStrId() {
        return null;
    }

    @Override
    public Picture getmPicture() {
        return null;
    }

    @Override
    public String getmStrName() {
        return null;
    }

    @Override
    public String getmStrType() {
        return null;
    }
}
