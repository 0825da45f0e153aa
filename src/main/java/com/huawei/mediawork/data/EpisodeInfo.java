/*
 * Serializable episode record whose fields are all text, set and read through plain accessors with
 * no checks. EpisodeInfoVO extends it without adding anything.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * One episode of a series as offered by a CP.
 */
public class EpisodeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * The episode number is kept as text, so sorting these values compares characters: "10" sorts
     * before "9".
     */
    private String num;
    private String term;
    private String description;
    /**
     * The image path is stored as given, with no check that it resolves.
     */
    private String photoPath;
    private String playMovie;
    private String subTitle;
    /**
     * Time is kept as text in whatever form it is supplied; no unit is applied here.
     */
    private String time;
    /**
     * Text flag; its values are not checked here.
     */
    private String vip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPlayMovie() {
        return playMovie;
    }

    public void setPlayMovie(String playMovie) {
        this.playMovie = playMovie;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
