/*
 * Callback that hands a UserInfo object to whoever implements it.
 */
package com.landatec.oralcalculation.Interface;

import com.landatec.oralcalculation.bean.UserInfo;

public interface UserInfoCallBack {

    void getUserInfo(UserInfo userinfo);
}
