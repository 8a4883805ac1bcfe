package com.landatec.oralcalculation.utils;

import com.landatec.oralcalculation.bean.NumbersBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Builds questions. Operator codes: 1 +, 2 -, 3 ×, 4 ÷. An operand of n digits lies in
 * 10^(n-1)..10^n-1, except that one digit means 1..9. Every answer is a whole number of 1 or
 * more, because the keypad cannot enter 0 on its own (it ignores a leading 0): no 0 operand,
 * subtraction has the larger number first, and division is exact with a divisor of 1 or more.
 * For subtraction and division the operand with more digits goes first, so the first operand may
 * have the second digit count. Products never exceed Integer.MAX_VALUE.
 */
public class NumberUtils {

    private static final Random RANDOM = new Random();

    public static NumbersBean getNumberBean(int firstNum, int secondNum, int operator) {
        int bigDigits = Math.max(firstNum, secondNum);
        int smallDigits = Math.min(firstNum, secondNum);
        int first;
        int second;
        int result;
        switch (operator) {
            case 1:
                first = random(firstNum);
                second = random(secondNum);
                result = first + second;
                break;
            case 2:
                first = random(Math.max(min(bigDigits), min(smallDigits) + 1), max(bigDigits));
                second = random(min(smallDigits), Math.min(max(smallDigits), first - 1));
                result = first - second;
                break;
            case 3:
                do {
                    first = random(firstNum);
                    second = random(secondNum);
                } while ((long) first * second > Integer.MAX_VALUE);
                result = first * second;
                break;
            case 4:
                second = random(smallDigits);
                result = random((min(bigDigits) + second - 1) / second, max(bigDigits) / second);
                first = second * result;
                break;
            default:
                throw new IllegalArgumentException("operator " + operator);
        }
        NumbersBean bean = new NumbersBean();
        bean.setFirstNumber(first);
        bean.setSecondNumber(second);
        bean.setOperator(operator);
        bean.setResult(result);
        return bean;
    }

    /**
     * objectNum questions, each with an operator drawn at random from operatorList.
     */
    public static List<NumbersBean> getQuestionList(int objectNum, int firstNum, int secondNum, List<Integer> operatorList) {
        List<NumbersBean> list = new ArrayList<>();
        for (int i = 0; i < objectNum; i++) {
            int operator = operatorList.get(RANDOM.nextInt(operatorList.size()));
            list.add(getNumberBean(firstNum, secondNum, operator));
        }
        return list;
    }

    private static int min(int digits) {
        return digits == 1 ? 1 : (int) Math.pow(10, digits - 1);
    }

    private static int max(int digits) {
        return (int) Math.pow(10, digits) - 1;
    }

    private static int random(int digits) {
        return random(min(digits), max(digits));
    }

    private static int random(int from, int to) {
        return from + RANDOM.nextInt(to - from + 1);
    }
}
