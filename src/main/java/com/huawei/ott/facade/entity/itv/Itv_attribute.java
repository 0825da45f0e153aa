/*
 * Holds one named attribute as three strings, a name, a language tag and a text value, each set
 * and read through plain getters and setters with no checks.
 */
package com.huawei.ott.facade.entity.itv;

public class Itv_attribute {

    private String name ;
    private String xml_lang ;
    private String textval ;
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getXml_lang() {
        return xml_lang;
    }
    public void setXml_lang(String xml_lang) {
        this.xml_lang = xml_lang;
    }
    public String getTextval() {
        return textval;
    }
    public void setTextval(String textval) {
        this.textval = textval;
    }
    
 
}
