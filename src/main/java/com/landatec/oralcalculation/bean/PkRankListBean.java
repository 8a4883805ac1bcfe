/*
 * Holds the PK ranking reply as rows of profile fields and win/loss figures, with getters only.
 * Its values therefore come from a JSON parser that matches reply keys to field names, so renaming
 * a field such as win_times leaves it unset.
 */
package com.landatec.oralcalculation.bean;

import java.util.List;

/**
 * Reply of PKrankList: users by their online PK results. the_best_duration is in seconds and
 * win_rate is a percentage text such as "50%".
 */
public class PkRankListBean {

    /**
     * Stays null when the reply has no listData key.
     */
    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String nickname;
        private String avatar;
        private String bornDate;
        private String gender;
        private int defeatAmount;
        /**
         * Win and loss counts arrive separately from win_rate, which is text and is not derived
         * from them here.
         */
        private int win_times;
        private int lost_times;
        private String the_best_duration;
        private String win_rate;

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

        public int getDefeatAmount() {
            return defeatAmount;
        }

        public int getWin_times() {
            return win_times;
        }

        public int getLost_times() {
            return lost_times;
        }

        public String getThe_best_duration() {
            return the_best_duration;
        }

        public String getWin_rate() {
            return win_rate;
        }
    }
}
