package com.landatec.oralcalculation.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.landatec.oralcalculation.bean.UserInfo;

/**
 * The login token and the user's profile, kept through SPUtils. The token sits under "token",
 * where BaseFragment reads it; the profile is stored as gson JSON.
 */
public class LoginUtils {

    private static final String TOKEN = "token";
    private static final String USER_INFO = "userInfo";

    public static void saveToken(Context context, String token) {
        SPUtils.setParam(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        return (String) SPUtils.getParam(context, TOKEN, "");
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SPUtils.setParam(context, USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * Null until a profile has been saved.
     */
    public static UserInfo getUserInfo(Context context) {
        return new Gson().fromJson((String) SPUtils.getParam(context, USER_INFO, ""), UserInfo.class);
    }
}
