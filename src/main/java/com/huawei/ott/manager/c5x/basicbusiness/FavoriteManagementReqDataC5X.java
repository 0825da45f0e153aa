/*
 * Collects a content id and a user id through setters and turns them into a JSON string each time
 * the request is sent, so envelopSelf always reflects the latest values set.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON body of the favourite add: {cid, uid}; unset fields are left out.
 */
public class FavoriteManagementReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String cid;

    private String uid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String envelopSelf() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cid", cid);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            // A JSONException is only printed, and the method still returns whatever the object
            // holds at that point.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
