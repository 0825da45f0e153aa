/*
 * Reads a content-info response from a DOM node into a return code, a return message and an array
 * of SocialContent objects, and keeps a pid string through the ResponseEntity getter and setter.
 * parseSelf walks the node's direct children once and matches element names without regard to
 * case. Each Content element under a data element goes to a fresh SocialContent, and the collected
 * results become contentList once the walk ends.
 */
package com.huawei.ott.manager.dto.basicbusiness;

import com.huawei.ott.facade.entity.content.SocialContent;
import com.huawei.ott.manager.dto.base.ResponseEntity;
import com.huawei.ott.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetContentInfoRespData implements ResponseEntity{

    /**
     * Stays -1 when the parsed node has no retcode child, because parseSelf assigns it only when
     * that element is found.
     */
    public int mRetCode = -1;
    
    public String mRetMsg;

    public SocialContent[] contentList;
    
    
    public int getmRetCode() {
        return mRetCode;
    }

    public void setmRetCode(int mRetCode) {
        this.mRetCode = mRetCode;
    }

    public String getmRetMsg() {
        return mRetMsg;
    }

    public void setmRetMsg(String mRetMsg) {
        this.mRetMsg = mRetMsg;
    }
    private String pid;
    @Override
    public String getPid() {
        return this.pid;
    }
    @Override
    public void setPid(String pid) {
        this.pid = pid;
        
    }

    @Override
    public void parseSelf(Node node) {
        List<SocialContent> contentArrList = new ArrayList<SocialContent>();
        NodeList nodeList = node.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node currentNode = nodeList.item(i);
            if ("retcode".equalsIgnoreCase(currentNode.getNodeName())) {
                // Integer.parseInt throws NumberFormatException if the retcode text is not a plain
                // integer, for example when it has surrounding spaces, and that ends the whole
                // parse before contentList is assigned.
                setmRetCode(Integer.parseInt(currentNode.getTextContent()));
            } else if ("retmsg".equalsIgnoreCase(currentNode.getNodeName())) {
                setmRetMsg(currentNode.getTextContent());
            } else if ("data".equalsIgnoreCase(currentNode.getNodeName())) {
                NodeList listNodeList = currentNode.getChildNodes();
                if(listNodeList!=null && listNodeList.getLength()>0){
                    for(int k =0 ;k < listNodeList.getLength();k++){
                        if("Content".equalsIgnoreCase(listNodeList.item(k).getNodeName())){
                            SocialContent content = new SocialContent();
                            // Adds whatever SocialContent.parseSelf returns for this Content
                            // element; when there are several data elements, all of them feed the
                            // same list in document order.
                            contentArrList.add(content.parseSelf(listNodeList.item(k)));
                        }
                    }
                }else{
                    LogUtil.log(LogUtil.DEBUG, "nodeName--->"+currentNode.getNodeName());
                }
            } 
        }
        
        
        this.contentList = contentArrList.toArray(new SocialContent[0]);
        
        
        
        
    }
    public SocialContent[] getContentList() {
        return contentList;
    }
    public void setContentList(SocialContent[] contentList) {
        this.contentList = contentList;
    }

}
