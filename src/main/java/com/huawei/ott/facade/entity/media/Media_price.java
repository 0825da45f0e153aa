/*
 * Holds one media:price; only the amount has a getter, and it reads 0 when unset.
 */
package com.huawei.ott.facade.entity.media;

/**
 * Element media:price: the attributes price, type and currency.
 */
public class Media_price {
    private float price ;
    private String type ;
    private String currency ;

    public float getPrice() {
        return price;
    }
}
