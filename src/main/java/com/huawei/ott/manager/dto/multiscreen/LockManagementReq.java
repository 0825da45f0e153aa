/*
 * Builds the XML body of a lock management request for the ADD, DELETE or CLEAR action exposed as
 * public constants. envelopSelf writes the action, and for every action except CLEAR also writes
 * the content type and id elements, whatever their values.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class LockManagementReq implements RequestEntity {

    private static final long serialVersionUID = 1L;

    public static final String CLEAR = "CLEAR";
    public static final String ADD = "ADD";
    public static final String DELETE = "DELETE";

    private String mStrAction;
    private String mStrContentid;
    private String mStrContenttype;

    public String getmStrAction() {
        return mStrAction;
    }

    public String getmStrContentid() {
        return mStrContentid;
    }

    public String getmStrContenttype() {
        return mStrContenttype;
    }

    public void setmStrAction(String mStrAction) {
        this.mStrAction = mStrAction;
    }

    public void setmStrContentid(String mStrContentid) {
        this.mStrContentid = mStrContentid;
    }

    public void setmStrContenttype(String mStrContenttype) {
        this.mStrContenttype = mStrContenttype;
    }
    
    @Override
	public String envelopSelf() {
		
		 StringBuilder message = new StringBuilder();
		 message.append("<LockMgmtReq>\r\n");
		 message.append("<action>").append(this.mStrAction).append("</action>\r\n");
		 // mStrAction must be set first because equals is called on it; with CLEAR the body holds
		 // only the action, and with ADD it holds contenttype before contentid.
		 if (!this.mStrAction.equals(CLEAR)) {
			 message.append("<contenttype>").append(this.mStrContenttype).append("</contenttype>\r\n");
			 message.append("<contentid>").append(this.mStrContentid).append("</contentid>\r\n");
			}
		 message.append("</LockMgmtReq>");
		 return message.toString();
	}
}
