/*
 * Holds the fields of a reminder query result as strings, including the return code and total
 * count. It also holds a list of reminder contents whose element type is unspecified. Values go in
 * and come out through plain accessors, and the pid pair satisfies ResponseEntity.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;

import org.w3c.dom.Node;

public class RemiderQueryResp implements ResponseEntity {
    // ----------------------------------------------------------------------
    private static final long serialVersionUID = -4175493593756290053L;
    private String pid;
    @Override
    public String getPid()
    {
        return pid;
    }
    @Override
    public void setPid(String pid)
    {
        this.pid = pid;
    }
    // ----------------------------------------------------------------------
         
    private String mStrRetcode;                              // 返回值
    private String mStrRetmsg;                            // 描述信息
    /**
     * Kept as a string, unlike the int counts in the play list responses, so a caller must parse
     * it before doing arithmetic.
     */
    private String mStrCountTotal;                          //总条数
    /**
     * Declared with a wildcard type, so callers read elements as Object and must cast them, and
     * the setter accepts a list of any element type.
     */
    private ArrayList<?> mArrReminderContents;          //预约单编辑列表

	public String getmStrRetcode() {
		return mStrRetcode;
	}

	public String getmStrRetmsg() {
		return mStrRetmsg;
	}

	public String getmStrCountTotal() {
		return mStrCountTotal;
	}

	public ArrayList<?> getmArrReminderContents() {
		return mArrReminderContents;
	}

	public void setmStrRetcode(String mStrRetcode) {
		this.mStrRetcode = mStrRetcode;
	}

	public void setmStrRetmsg(String mStrRetmsg) {
		this.mStrRetmsg = mStrRetmsg;
	}

	public void setmStrCountTotal(String mStrCountTotal) {
		this.mStrCountTotal = mStrCountTotal;
	}

	public void setmArrReminderContents(ArrayList<?> mArrReminderContents) {
		this.mArrReminderContents = mArrReminderContents;
	}

	@Override
	public void parseSelf(Node node) {
	}
	

}
