/*
 * Carries a list of ProgramInfo entries together with a start index and a total count, all set and
 * read through plain accessors; SearchInfo extends it with search tabs.
 */
package com.huawei.mediawork.data;

import java.util.List;

public class ProgramListInfo
{
    /**
     * Null until set; toString then prints it as "null".
     */
    private List<ProgramInfo> mCurrentPageProgramList;
    private int mStartIndex;
    /**
     * A separate count from the list, never derived from the list's size.
     */
    private int mTotal;
    
    public void setCurrentPageProgramList(List<ProgramInfo> hProgramList)
    {
        mCurrentPageProgramList = hProgramList;
    }
    
    public List<ProgramInfo> getCurrentPageProgramList()
    {
        return mCurrentPageProgramList;
    }
    
    public void setStartIndex(int index)
    {
        mStartIndex = index;
    }
    
    public int getStartIndex()
    {
        return mStartIndex;
    }
    
    public void setTotal(int total)
    {
        mTotal = total;
    }
    
    public int getTotal()
    {
        return mTotal;
    }
    
    public String toString()
    {
        String s = "[mCurrentPageProgramList:" + mCurrentPageProgramList + ",";
        s += "mStartIndex:" + mStartIndex + ",";
        s += "mTotal:" + mTotal + ",";
    
        return s;
    }
}
