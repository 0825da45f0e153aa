/*
 * Holds a list of Itv_device entries; the getter returns the stored list object itself, and it is
 * null until set.
 */
package com.huawei.ott.facade.entity.itv;

import java.util.ArrayList;

public class Itv_devices {
    private ArrayList<Itv_device> itv_device ;

    public ArrayList<Itv_device> getItv_device() {
        return itv_device;
    }

    public void setItv_device(ArrayList<Itv_device> itv_device) {
        this.itv_device = itv_device;
    }
    
    
}
