/*
 * Holds the text of one itv:gift element; textval has no accessor here.
 */
package com.huawei.ott.facade.entity.itv;

/**
 * Element itv:gift; its text lands in textval.
 */
public class Itv_gift {
    private String textval ;
    
}
