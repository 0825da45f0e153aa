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
    public void setPrice(float price) {
        this.price = price;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getCurrency() {
        return currency;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
}
