/*
 * Parses a favourite catalog query response. The inherited getFavoCatalogList turns the favolist
 * child into mArrFavolist, and retcode and retmsg come from a name-to-text map of the remaining
 * children. Unlike the play list queries in this package, it reads no count total.
 */
package com.huawei.ott.manager.dto.multiscreen;

import com.huawei.ott.facade.entity.account.FavoCatalog;
import com.huawei.ott.manager.dto.base.BaseRespDataList;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Satisfies ResponseEntity through parseSelf and the pid accessors. Parsing does not fill pid.
 */
public class QueryFavoCatalogResp extends BaseRespDataList implements ResponseEntity {

    // ----------------------------------------------------------------------
    private static final long serialVersionUID = -3647117160349572360L;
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
    // ----------------------------------------------------------------------
    
    // 参数定义
    private int mIntRetcode;                              // 返回值
    private String mStrRetmsg;                            // 描述信息
    /**
     * Null when the response carries no favolist element.
     */
    private ArrayList<FavoCatalog> mArrFavolist;          // 收藏目录列表

    public int getmIntRetcode() {
        return mIntRetcode;
    }

    public String getmStrRetmsg() {
        return mStrRetmsg;
    }

    public ArrayList<FavoCatalog> getmArrFavolist() {
        return mArrFavolist;
    }

    public void setmIntRetcode(int mIntRetcode) {
        this.mIntRetcode = mIntRetcode;
    }

    public void setmStrRetmsg(String mStrRetmsg) {
        this.mStrRetmsg = mStrRetmsg;
    }

    public void setmArrFavolist(ArrayList<FavoCatalog> mArrFavolist) {
        this.mArrFavolist = mArrFavolist;
    }

    @Override
    public void parseSelf(Node node) {
        HashMap<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // If favolist appears more than once, each one is parsed in turn and the last result
            // replaces the earlier ones.
            if ("favolist".equals(childNode.getNodeName())) {
                // 获取收藏列表
                mArrFavolist = getFavoCatalogList(childNode.getChildNodes());
            }else{
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        mStrRetmsg=paraValueMap.get("retmsg");
        // An absent retcode yields 0, and an absent retmsg leaves the field null. A non-numeric
        // retcode makes parseInt throw NumberFormatException.
        mIntRetcode=paraValueMap.get("retcode") == null ? 0 : Integer.parseInt(paraValueMap.get("retcode"));
    }

}
