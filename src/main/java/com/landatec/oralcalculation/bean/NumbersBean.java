package com.landatec.oralcalculation.bean;

/**
 * One question of a local round: the two operands, the operator code (1 +, 2 -, 3 ×, 4 ÷), the
 * answer, and the time in milliseconds the user took for it.
 */
public class NumbersBean {

    private int firstNumber;
    private int secondNumber;
    private int operator;
    private int result;
    private long time;

    public int getFirstNumber() {
        return firstNumber;
    }

    public void setFirstNumber(int firstNumber) {
        this.firstNumber = firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public void setSecondNumber(int secondNumber) {
        this.secondNumber = secondNumber;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
