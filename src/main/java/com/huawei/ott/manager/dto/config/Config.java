/*
 * Serialises and parses the root config document. envelopSelf emits the XML declaration and the
 * config element. Inside it come non-null scalar settings, then each nested section produced by
 * that section's own envelopSelf, then further scalars. parseSelf walks the node's children and
 * dispatches by element name to a new section object that parses itself. All other children go
 * into a name-to-text map, and the scalar fields are read from that map after the loop.
 */
package com.huawei.ott.manager.dto.config;

import com.huawei.ott.facade.entity.config.ConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Config extends ConfigInfo {
    public String envelopSelf() {
        StringBuilder message = new StringBuilder();
        // Only the root emits the XML declaration. Nested sections append bare elements, so the
        // concatenated result is a single document.
        message.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        message.append("<config>\r\n");
        // Scalar values are appended without escaping. A value containing < or & would therefore
        // produce malformed XML.
        if (null != version) {
            message.append("<version>");
            message.append(version);
            message.append("</version>\r\n");
        }
        if (null != carrier) {
            message.append("<carrier>");
            message.append(carrier);
            message.append("</carrier>\r\n");
        }
        if (null != type) {
            message.append("<type>");
            message.append(type);
            message.append("</type>\r\n");
        }
        if (null != loggrate) {
            message.append("<loggrate>");
            message.append(loggrate);
            message.append("</loggrate>\r\n");
        }
        if (null != islog) {
            message.append("<islog>");
            message.append(islog);
            message.append("</islog>\r\n");
        }
        if (null != isVirtualBox) {
            message.append("<isVirtualBox>");
            message.append(isVirtualBox);
            message.append("</isVirtualBox>\r\n");
        }
        if (null != isCheckSO) {
            message.append("<isCheckSO>");
            message.append(isCheckSO);
            message.append("</isCheckSO>\r\n");
        }

        if (null != isGuestLogin) {
            message.append("<isGuestLogin>");
            message.append(isGuestLogin);
            message.append("</isGuestLogin>\r\n");
        }

        if (null != isCheckUpdate) {
            message.append("<isCheckUpdate>");
            message.append(isCheckUpdate);
            message.append("</isCheckUpdate>\r\n");
        }

        // Sections are written in a fixed order. parseSelf dispatches on name, not position, so
        // reading does not depend on this order.
        if (null != baseConfig) {
            message.append(baseConfig.envelopSelf());
        }
        if (null != devicesConfig) {
            message.append(devicesConfig.envelopSelf());
        }
        if (null != guestConfig) {
            message.append(guestConfig.envelopSelf());
        }
        if (null != hideConfig) {
            message.append(hideConfig.envelopSelf());
        }
        // The field UISetting shares its name with its class. In this expression Java resolves the
        // name as the field, so this calls the instance's envelopSelf.
        if (null != UISetting) {
            message.append(UISetting.envelopSelf());
        }
        if (null != cacheSetting) {
            message.append(cacheSetting.envelopSelf());
        }

        if (null != menus) {
            message.append(menus.envelopSelf());
        }
        if (null != money) {
            message.append("<money>");
            message.append(money);
            message.append("</money>\r\n");
        }
        if (null != conversionRate) {
            message.append("<conversionRate>");
            message.append(conversionRate);
            message.append("</conversionRate>\r\n");
        }
        if (null != issafetranlate) {
            message.append("<issafetranlate>");
            message.append(issafetranlate);
            message.append("</issafetranlate>\r\n");
        }
        if (null != isparentlock) {
            message.append("<isparentlock>");
            message.append(isparentlock);
            message.append("</isparentlock>\r\n");
        }
        if (null != issubcontent) {
            message.append("<issubcontent>");
            message.append(issubcontent);
            message.append("</issubcontent>\r\n");
        }
        if (null != ishardwareDecode) {
            message.append("<ishardwareDecode>");
            message.append(ishardwareDecode);
            message.append("</ishardwareDecode>\r\n");
        }
        if (null != utcEnable) {
            message.append("<utcEnable>");
            message.append(utcEnable);
            message.append("</utcEnable>\r\n");
        }
        if (null != isacceleration) {
            message.append("<isacceleration>");
            message.append(isacceleration);
            message.append("</isacceleration>\r\n");
        }
        message.append("</config>\r\n");

        return message.toString();
    }

    /**
     * A nested section is replaced only when its element appears, so a missing section keeps its
     * previous object. The scalar fields are all reassigned after the loop and become null when
     * absent.
     */
    public void parseSelf(Node node) {
        Map<String, String> paraValueMap = new HashMap<String, String>();
        NodeList childrenNodeList = node.getChildNodes();
        for (int i = 0; i < childrenNodeList.getLength(); i++) {
            Node childNode = childrenNodeList.item(i);
            // Name matching is exact and case-sensitive. The guest section is expected as
            // lowercase "guest" but the base section as "BaseConfig", matching what each section's
            // envelopSelf writes.
            if (childNode.getNodeName().equals("BaseConfig")) {
                BaseConfig oneBaseConfig = new BaseConfig();
                oneBaseConfig.parseSelf(childNode);
                baseConfig = oneBaseConfig;
            }
            else if (childNode.getNodeName().equals("DevicesConfig")) {
                DevicesConfig oneDevicesConfig = new DevicesConfig();
                oneDevicesConfig.parseSelf(childNode);
                devicesConfig = oneDevicesConfig;
            }
            else if (childNode.getNodeName().equals("guest")) {
                GuestConfig oneGuestConfig = new GuestConfig();
                oneGuestConfig.parseSelf(childNode);
                guestConfig = oneGuestConfig;
            }
            else if (childNode.getNodeName().equals("hideConfig")) {
                HideConfig oneHideConfig = new HideConfig();
                oneHideConfig.parseSelf(childNode);
                hideConfig = oneHideConfig;
            }
            else if (childNode.getNodeName().equals("UISetting")) {
                // Here UISetting is in type position, so it names the class, while the assignment
                // below targets the field of the same name.
                UISetting oneKPISetting = new UISetting();
                oneKPISetting.parseSelf(childNode);
                UISetting = oneKPISetting;
            }
            else if (childNode.getNodeName().equals("cacheSetting")) {
                CacheSetting oneCacheSetting = new CacheSetting();
                oneCacheSetting.parseSelf(childNode);
                cacheSetting = oneCacheSetting;
            }
            else if (childNode.getNodeName().equals("menus")) {
                Menus oneMenus = new Menus();
                oneMenus.parseSelf(childNode);
                menus = oneMenus;
            }
            else {
                // Whitespace text nodes between elements also land here under "#text". They are
                // never read back.
                paraValueMap.put(childNode.getNodeName(), childNode.getTextContent());
            }
        }
        issafetranlate = paraValueMap.get("issafetranlate");
        money = paraValueMap.get("money");
        carrier = paraValueMap.get("carrier");
        version = paraValueMap.get("version");
        type = paraValueMap.get("type");
        loggrate = paraValueMap.get("loggrate");
        islog = paraValueMap.get("islog");
        isVirtualBox = paraValueMap.get("isVirtualBox");
        isCheckSO = paraValueMap.get("isCheckSO");
        isGuestLogin = paraValueMap.get("isGuestLogin");
        isCheckUpdate = paraValueMap.get("isCheckUpdate");
        conversionRate = paraValueMap.get("conversionRate");
        isparentlock = paraValueMap.get("isparentlock");
        issubcontent = paraValueMap.get("issubcontent");
        isacceleration = paraValueMap.get("isacceleration");
        ishardwareDecode = paraValueMap.get("ishardwareDecode");
        utcEnable = paraValueMap.get("utcEnable");
    }

    /**
     * carrier and type come first without labels. Each nested section contributes its own
     * toString, so the output can be long.
     */
    public String toString() {
        // Includes every nested section; a section that is not set is shown as null.
        return carrier + "," + type + ",baseConfig:" + baseConfig + ",devicesConfig:"
                + devicesConfig + ",guest :" + guestConfig + ",hideConfig:"
                + hideConfig + "," + UISetting + "," + cacheSetting + ","
                + menus;
    }
}
