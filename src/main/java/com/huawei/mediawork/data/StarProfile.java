/*
 * Serializable star profile whose twelve fields are all free text, written through setters only.
 * The class declares no getters and checks no value.
 */
package com.huawei.mediawork.data;

import java.io.Serializable;

/**
 * Profile of a star (actor, director...).
 */
public class StarProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String alias;
    private String iconPath;
    private String gender;
    /**
     * Height is kept as text; no unit is added or assumed here.
     */
    private String height;
    private String career;
    private String area;
    /**
     * Birth time is kept as the given text; no date format is parsed or enforced.
     */
    private String birthTime;
    private String birthPlace;
    /**
     * Stored as given, with no check against a fixed set of values.
     */
    private String constellation;
    private String bloodType;
    /**
     * Free text of any length; nothing trims or limits it.
     */
    private String briefIntroduction;

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }
}
