/*
 * Builds the XML request body that adds, deletes or clears reminders. A caller sets the action,
 * normally one of the three constants, and for any action other than CLEAR also sets a list of
 * ReminderContent items. envelopSelf then writes the action and, unless clearing, wraps each
 * item's own XML in a reminderContents block.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.util.ArrayList;

public class ReminderManagementReq implements RequestEntity{
	private static final long serialVersionUID = -3533665435099169429L;
	public static final String ADD = "ADD" ;
	public static final String DELETE = "DELETE";
	public static final String CLEAR = "CLEAR";
	private String mStrAction;
	private ArrayList<ReminderContent> mArrReminderContents;
	public String getmAction() 
	{		
    	return mStrAction;
    }
	public ArrayList<ReminderContent> getReminderContents() {
		return mArrReminderContents;
	}
	public void setmAction(final String mAction) 
	{
		this.mStrAction = mAction;
	}
	public void setReminderContents(final ArrayList<ReminderContent> reminderContents) {
		this.mArrReminderContents = reminderContents;
	}
	
	
    /**
     * The action must be set before this is called. It is compared against the literal CLEAR, so a
     * CLEAR request carries only the action element and the list may stay unset.
     */
    public String envelopSelf() {
    	StringBuilder message = new StringBuilder();
    	message.append("<ReminderManagementReq>\r\n");
    	message.append("<action>");
    	message.append(mStrAction);
    	message.append("</action>\r\n");
    	if (!mStrAction.equals("CLEAR"))
    	{
    		message.append("<reminderContents>\r\n");
    		// Items are written in list order, and an empty list yields an empty reminderContents
    		// element.
    		for (ReminderContent rc : mArrReminderContents)
    		{
    			message.append(rc.envelopSelf());
    		}
    		message.append("</reminderContents>\r\n");
    	}
    	message.append("</ReminderManagementReq>\r\n");
    	return message.toString();
    }
}
