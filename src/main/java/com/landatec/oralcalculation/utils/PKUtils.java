/*
 * Turns NumberUtils questions into PkObjectBean, copying the operands and the operator but not the
 * result or the time. An answer must be worked out again from number1, number2 and operation, and
 * time stays 0 until it is set.
 */
package com.landatec.oralcalculation.utils;

import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.bean.PkObjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * PK questions, built by the same rules as NumberUtils.
 */
public class PKUtils {

    public static List<PkObjectBean> getQuestionList(int objectNum, int firstNum, int secondNum, List<Integer> operatorList) {
        List<PkObjectBean> list = new ArrayList<>();
        // One bean per question, in the order NumberUtils returns them.
        for (NumbersBean numbersBean : NumberUtils.getQuestionList(objectNum, firstNum, secondNum, operatorList)) {
            PkObjectBean bean = new PkObjectBean();
            bean.setNumber1(numbersBean.getFirstNumber());
            bean.setNumber2(numbersBean.getSecondNumber());
            bean.setOperation(numbersBean.getOperator());
            list.add(bean);
        }
        return list;
    }
}
