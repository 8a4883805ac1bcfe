package com.landatec.oralcalculation.bean;

/**
 * Reply of launch: the token that later requests carry as Authorization.
 */
public class LaunchBean {

    private String token;

    public String getToken() {
        return token;
    }
}
