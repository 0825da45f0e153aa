/*
 * Reads a play URL from the direct children of a response node and exposes it through a getter and
 * setter. The pid methods ignore their input and return null.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.ResponseEntity;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 查询播放地址时,响应消息
 */
public class GetPlayUrlForCPRespDataC5X implements ResponseEntity {

    private static final long serialVersionUID = 7701792151719187742L;

    private String playUrl;

    /**
     * constructor
     */
    public GetPlayUrlForCPRespDataC5X() {

    }

    @Override
    public void parseSelf(Node node) {
        NodeList childrenNodeList = node.getChildNodes();

        // Only direct children named exactly "playurl" are read, and the last one wins; with none,
        // playUrl stays null.
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            if (childNode.getNodeName().equals("playurl")) {
                playUrl = childNode.getTextContent();
            }
        }

    }

    @Override
    public void setPid(String pid) {

    }

    @Override
    public String getPid() {
        return null;
    }

    /**
     * @return playUrl
     */
    public String getPlayUrl() {
        return this.playUrl;
    }

    /**
     * @param playUrl
     *            the playUrl to set
     */
    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

}
