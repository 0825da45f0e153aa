/*
 * Holds the text of one itv:device element; textval has no accessor here.
 */
package com.huawei.ott.facade.entity.itv;

/**
 * Element itv:device; its text lands in textval.
 */
public class Itv_device {
    private String textval ;
    
}
