/*
 * Builds the parameters of a VOD list request from category, paging, order, tag and a filter list.
 * envelopSelf renders them as a URL query suffix that begins with "?". envelopSelfUGC renders them
 * as a VodListReq XML element. Both rely on filterlist being non-null, because they call its own
 * envelopSelf to add the filter part.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import android.text.TextUtils;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VodListReqDataC5X implements RequestEntity {

    private static final long serialVersionUID = -8179899115215839074L;

    /**
     * Starts as "" so an unset tag adds nothing to the query; setTag stores the value URL-encoded.
     */
    private String tag = "";

    private String pid;


    //the category num for search
    private String mStrCategoryid;

    //max number of results to return.
    private String mStrCount;

    //offset of the total data.
    private String mStrOffset;

    //order way for list order
    private String orderType;

    /**
     * Kept non-null: it starts as an empty instance, and setFilterlist puts a new one in place of
     * null, so envelopSelf can call it without a check.
     */
    private NamedParameterReqC5X filterlist = new NamedParameterReqC5X();

    /**
     * @return the tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        try {
            // Encodes as UTF-8 form data, so "drama news" becomes "drama+news". If encoding
            // throws, the exception is printed and tag keeps its previous value.
            this.tag = URLEncoder.encode(tag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * @return the pid
     */
    public String getPid() {
        return pid;
    }

    /**
     * @param pid the pid to set
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return the mStrCategoryid
     */
    public String getmStrCategoryid() {
        return mStrCategoryid;
    }

    /**
     * @param mStrCategoryid the mStrCategoryid to set
     */
    public void setmStrCategoryid(String mStrCategoryid) {
        this.mStrCategoryid = mStrCategoryid;
    }

    /**
     * @return the mStrCount
     */
    public String getmStrCount() {
        return mStrCount;
    }

    /**
     * @param mStrCount the mStrCount to set
     */
    public void setmStrCount(String mStrCount) {
        this.mStrCount = mStrCount;
    }

    /**
     * @return the mStrOffset
     */
    public String getmStrOffset() {
        return mStrOffset;
    }

    /**
     * @param mStrOffset the mStrOffset to set
     */
    public void setmStrOffset(String mStrOffset) {
        this.mStrOffset = mStrOffset;
    }

    /**
     * @return the orderType
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * @param orderType the orderType to set
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * @return the filterlist
     */
    public NamedParameterReqC5X getFilterlist() {
        return filterlist;
    }

    /**
     * @param filterlist the filterlist to set
     */
    public void setFilterlist(NamedParameterReqC5X filterlist) {
        if (filterlist == null) {
            filterlist = new NamedParameterReqC5X();
            this.filterlist = filterlist;
        } else {
            this.filterlist = filterlist;
        }

    }

    /**
     * Emits both paging pairs, each followed by "&", when either offset or count is non-empty, and
     * "" otherwise. For example, offset "0" with count "20" gives "start-index=0&max-results=20&".
     */
    public String envelopParams() {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(mStrOffset) || !TextUtils.isEmpty(mStrCount)) {
            message.append("start-index=");
            message.append(mStrOffset);
            message.append("&");
            message.append("max-results=");
            message.append(mStrCount);
            message.append("&");
        }
        return message.toString();
    }

    @Override
    public String envelopSelf() {
        String ret = "";
        // Four branches: order_type comes before categorys only when orderType is non-empty, and
        // "&tag=" is appended only when tag is non-empty and not "all" in any case. For example,
        // offset "0", count "20", category "5", no order and tag "news" give
        // "?start-index=0&max-results=20&categorys=5", then the filter text, then "&tag=news".
        if (TextUtils.isEmpty(orderType)) {
            if (TextUtils.isEmpty(tag)) {
                ret = "?" + this.envelopParams() + "categorys=" + this.mStrCategoryid
                        + filterlist.envelopSelf();
            } else {
                if (!"all".equalsIgnoreCase(tag)) {
                    ret = "?" + this.envelopParams() + "categorys=" + this.mStrCategoryid
                            + filterlist.envelopSelf() + "&tag=" + this.tag;
                } else {
                    ret = "?" + this.envelopParams() + "categorys=" + this.mStrCategoryid
                            + filterlist.envelopSelf();
                }
            }
        } else {
            if (TextUtils.isEmpty(tag)) {
                ret = "?" + this.envelopParams() + "order_type=" + this.orderType
                        + "&categorys=" + this.mStrCategoryid
                        + filterlist.envelopSelf();
            } else {
                if (!"all".equalsIgnoreCase(tag)) {
                    ret = "?" + this.envelopParams() + "order_type=" + this.orderType
                            + "&categorys=" + this.mStrCategoryid
                            + filterlist.envelopSelf() + "&tag=" + this.tag;
                } else {
                    ret = "?" + this.envelopParams() + "order_type=" + this.orderType
                            + "&categorys=" + this.mStrCategoryid
                            + filterlist.envelopSelf();
                }
            }
        }
        return ret;
    }

    /**
     * count, offset and categoryid are always written. StringBuilder writes a null value as the
     * text "null". Tag is not included in this form.
     */
    public String envelopSelfUGC() {
        StringBuilder message = new StringBuilder();
        message.append("<VodListReq>");
        message.append("<count>");
        message.append(this.mStrCount);
        message.append("</count>");
        message.append("<offset>");
        message.append(this.mStrOffset);
        message.append("</offset>");
        message.append("<categoryid>");
        message.append(this.mStrCategoryid);
        message.append("</categoryid>");
        // Only null skips the element; an empty orderType still writes an empty orderType element.
        if (null != this.orderType) {
            message.append("<orderType>");
            message.append(this.orderType);
            message.append("</orderType>");
        }
        if (null != filterlist) {
            String filter = filterlist.envelopSelf();
            // Every "&" is stripped from the filter query text before it is placed inside the
            // VodListReq element.
            filter = filter.replace("&", "");
            message.append(filter);
        }
        message.append("</VodListReq>");
        return message.toString();
    }
}
