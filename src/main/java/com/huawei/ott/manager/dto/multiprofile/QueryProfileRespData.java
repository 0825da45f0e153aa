/*
 * Fills itself from a DOM node in parseSelf. A profilelist child becomes a list of ProfileInfo,
 * built by getProfileInfo from each profile element. The text of every other direct child is
 * collected by tag name, and only subscriberid is kept from it. Callers read the results through
 * the accessors after parsing.
 */
package com.huawei.ott.manager.dto.multiprofile;

import com.huawei.ott.facade.entity.account.ProfileInfo;
import com.huawei.ott.manager.dto.base.BaseRespData;
import com.huawei.ott.manager.dto.base.ResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QueryProfileRespData extends BaseRespData implements ResponseEntity
{
    private static final long serialVersionUID = 7376206223202479238L;

    private ArrayList<ProfileInfo> mArrProfileList;

    private String mStrSubscriberId;

    @Override
    public void parseSelf(Node node)
    {
        // Keeps one text value per tag name, so a repeated child tag keeps only its last value.
        HashMap<String, String> paraValueMap = new HashMap<String, String>();

        NodeList childrenNodeList = node.getChildNodes();

        for (int i = 0; i < childrenNodeList.getLength(); i++)
        {
            Node childNode = childrenNodeList.item(i);

            if ("profilelist".equals(childNode.getNodeName()))
            {
                // Created again for each profilelist child, so with two such children only the
                // second's profiles remain. With none, the field keeps its earlier value, which is
                // null on a new object.
                mArrProfileList = new ArrayList<ProfileInfo>();
                NodeList listNodeList = childNode.getChildNodes();
                for (int j = 0; j < listNodeList.getLength(); j++)
                {
                    // Children that are not profile elements, such as whitespace text nodes, are
                    // skipped.
                    if (listNodeList.item(j).getNodeName().equals("profile"))
                    {
                        ProfileInfo profileInfo = getProfileInfo(listNodeList.item(j));
                        mArrProfileList.add(profileInfo);
                    }
                }
            }
            else
            {

                // getTextContent joins the text of all descendants, so a child with nested
                // elements becomes one string.
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());

            }

        }

        // Null when the node has no subscriberid child.
        mStrSubscriberId = paraValueMap.get("subscriberid");

    }

    public ArrayList<ProfileInfo> getmArrProfileList()
    {
        return mArrProfileList;
    }

    public void setmArrProfileList(ArrayList<ProfileInfo> mArrProfileList)
    {
        this.mArrProfileList = mArrProfileList;
    }

    public String getmStrSubscriberId()
    {
        return mStrSubscriberId;
    }

    public void setmStrSubscriberId(String mStrSubscriberId)
    {
        this.mStrSubscriberId = mStrSubscriberId;
    }
}
