/*
 * Holds three independent boolean flags, iptv, webtv and mtv, which are false until their setters
 * are called; no flag depends on another.
 */
package com.huawei.ott.facade.entity.itv;

public class Itv_bizDomains {
    private boolean iptv ;

    private boolean webtv  ; 
    
    private boolean mtv ;

    public boolean isIptv() {
        return iptv;
    }

    public void setIptv(boolean iptv) {
        this.iptv = iptv;
    }

    public boolean isWebtv() {
        return webtv;
    }

    public void setWebtv(boolean webtv) {
        this.webtv = webtv;
    }

    public boolean isMtv() {
        return mtv;
    }

    public void setMtv(boolean mtv) {
        this.mtv = mtv;
    }
    
   
    
    
}
