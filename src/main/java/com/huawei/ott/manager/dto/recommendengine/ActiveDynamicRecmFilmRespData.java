/*
 * An answer object whose only state is the pid. setPid stores the value the request layer assigns
 * and getPid returns it, while parseSelf leaves the object unchanged whatever XML arrives.
 */
package com.huawei.ott.manager.dto.recommendengine;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;

/**
 * Answer of /EPG/XML/ActiveDynamicRecmFilm. Only the pid (the vod id the request was made for) is
 * used: it drives the DynamicRecmFilm request that follows, so the body is not read.
 */
public class ActiveDynamicRecmFilmRespData implements ResponseEntity
{
    private static final long serialVersionUID = 1L;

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

    @Override
    public void parseSelf(Node node)
    {
    }
}
