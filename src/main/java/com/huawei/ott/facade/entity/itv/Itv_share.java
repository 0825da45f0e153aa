/*
 * Holds the text of one itv:share element; textval has no accessor here.
 */
package com.huawei.ott.facade.entity.itv;

/**
 * Element itv:share; its text lands in textval.
 */
public class Itv_share {
    private String textval ;
    
}
