/*
 * Holds one record as plain fields with a getter and setter for each. The fields are a time
 * string, two integer digit values, a list of operator codes, a total-time string and a list of
 * NumbersBean entries. Nothing is validated or defaulted, so unset object fields stay null and the
 * ints stay zero. The field names keep their underscores and lower-case spelling.
 */
package com.landatec.oralcalculation.bean;

import java.util.List;

public class LocalRecordBean {
    private String time;
    private int first_digit;
    private int second_digit;
    private List<Integer> operator;
    private String total_time;
    private List<NumbersBean> questionlist;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<NumbersBean> getQuestionlist() {
        return questionlist;
    }

    public void setQuestionlist(List<NumbersBean> questionlist) {
        this.questionlist = questionlist;
    }

    public int getFirst_digit() {
        return first_digit;
    }

    public void setFirst_digit(int first_digit) {
        this.first_digit = first_digit;
    }

    public int getSecond_digit() {
        return second_digit;
    }

    public void setSecond_digit(int second_digit) {
        this.second_digit = second_digit;
    }

    public List<Integer> getOperator() {
        return operator;
    }

    public void setOperator(List<Integer> operator) {
        this.operator = operator;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
}
