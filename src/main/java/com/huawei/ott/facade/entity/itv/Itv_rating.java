/*
 * Holds the mean score of one itv:rating element, read through getAverage; it is 0 when unset.
 */
package com.huawei.ott.facade.entity.itv;

/**
 * Element itv:rating; its attribute average is the mean score.
 */
public class Itv_rating {
    private float average ;

    public float getAverage() {
        return average;
    }
    
}
