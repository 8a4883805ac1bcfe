/*
 * Holds the rankList reply as rows of profile fields plus a duration, with getters only, so a JSON
 * parser fills it by matching keys to field names.
 */
package com.landatec.oralcalculation.bean;

import java.util.List;

/**
 * Reply of rankList: each user's best duration (ms, as a string), fastest first.
 */
public class RankListBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String nickname;
        private String avatar;
        private String bornDate;
        private String gender;
        /**
         * Milliseconds as text; convert before sorting, since string order puts "900" after
         * "1000".
         */
        private String duration;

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

        public String getDuration() {
            return duration;
        }
    }
}
