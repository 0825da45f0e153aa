/*
 * Groups the parts of one media entry: Itv_* items (rating, statistics, cid, code, business-domain
 * flags, attributes) and Media_* items (title, description, keywords, rating, price, credits,
 * contents). Every part is held by reference and reached through its own getter and setter.
 * Nothing is built, copied or checked here, so each field stays null until a caller sets it. The
 * three list fields hold repeated elements, while each other field holds at most one object.
 */
package com.huawei.ott.facade.entity.media;

import com.huawei.ott.facade.entity.itv.Itv_attribute;
import com.huawei.ott.facade.entity.itv.Itv_bizDomains;
import com.huawei.ott.facade.entity.itv.Itv_cid;
import com.huawei.ott.facade.entity.itv.Itv_code;
import com.huawei.ott.facade.entity.itv.Itv_rating;
import com.huawei.ott.facade.entity.itv.Itv_statistics;

import java.util.ArrayList;

public class Media_group {

    /**
     * Itv_rating here and Media_rating below are separate fields of different types and are set
     * independently of each other.
     */
    private Itv_rating itv_rating;
    private Itv_statistics itv_statistics ;
    private Media_title media_title ;
    private Media_description media_description ;
    private Media_keywords media_keywords ;
    private Media_rating media_rating ;
    private Itv_cid itv_cid ;
    private Itv_code  itv_code ;
    private Itv_bizDomains itv_bizdomains ;
    /**
     * This field and itv_bizdomains above differ only in letter case. Each has its own getter and
     * setter pair, so setting one leaves the other unchanged.
     */
    private Itv_bizDomains itv_bizDomains ;
    private Media_price  media_price;
    /**
     * The three ArrayList fields are stored as given, and their getters return the same list
     * object. Changes made through a returned list are therefore seen by this group too.
     */
    private ArrayList<Itv_attribute> itv_attribute;
    private ArrayList<Media_credit> media_credit;
    private ArrayList<Media_content> media_content ;
    
    
    
    public Itv_rating getItv_rating() {
        return itv_rating;
    }
    public void setItv_rating(Itv_rating itv_rating) {
        this.itv_rating = itv_rating;
    }
    public Itv_statistics getItv_statistics() {
        return itv_statistics;
    }
    public void setItv_statistics(Itv_statistics itv_statistics) {
        this.itv_statistics = itv_statistics;
    }
    public Media_title getMedia_title() {
        return media_title;
    }
    public void setMedia_title(Media_title media_title) {
        this.media_title = media_title;
    }
    public Media_description getMedia_description() {
        return media_description;
    }
    public void setMedia_description(Media_description media_description) {
        this.media_description = media_description;
    }
    public Media_keywords getMedia_keywords() {
        return media_keywords;
    }
    public void setMedia_keywords(Media_keywords media_keywords) {
        this.media_keywords = media_keywords;
    }
    
    
    public Media_rating getMedia_rating() {
        return media_rating;
    }
    public void setMedia_rating(Media_rating media_rating) {
        this.media_rating = media_rating;
    }
    public Media_price getMedia_price() {
        return media_price;
    }
    public void setMedia_price(Media_price media_price) {
        this.media_price = media_price;
    }
    public ArrayList<Media_credit> getMedia_credit() {
        return media_credit;
    }
    public void setMedia_credit(ArrayList<Media_credit> media_credit) {
        this.media_credit = media_credit;
    }
    public ArrayList<Media_content> getMedia_content() {
        return media_content;
    }
    public void setMedia_content(ArrayList<Media_content> media_content) {
        this.media_content = media_content;
    }
    public Itv_cid getItv_cid() {
        return itv_cid;
    }
    public void setItv_cid(Itv_cid itv_cid) {
        this.itv_cid = itv_cid;
    }
    public Itv_code getItv_code() {
        return itv_code;
    }
    public void setItv_code(Itv_code itv_code) {
        this.itv_code = itv_code;
    }
    /**
     * Reads the lower-case itv_bizdomains field, not itv_bizDomains; getItv_bizDomains below
     * returns the other one.
     */
    public Itv_bizDomains getItv_bizdomains() {
        return itv_bizdomains;
    }
    public void setItv_bizdomains(Itv_bizDomains itv_bizdomains) {
        this.itv_bizdomains = itv_bizdomains;
    }
    public Itv_bizDomains getItv_bizDomains() {
        return itv_bizDomains;
    }
    public void setItv_bizDomains(Itv_bizDomains itv_bizDomains) {
        this.itv_bizDomains = itv_bizDomains;
    }
    public ArrayList<Itv_attribute> getItv_attribute() {
        return itv_attribute;
    }
    public void setItv_attribute(ArrayList<Itv_attribute> itv_attribute) {
        this.itv_attribute = itv_attribute;
    }
  
    
   
}
