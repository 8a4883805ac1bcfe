package com.landatec.oralcalculation.http;

/**
 * Addresses of the backend. HOST can be changed with the system property "oralcalculation.host";
 * every URL below is read from it once, when this class is loaded.
 */
public class API {

    public static String HOST = System.getProperty("oralcalculation.host", "http://127.0.0.1:18080");

    public static final String launch = HOST + "/api/launch";
    public static final String Config = HOST + "/api/Config";
    public static final String getUserInfo = HOST + "/api/getUserInfo";
    public static final String UpdateUserInfo = HOST + "/api/UpdateUserInfo";
    public static final String GetDailyCoins = HOST + "/api/GetDailyCoins";
    public static final String updateVersion = HOST + "/api/updateVersion";
    public static final String getCoinsList = HOST + "/api/getCoinsList";
    public static final String createOrder = HOST + "/api/createOrder";
    public static final String getOSSToken = HOST + "/api/getOSSToken";
    public static final String AddRecord = HOST + "/api/AddRecord";
    public static final String rankList = HOST + "/api/rankList";
    public static final String PKrankList = HOST + "/api/PKrankList";
    /**
     * Takes the PK cost from the user's coins and answers {"remainCoins": n}.
     */
    public static final String consumeCoins = HOST + "/api/consumeCoins";

    /**
     * Endpoint of the OSS object store. The OSS SDK puts a null Host header on requests to a
     * numeric IP (which okhttp refuses), so a loopback IP is given by its name instead.
     */
    public static final String OSS_ENDPOINT = HOST.replace("://127.0.0.1", "://localhost");
    /**
     * Public address of bucket yan-jia; an uploaded object is read at baseAvatar + object key.
     */
    public static final String baseAvatar = HOST + "/oss/yan-jia/";
}
