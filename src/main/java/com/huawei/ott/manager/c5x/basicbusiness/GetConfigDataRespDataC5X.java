/*
 * Parses an XML answer stream into its configData text, while pid and respCode are set from
 * outside through the ResponseC5XEntity setters and not parsed. parseSelf must run before
 * getConfigData returns anything.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.epg.http.domain.ResponseC5XEntity;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * Answer of /EPG/XML/GetConfigData: the text of its configData element ("a|b|c|d|e|f;...").
 */
public class GetConfigDataRespDataC5X implements ResponseC5XEntity {

    private static final long serialVersionUID = 1L;

    private String pid;

    private String respCode;

    private String configData;

    @Override
    public void parseSelf(InputStream xmlStream) {
        try {
            NodeList children = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlStream)
                    .getDocumentElement().getChildNodes();
            // Only direct children of the root element are checked; if several configData elements
            // appear, the last one wins.
            for (int i = 0; i < children.getLength(); i++) {
                if ("configData".equals(children.item(i).getNodeName())) {
                    // getTextContent joins all text under the element, so any nested markup would
                    // be flattened into one string.
                    configData = children.item(i).getTextContent();
                }
            }
        } catch (Exception e) {
            // a body that is not XML leaves configData null
            e.printStackTrace();
        }
    }

    public String getConfigData() {
        return configData;
    }

    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
