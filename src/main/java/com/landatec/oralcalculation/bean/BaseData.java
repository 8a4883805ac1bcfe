/*
 * Holds one mutable string value, set through the constructor and changed later by its setter.
 */
package com.landatec.oralcalculation.bean;

public class BaseData {

    private String smileData;

    public BaseData(String smileData) {
        this.smileData = smileData;
    }

    public String getSmileData() {
        return smileData;
    }

    public void setSmileData(String smileData) {
        this.smileData = smileData;
    }
}
