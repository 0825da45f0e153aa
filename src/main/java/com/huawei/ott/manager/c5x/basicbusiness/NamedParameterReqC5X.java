/*
 * Renders a filter map as an "&"-prefixed query fragment for a VOD list request. Only the
 * producezone, publishdate and director keys produce output, and other keys are skipped. Parameter
 * order follows HashMap iteration, which is unspecified.
 */
package com.huawei.ott.manager.c5x.basicbusiness;

import com.huawei.ott.manager.dto.base.RequestEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class NamedParameterReqC5X implements RequestEntity {

    private static final long serialVersionUID = -2308386098147887825L;

    private HashMap<String, String> filterlist;

    /**
     * @return the filterlist
     */
    public HashMap<String, String> getFilterlist() {
        return filterlist;
    }

    /**
     * @param filterlist
     *            the filterlist to set
     */
    public void setFilterlist(HashMap<String, String> filterlist) {
        this.filterlist = filterlist;
    }

    @Override
    public String envelopSelf() {

        // A null or empty map gives "". A map whose keys all produce nothing leaves only the
        // leading "&", which the trailing trim below removes, so the result is again "".
        if (filterlist != null && filterlist.size() > 0) {
            StringBuilder message = new StringBuilder();
            String key;
            String value;
            Iterator<String> keys = filterlist.keySet().iterator();
            message.append("&");
            while (keys.hasNext()) {
                key = keys.next();
                value = filterlist.get(key);
                if ("producezone".equals(key)) {
                    // The values "0" and "所有" mean no zone filter. Other values are UTF-8
                    // URL-encoded, and a null value throws from URLEncoder.
                    if (!"0".equals(value) && !"所有".equals(value)) {
                        message.append("produce_zon");
                        message.append("=");
                        try {
                            message.append(URLEncoder.encode(value, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            // If encoding fails, the parameter is left as "produce_zon=" with no
                            // value.
                            e.printStackTrace();
                        }
                        message.append("&");
                    }
                } else if ("publishdate".equals(key)) {
                    // Values other than "All" are appended unencoded and must not be null. A value
                    // containing "更早" keeps only its first four characters after "[lt]", so
                    // "2010更早" gives "produce_year=[lt]2010"; such a value needs at least four
                    // characters.
                    if (!"All".equals(value)) {
                        message.append("produce_year");
                        message.append("=");
                        if (value.contains("更早")) {
                            value = value.substring(0, 4);
                            message.append("[lt]");
                        }
                        message.append(value);
                        message.append("&");
                    }
                } else if ("director".equals(key)) {
                    // The director filter is appended as raw XML and not encoded, and an "&"
                    // follows it.
                    message.append("<filterList>");
                    message.append("<filter>");
                    message.append("<key>");
                    message.append(key);
                    message.append("</key>");
                    message.append("<value>");
                    message.append(value);
                    message.append("</value>");
                    message.append("</filter>");
                    message.append("</filterList>");
                    message.append("&");
                }
            }
            String strMessage = message.toString();
            // Drops the last "&", so {publishdate=2012} ends as "&produce_year=2012".
            if (strMessage.endsWith("&")) {
                strMessage = strMessage.substring(0, strMessage
                        .lastIndexOf("&"));
            } else {
                strMessage = message.toString();
            }
            return strMessage;
        } else {
            return "";
        }
    }

}
