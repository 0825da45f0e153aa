/*
 * Gathers the feedback fields through setters and writes them into a CommitFeedBackReq XML element
 * in a fixed order. Every element is always written, even for fields never set. Only model,
 * feedback, email and phone go through encode; the other values are appended exactly as they are.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

/**
 * Body of /FeedBack/Action/add; the free-text fields are XML-escaped.
 */
public class CommitFeedbackReqData implements RequestEntity {

    private static final long serialVersionUID = 1L;

    private String clienttype;
    private String model;
    private String resolution;
    private String feedback;
    private String ftype;
    private String userid;
    private String email;
    private String phone;
    private String clientversion;

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setClientversion(String clientversion) {
        this.clientversion = clientversion;
    }

    @Override
    public String envelopSelf() {
        StringBuilder request = new StringBuilder("<CommitFeedBackReq>");
        request.append("<clienttype>").append(clienttype).append("</clienttype>");
        // model is escaped, so a value A<B is sent as A&lt;B and cannot break the surrounding XML.
        request.append("<model>").append(encode(model)).append("</model>");
        request.append("<resolution>").append(resolution).append("</resolution>");
        // feedback is escaped too; a null feedback becomes an empty element through encode.
        request.append("<feedback>").append(encode(feedback)).append("</feedback>");
        request.append("<ftype>").append(ftype).append("</ftype>");
        request.append("<userid>").append(userid).append("</userid>");
        request.append("<email>").append(encode(email)).append("</email>");
        request.append("<phone>").append(encode(phone)).append("</phone>");
        request.append("<clientversion>").append(clientversion).append("</clientversion>");
        request.append("</CommitFeedBackReq>");
        return request.toString();
    }

    /**
     * Maps null to an empty string and otherwise escapes the XML-special characters <, >, &, and
     * quotes through TextUtils.htmlEncode, so an email a&b@x becomes a&amp;b@x.
     */
    private static String encode(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }
}
