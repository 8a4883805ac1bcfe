/*
 * LoginUtils stores and reads this profile back as Gson JSON, so renaming a field changes the
 * stored key and drops that value from profiles saved earlier.
 */
package com.landatec.oralcalculation.bean;

import java.io.Serializable;

/**
 * The user as getUserInfo sends it. bornDate is "yyyy-MM-dd", gender "0" boy and "1" girl.
 */
public class UserInfo implements Serializable {

    private String nickname;
    private String avatar;
    private String bornDate;
    private String gender;
    private int remainCoins;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBornDate() {
        return bornDate;
    }

    public String getGender() {
        return gender;
    }

    public int getRemainCoins() {
        return remainCoins;
    }

    /**
     * The only setter; the other fields change only when a new profile is read.
     */
    public void setRemainCoins(int remainCoins) {
        this.remainCoins = remainCoins;
    }
}
