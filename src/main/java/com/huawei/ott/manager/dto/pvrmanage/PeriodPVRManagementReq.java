/*
 * Builds the XML request that adds, clears or deletes a periodic PVR task. It writes an action
 * element and, when a task is attached, the task element produced by PeriodPVRTask.envelopSelf.
 */
package com.huawei.ott.manager.dto.pvrmanage;

import com.huawei.ott.manager.dto.base.RequestEntity;

public class PeriodPVRManagementReq implements RequestEntity
{
    private static final long serialVersionUID = 1L;
    
    // action取值
    public static final String ADD = "ADD";
    public static final String CLEAR = "CLEAR";
    public static final String DELETE = "DELETE";
    
    private String mStrAction;
    
    private PeriodPVRTask task;
    
    
    public String getmStrAction()
    {
        return mStrAction;
    }
    
    public void setmStrAction(String mStrAction)
    {
        this.mStrAction = mStrAction;
    }
    
    public PeriodPVRTask getTask()
    {
        return task;
    }
    
    public void setTask(PeriodPVRTask task)
    {
        this.task = task;
    }
    
    @Override
    public String envelopSelf()
    {
        StringBuilder message = new StringBuilder();
        message.append("<PeriodPVRMgmtReq>\r\n");
        message.append("<action>");
        // The action is written as given, without checking it against ADD, CLEAR or DELETE.
        // StringBuilder appends a null action as the text null.
        message.append(mStrAction);
        message.append("</action>\r\n");
        if (task != null)
        {
            message.append(task.envelopSelf());
        }
        message.append("</PeriodPVRMgmtReq>\r\n");
        return message.toString();
    }
    
}
