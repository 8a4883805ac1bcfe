package com.landatec.oralcalculation.bean;

import java.util.List;

/**
 * Reply of Config: named settings such as daily_coins and pk_consume, values as strings.
 */
public class ConfigsBean {

    private List<ConfigBean> config;

    public List<ConfigBean> getConfig() {
        return config;
    }

    public static class ConfigBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
