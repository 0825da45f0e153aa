/*
 * Adds a list of SearchTab entries, null until set, to the inherited program list fields.
 */
package com.huawei.mediawork.data;

import java.util.List;

public class SearchInfo extends ProgramListInfo
{
    private List<SearchTab> list = null;

    public List<SearchTab> getList()
    {
        return list;
    }

    public void setList(List<SearchTab> list)
    {
        this.list = list;
    }
}
