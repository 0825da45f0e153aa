package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * Order program information.
 */
public class OrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String contentrefid;
    private String contentname;
    /**
     * Creation time is stored as received text, so parse it before comparing or sorting.
     */
    private String creationtime;
    private ProgramInfo programInfo;
    private String subscriptionId;
    
    /**
     * get contentrefid
     * @return contentrefid the contentrefid to get
     */
    public String getContentrefid() {
        return contentrefid;
    }

    /**
     * set contentrefid
     * @param contentrefid the contentrefid to set
     */
    public void setContentrefid(String contentrefid) {
        this.contentrefid = contentrefid;
    }

    /**
     * get contentname
     * @return contentname the contentname to get
     */
    public String getContentname() {
        return contentname;
    }

    /**
     * set contentname
     * @param contentname the contentname to set
     */
    public void setContentname(String contentname) {
        this.contentname = contentname;
    }

    /**
     * get creationtime
     * @return creationtime the creationtime to get
     */
    public String getCreationtime() {
        return creationtime;
    }

    /**
     * set creationtime
     * @param creationtime the creationtime to set
     */
    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    /**
     * get programInfo
     * @return programInfo the programInfo to get
     */
    public ProgramInfo getProgramInfo() {
        return programInfo;
    }

    /**
     * set programInfo
     * @param programInfo the programInfo to set
     */
    public void setProgramInfo(ProgramInfo programInfo) {
        this.programInfo = programInfo;
    }
    
    /**
     * get subscriptionId
     * @return subscriptionId the subscriptionId to get
     */
    public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * set subscriptionId
     * @param subscriptionId the subscriptionId to set
     */
    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * get serialversionuid
     * @return long the serialversionuid to get
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    
    @Override
    public String toString() {
        // contentrefid appears twice in the output, once after the opening bracket.
        String contentrefidInfo = "["+"contentrefid:"+contentrefid+",";
        String contentrefidInfo1 = "contentrefid:"+contentrefid+",";
        String contentnameInfo = "contentname:"+contentname+",";
        String creationtimeInfo = "creationtime:"+creationtime+",";
        // This local shadows the field, so the field is read through this.
        String subscriptionId = "subscriptionId:"+this.subscriptionId+",";
        // Nests the program's own toString, which may be long or print null.
        String programInfoInfo = "programInfo:"+programInfo+"]";
        return contentrefidInfo+contentrefidInfo1+contentnameInfo+creationtimeInfo+subscriptionId+programInfoInfo;
    }
}
