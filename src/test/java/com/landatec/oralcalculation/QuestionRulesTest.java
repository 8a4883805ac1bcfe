package com.landatec.oralcalculation;

import static org.junit.Assert.*;

import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.bean.PkObjectBean;
import com.landatec.oralcalculation.utils.NumberUtils;
import com.landatec.oralcalculation.utils.PKUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The question rules of NumberUtils (local rounds, the options preview) and PKUtils (PK rounds): operands of the
 * chosen digit counts, operators from the chosen list, whole answers that can be typed on the keypad, exact division.
 */
public class QuestionRulesTest {

    @Test
    public void everyOperatorAndDigitChoiceGivesTypeableExactQuestions() {
        for (int op = 1; op <= 4; op++) {
            for (int f = 1; f <= 5; f++) {
                for (int s = 1; s <= 5; s++) {
                    for (NumbersBean q : NumberUtils.getQuestionList(200, f, s, Arrays.asList(op))) {
                        assertEquals(op, q.getOperator());
                        check(f, s, op, q.getFirstNumber(), q.getSecondNumber(), q.getResult());
                    }
                }
            }
        }
    }

    @Test
    public void mixesDrawEveryOperatorFromTheChosenListOnly() {
        List<NumbersBean> local = NumberUtils.getQuestionList(300, 2, 3, Arrays.asList(2, 4));
        assertEquals(300, local.size());
        Set<Integer> seen = new HashSet<>();
        for (NumbersBean q : local) {
            seen.add(q.getOperator());
            check(2, 3, q.getOperator(), q.getFirstNumber(), q.getSecondNumber(), q.getResult());
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 4)), seen);

        List<PkObjectBean> pk = PKUtils.getQuestionList(400, 3, 1, Arrays.asList(1, 2, 3, 4));
        assertEquals(400, pk.size());
        seen.clear();
        for (PkObjectBean q : pk) {
            seen.add(q.getOperation());
            check(3, 1, q.getOperation(), q.getNumber1(), q.getNumber2(), null);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), seen);
    }

    /**
     * + and × keep the chosen order of digit counts; - and ÷ put the operand with more digits first, so the
     * answer stays whole and not below 0. The answer is at least 1: the keypad takes no leading 0, so a lone 0
     * cannot be typed. A null result (PK questions carry none) is taken as the exact one.
     */
    private static void check(int f, int s, int op, int a, int b, Integer result) {
        String q = a + " [" + op + "] " + b + " = " + result + " for digits " + f + "," + s;
        boolean ordered = op == 1 || op == 3;
        assertEquals(q, ordered ? f : Math.max(f, s), String.valueOf(a).length());
        assertEquals(q, ordered ? s : Math.min(f, s), String.valueOf(b).length());
        long exact;
        switch (op) {
            case 1:
                exact = (long) a + b;
                break;
            case 2:
                exact = a - b;
                break;
            case 3:
                exact = (long) a * b;
                break;
            default:
                assertTrue(q, b != 0 && a % b == 0);
                exact = a / b;
        }
        assertEquals(q, exact, result == null ? exact : result);
        assertTrue(q, exact >= 1 && exact <= Integer.MAX_VALUE);
    }
}
