/*
 * Plain holder of the five round settings, with getters and setters for all of them except
 * symbolFlag, which keeps its constructor value. Being Serializable, an instance can be put into a
 * Bundle as an extra.
 */
package com.landatec.oralcalculation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The round settings chosen in SelectOptionDialog: digit counts of both operands, question
 * count, operator codes (1 +, 2 -, 3 ×, 4 ÷) and the symbol flag (the same codes, 5 for mix).
 */
public class OptionBean implements Serializable {

    private int firstNum;
    private int secondNum;
    /**
     * Number of questions to build; 0 gives an empty question list.
     */
    private int objectNum;
    /**
     * NumberUtils.getQuestionList draws from this list with nextInt(size), so an empty list throws
     * there. The constructor and the setter keep the caller's list object itself.
     */
    private List<Integer> operatorList;
    private int symbolFlag;

    public OptionBean(int firstNum, int secondNum, int objectNum, List<Integer> operatorList, int symbolFlag) {
        this.firstNum = firstNum;
        this.secondNum = secondNum;
        this.objectNum = objectNum;
        this.operatorList = operatorList;
        this.symbolFlag = symbolFlag;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public int getSecondNum() {
        return secondNum;
    }

    public void setSecondNum(int secondNum) {
        this.secondNum = secondNum;
    }

    public int getObjectNum() {
        return objectNum;
    }

    public void setObjectNum(int objectNum) {
        this.objectNum = objectNum;
    }

    public List<Integer> getOperatorList() {
        return operatorList;
    }

    public void setOperatorList(List<Integer> operatorList) {
        this.operatorList = operatorList;
    }

    public int getSymbolFlag() {
        return symbolFlag;
    }
}
