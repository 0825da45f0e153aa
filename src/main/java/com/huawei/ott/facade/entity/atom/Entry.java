/*
 * Turns an XML stream whose root element is entry into this object graph by reflection, with no
 * per-element code. parseSelf runs an XmlPullParser loop and hands start tags, text and end tags
 * to parseStartTag, parseText and parseEndTag. These share the xmlDoc stack, whose top is the
 * object that owns the current element. A start tag finds the field on that object named after the
 * element, creates its value, fills attributes through setXmlAttr and castValue, and pushes it.
 * Text goes to the top's textval field, and an end tag pops.
 */
package com.huawei.ott.facade.entity.atom;

import android.util.Log;

import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.itv.Itv_bizDomains;
import com.huawei.ott.facade.entity.itv.Itv_devices;
import com.huawei.ott.facade.entity.itv.Itv_gift;
import com.huawei.ott.facade.entity.itv.Itv_itv;
import com.huawei.ott.facade.entity.itv.Itv_pid;
import com.huawei.ott.facade.entity.itv.Itv_share;
import com.huawei.ott.facade.entity.itv.Itv_statistics;
import com.huawei.ott.facade.entity.itv.Itv_uid;
import com.huawei.ott.facade.entity.media.Media_content;
import com.huawei.ott.facade.entity.media.Media_group;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Atom Element 'entry'
 * 
 */
public class Entry {
    /**
     * Field names must match element names, with a prefixed element joined by an underscore
     * (itv:share maps to itv_share), because parseStartTag looks fields up by that name; renaming
     * a field stops that element from being filled.
     */
    private Id id;
    private Updated updated;
    private Published published;
    private Logo logo;
    private Itv_share itv_share;
    private Itv_itv itv_itv;
    private Itv_pid itv_pid;
    private Itv_uid itv_uid;
    private Itv_statistics itv_statistics;
    private Itv_bizDomains itv_bizDomains;
    private Itv_gift itv_gift;
    private Itv_devices itv_devices;
    /**
     * List-typed fields collect repeated elements, one new item per occurrence, instead of keeping
     * only the last one.
     */
    private ArrayList<Category> category;
    private ArrayList<Link> link;
    private Media_group media_group;
    private Media_content media_content;
    private ArrayList<Itv_attribute> itv_attribute;
    private Content content;
    private Title title;
    
    /**
     * xml文档的书写结构
     */
    protected Stack<Object> xmlDoc = new Stack<Object>();

    /**
     * 从输入流中解析出自
     * @param xmlStream 输入流
     */
    public void parseSelf(InputStream xmlStream) {
        // A null stream leaves every field as it was and pushes nothing.
        if (null == xmlStream) {
            return;
        }

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness makes getPrefix return the prefix apart from the local name,
            // which the prefix_name field mapping depends on.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(xmlStream, "UTF-8"); //$NON-NLS-1$
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    // A root element other than entry stops parsing at once with nothing filled.
                    if (!parseStartTag(xpp)) {
                        return;
                    }
                    break;
                case XmlPullParser.TEXT:
                    parseText(xpp);
                    break;
                case XmlPullParser.END_TAG:
                    parseEndTag(xpp);
                    break;
                default:
                    break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // Failures are only printed; fields set before the failure stay set, and the caller
            // gets no signal because the method returns normally.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // This also catches reflection failures raised from parseStartTag, such as
            // InstantiationException, and ClassCastException, so they end parsing quietly too.
            e.printStackTrace();
        }
    }

    /**
     * 解析开始标
     * @param parser 
     * @return true 继续解析，false 解析异常关闭
     * @throws XmlPullParserException
     * @throws SecurityException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws IOException
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected boolean parseStartTag(XmlPullParser parser)
            throws XmlPullParserException, SecurityException, IllegalArgumentException, IllegalAccessException,
            InstantiationException, IOException {
        // Depth 1 is the root element, which maps onto this Entry itself rather than onto a field.
        if (parser.getDepth() == 1) {
            if (!"entry".equals(parser.getName())) {
                return false;
            }
            // Pushing this makes the root's direct children resolve against Entry's own fields.
            xmlDoc.push(this);
        } else {
            String pfix = parser.getPrefix();
            String name = parser.getName();
            String ele = (pfix != null) ? (pfix + "_" + name) : name; //$NON-NLS-1$
            // The parent is only peeked, because it must stay on the stack for this element's
            // later siblings.
            Object obj = xmlDoc.peek();

            Field field = null; // obj的xml元素ele对应的field
            try {
                field = obj.getClass().getDeclaredField(ele);
            } catch (NoSuchFieldException e) {
                Log.w("parse", "starttag: no such field '" + e.getMessage() + "' in " + obj); //$NON-NLS-1$ //$NON-NLS-2$
                // An unknown element pushes a placeholder, so its end tag pops it and its children
                // are skipped.
                xmlDoc.push(new Object());
                return true;
            }
            // Each start tag for a list field creates a new item of the list's element type and
            // appends it, so several link tags give several Link items.
            if (List.class.isAssignableFrom(field.getType())) { // 列表格式   则区别列表类型动态生成list item
                Type t = field.getGenericType();
                // The field must be declared with a type argument, as in ArrayList<Link>, so tt[0]
                // is the item class that is instantiated below.
                Type[] tt = ((ParameterizedType) t).getActualTypeArguments(); // 获取xxx<YYY>类型的列表中的YYY类型
                                                                              // ，
                                                                              // 其中xxx=List
                field.setAccessible(true);
                // The list is created on the first matching tag only; later siblings append to the
                // same list.
                if (field.get(obj) == null) { // 动态生成列表 实例化   
                    List ls = new ArrayList();
                    field.set(obj, ls);
                }
                // newInstance needs an accessible no-arg constructor, or the exception ends
                // parsing in parseSelf's catch.
                Object child = ((Class) tt[0]).newInstance(); // 生成动态类
                ((ArrayList) field.get(obj)).add(child); // 加入list
                setXmlAttr(parser, child); // 动态类的属性赋值
                xmlDoc.push(child); // 压入列表元素的动态类 ,为可能出现的标签入栈
            } else {
                // A single-valued field gets a fresh object each time, so a second element with
                // the same name replaces the first.
                Object temp = field.getType().newInstance(); // 生成动态类
                field.setAccessible(true);
                field.set(obj, temp); // 动态类赋给元素所属field
                setXmlAttr(parser, temp); // 动态类属性赋值
                // Pushing the new object sends the element's own text and child tags to it until
                // its end tag pops it.
                xmlDoc.push(temp);  //压入动态类 ,为可能出现的标签入栈
            }
        }
        // Every path that reaches here has pushed exactly one object, which parseEndTag later
        // pops.
        return true;
    }

    /**
     * 设置obj的属性-标签索引从0-parser.getAttributeCount()-1
     * @param parser
     * @param obj 实体类
     */
    private void setXmlAttr(XmlPullParser parser, Object obj) {
        Field field;
        // Each attribute is handled on its own; a failure on one is logged and the loop moves on
        // to the next.
        int n = parser.getAttributeCount();
        for (int i = 0; i < n; i++) {
            Object val = null;
            try {
                String pfix = parser.getAttributePrefix(i);
                String name = parser.getAttributeName(i);
                // Attribute names map like element names, so a prefixed attribute p:a looks for a
                // field named p_a.
                String ele = (pfix != null) ? (pfix + "_" + name) : name; //$NON-NLS-1$
                field = obj.getClass().getDeclaredField(ele);
                field.setAccessible(true);
                Class type = field.getType();
                // The declared field type decides the conversion, so the same attribute text can
                // become a String, an int or a boolean depending on the target class.
                val = castValue(type, parser.getAttributeValue(i));
                field.set(obj, val);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                // An attribute with no matching field is logged and skipped, and the other
                // attributes are still applied.
                Log.e("parse", "attr: no such field '" + e.getMessage() + "' in " + obj); //$NON-NLS-1$ //$NON-NLS-2$
            } catch (IllegalArgumentException e) {
                Log.e("parse", "attr: invalid value " + val); //$NON-NLS-1$ //$NON-NLS-2$
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 节点文本赋值
     * @param parser
     * @throws IllegalArgumentException
     * @throws SecurityException
     * @throws IllegalAccessException 
     */
    private void parseText(XmlPullParser parser) throws IllegalArgumentException, SecurityException, IllegalAccessException {
        // Text belongs to the object on top of the stack, which is the innermost open element.
        Object obj = xmlDoc.peek();
        try {
            // Only a field named exactly textval receives text; an object without one, such as
            // this Entry for whitespace between its children, only logs an error.
            Field field = obj.getClass().getDeclaredField("textval"); //$NON-NLS-1$
            field.setAccessible(true);
            // The value replaces any text set earlier on the same object.
            field.set(obj, parser.getText());
        } catch (NoSuchFieldException e) {
            Log.e("parse", "text: no such field '" + e.getMessage() + "' in " + obj); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * 解析结束标签
     * @param parser
     * @throws Exception
     */
    protected void parseEndTag(XmlPullParser parser)  throws Exception {
        // Each start tag that lets parsing continue pushes one object (this, a placeholder or a
        // new child), so this single pop puts the parent back on top for the next sibling.
        xmlDoc.pop();
    }

    @SuppressWarnings("rawtypes")
    protected Object castValue(Class type, String val) {
        // Strings, and any type not matched below, keep the raw attribute text.
        Object res = val;

        if (!type.getName().equals("java.lang.String")) { //$NON-NLS-1$
            // A blank value for any non-String field becomes Integer 0 before any parse is tried,
            // so "  " on an int field gives 0 rather than a NumberFormatException.
            if (val.trim().equals("")) { //$NON-NLS-1$
                res = Integer.valueOf(0);
            } else if (type.getName().equals("int")) { //$NON-NLS-1$
                res = Integer.parseInt(val);
            } else if (type.getName().equals("long")) { //$NON-NLS-1$
                res = Long.parseLong(val);
            } else if (type.getName().equals("double")) { // double型
                res = Double.parseDouble(val);
            } else if (type.getName().equals("float")) { // float型
                res = Float.parseFloat(val);
            } else if (type.getName().equals("boolean")) { // boolean型
                // parseBoolean yields true only for "true" in any letter case; every other text
                // gives false.
                res = Boolean.parseBoolean(val);
            }
        }
        return res;
    }
    
    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public Published getPublished() {
        return published;
    }

    public void setPublished(Published published) {
        this.published = published;
    }

    public Updated getUpdated() {
        return updated;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setUpdated(Updated updated) {
        this.updated = updated;
    }

    public Itv_gift getItv_gift() {
        return itv_gift;
    }

    public void setItv_gift(Itv_gift itv_gift) {
        this.itv_gift = itv_gift;
    }

    public Itv_statistics getItv_statistics() {
        return itv_statistics;
    }

    public void setItv_statistics(Itv_statistics itv_statistics) {
        this.itv_statistics = itv_statistics;
    }

    public Itv_bizDomains getItv_bizDomains() {
        return itv_bizDomains;
    }

    public void setItv_bizDomains(Itv_bizDomains itv_bizDomains) {
        this.itv_bizDomains = itv_bizDomains;
    }

    public Itv_share getItv_share() {
        return itv_share;
    }

    public void setItv_share(Itv_share itv_share) {
        this.itv_share = itv_share;
    }

    public Itv_pid getItv_pid() {
        return itv_pid;
    }

    public void setItv_pid(Itv_pid itv_pid) {
        this.itv_pid = itv_pid;
    }

    public ArrayList<Category> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<Category> category) {
        this.category = category;
    }

    public ArrayList<Link> getLink() {
        return link;
    }

    public void setLink(ArrayList<Link> link) {
        this.link = link;
    }

    public ArrayList<Itv_attribute> getItv_attribute() {
        return itv_attribute;
    }

    public void setItv_attribute(ArrayList<Itv_attribute> itv_attribute) {
        this.itv_attribute = itv_attribute;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public Itv_uid getItv_uid() {
        return itv_uid;
    }

    public void setItv_uid(Itv_uid itv_uid) {
        this.itv_uid = itv_uid;
    }

    public Itv_devices getItv_devices() {
        return itv_devices;
    }

    public void setItv_devices(Itv_devices itv_devices) {
        this.itv_devices = itv_devices;
    }

    public Itv_itv getItv_itv() {
        return itv_itv;
    }

    public void setItv_itv(Itv_itv itv_itv) {
        this.itv_itv = itv_itv;
    }

    public Media_group getMedia_group() {
        return media_group;
    }

    public void setMedia_group(Media_group media_group) {
        this.media_group = media_group;
    }

    public Media_content getMedia_content() {
        return media_content;
    }

    public void setMedia_content(Media_content media_content) {
        this.media_content = media_content;
    }
}
