package com.landatec.oralcalculation.bean;

import java.util.List;

/**
 * Reply of getCoinsList: the coin packages for sale, money in yuan.
 */
public class CoinListBean {

    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class ConfigBean {
        private int coins;
        private int money;

        public int getCoins() {
            return coins;
        }

        public int getMoney() {
            return money;
        }
    }
}
