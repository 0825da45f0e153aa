/*
 * Builds the JSON body for adding a bookmark: the setters store the values and envelopSelf turns
 * them into one JSON object string on each call.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON body of the bookmark add: {cid, breakpoint, supercid}; unset fields are left out.
 */
public class AddVodHistoryReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String cid;

    private String breakpoint;

    private String supercid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBreakpoint(String breakpoint) {
        this.breakpoint = breakpoint;
    }

    public void setSupercid(String supercid) {
        this.supercid = supercid;
    }

    @Override
    public String envelopSelf() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cid", cid);
            jsonObject.put("breakpoint", breakpoint);
            jsonObject.put("supercid", supercid);
        } catch (JSONException e) {
            // A put failure only prints its trace, so the body is still returned with the keys
            // added so far.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
