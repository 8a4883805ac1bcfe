package com.landatec.oralcalculation.bean;

/**
 * Reply of updateVersion. forceUpdate 1 means the update cannot be refused.
 */
public class UpdateVersionBean {

    private String latestVersion;
    private int forceUpdate;
    private String desc;
    private String appUrl;

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getDesc() {
        return desc;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
