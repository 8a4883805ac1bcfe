package com.landatec.oralcalculation.bean;

/**
 * One PK question as exchanged with the opponent (JSON through fastjson): number1, number2 and
 * the operation code (1 +, 2 -, 3 ×, 4 ÷). time is the local answer time in milliseconds.
 */
public class PkObjectBean {

    private int number1;
    private int number2;
    private int operation;
    private long time;

    public int getNumber1() {
        return number1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }

    public int getNumber2() {
        return number2;
    }

    public void setNumber2(int number2) {
        this.number2 = number2;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
