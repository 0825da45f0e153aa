/*
 * Holds the credit names for a piece of content, read from a string key-value map or set one by
 * one. Values are stored as received, with no parsing or validation.
 */
package com.huawei.ott.facade.entity.content;

import java.io.Serializable;
import java.util.HashMap;

public class Cast implements Serializable {

    private static final long serialVersionUID = 8757073938784713710L;

    private String mStrActor;

    private String mStrDirector;

    private String mStrProducer;

    private String mStrAdaptor;

    public Cast() {

    }

    /**
     * Each missing key leaves its field null; the producer value is read from the key "producter",
     * so a map keyed "producer" leaves mStrProducer null.
     */
    public Cast(HashMap<String, String> paraValueMap) {
        mStrActor = paraValueMap.get("actor");
        mStrDirector = paraValueMap.get("director");
        mStrProducer = paraValueMap.get("producter");
        mStrAdaptor = paraValueMap.get("adaptor");
    }

    public String getmStrActor() {
        return mStrActor;
    }

    public String getmStrDirector() {
        return mStrDirector;
    }

    public String getmStrProducer() {
        return mStrProducer;
    }

    public String getmStrAdaptor() {
        return mStrAdaptor;
    }

    public void setmStrActor(String mStrActor) {
        this.mStrActor = mStrActor;
    }

    public void setmStrDirector(String mStrDirector) {
        this.mStrDirector = mStrDirector;
    }

    public void setmStrProducer(String mStrProducer) {
        this.mStrProducer = mStrProducer;
    }

    public void setmStrAdaptor(String mStrAdaptor) {
        this.mStrAdaptor = mStrAdaptor;
    }

}
