/*
 * Connects a PKPopupwindow to the views of its inflated layout and later lets them go. bind takes
 * each view id, fetches that view from source through the finder, casts it to the field's declared
 * type and stores it on the target, while unbind sets the same twenty-six fields back to null. The
 * fields fall into two kinds: eight text views for counts, digits, a symbol and a shown equation,
 * and three radio groups, each bound alongside five radio buttons. bind must run before any of
 * these fields is read, and after unbind every one of them is null again.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

/**
 * Typed to T so one binder serves PKPopupwindow and any subclass of it; it holds no state of its
 * own, so a single instance can bind any number of targets.
 */
public class PKPopupwindow$$ViewBinder<T extends PKPopupwindow> implements ButterKnife.ViewBinder<T> {

    /**
     * Assigns the fields strictly in the order written; if an id is absent from source,
     * findRequiredView throws at that point and every field after it stays unassigned, so the
     * layout must contain each id listed here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text names the field in the error that findRequiredView or castView raises
        // when the view is missing or of another type, and castView takes its result type from the
        // field being assigned, here TextView.
        target.tvExercisesNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_exercises_num, "field 'tvExercisesNum'"), R.id.tv_exercises_num, "field 'tvExercisesNum'");
        target.tvFirstDigitNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_first_digit_num, "field 'tvFirstDigitNum'"), R.id.tv_first_digit_num, "field 'tvFirstDigitNum'");
        target.tvSecondDigitNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_second_digit_num, "field 'tvSecondDigitNum'"), R.id.tv_second_digit_num, "field 'tvSecondDigitNum'");
        target.tvSymbol = finder.castView((View) finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'");
        target.tvShowFirstNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_first_num, "field 'tvShowFirstNum'"), R.id.tv_show_first_num, "field 'tvShowFirstNum'");
        target.tvShowSymbol = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_symbol, "field 'tvShowSymbol'"), R.id.tv_show_symbol, "field 'tvShowSymbol'");
        target.tvShowSecondNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_second_num, "field 'tvShowSecondNum'"), R.id.tv_show_second_num, "field 'tvShowSecondNum'");
        target.tvShowResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_show_result, "field 'tvShowResult'"), R.id.tv_show_result, "field 'tvShowResult'");
        // The five subject buttons are stored one by one, and their RadioGroup after them; nothing
        // here ties a button to a group, so any such link comes only from the layout.
        target.mRadioObjectOne = finder.castView((View) finder.findRequiredView(source, R.id.mRadio_object_one, "field 'mRadioObjectOne'"), R.id.mRadio_object_one, "field 'mRadioObjectOne'");
        target.mRadioObjectTwo = finder.castView((View) finder.findRequiredView(source, R.id.mRadio_object_two, "field 'mRadioObjectTwo'"), R.id.mRadio_object_two, "field 'mRadioObjectTwo'");
        target.mRadioObjectThree = finder.castView((View) finder.findRequiredView(source, R.id.mRadio_object_three, "field 'mRadioObjectThree'"), R.id.mRadio_object_three, "field 'mRadioObjectThree'");
        target.mRadioObjectFour = finder.castView((View) finder.findRequiredView(source, R.id.mRadio_object_four, "field 'mRadioObjectFour'"), R.id.mRadio_object_four, "field 'mRadioObjectFour'");
        target.mRadioObjectFive = finder.castView((View) finder.findRequiredView(source, R.id.mRadio_object_five, "field 'mRadioObjectFive'"), R.id.mRadio_object_five, "field 'mRadioObjectFive'");
        target.subjectRadiogroup = finder.castView((View) finder.findRequiredView(source, R.id.subject_radiogroup, "field 'subjectRadiogroup'"), R.id.subject_radiogroup, "field 'subjectRadiogroup'");
        // Same pattern for the first number's five buttons and group, followed by the second
        // number's five buttons and group.
        target.radioFirstNumOne = finder.castView((View) finder.findRequiredView(source, R.id.radio_first_num_one, "field 'radioFirstNumOne'"), R.id.radio_first_num_one, "field 'radioFirstNumOne'");
        target.radioFirstNumTwo = finder.castView((View) finder.findRequiredView(source, R.id.radio_first_num_two, "field 'radioFirstNumTwo'"), R.id.radio_first_num_two, "field 'radioFirstNumTwo'");
        target.radioFirstNumThree = finder.castView((View) finder.findRequiredView(source, R.id.radio_first_num_three, "field 'radioFirstNumThree'"), R.id.radio_first_num_three, "field 'radioFirstNumThree'");
        target.radioFirstNumFour = finder.castView((View) finder.findRequiredView(source, R.id.radio_first_num_four, "field 'radioFirstNumFour'"), R.id.radio_first_num_four, "field 'radioFirstNumFour'");
        target.radioFirstNumFive = finder.castView((View) finder.findRequiredView(source, R.id.radio_first_num_five, "field 'radioFirstNumFive'"), R.id.radio_first_num_five, "field 'radioFirstNumFive'");
        target.firstNumRadiogroup = finder.castView((View) finder.findRequiredView(source, R.id.first_num_radiogroup, "field 'firstNumRadiogroup'"), R.id.first_num_radiogroup, "field 'firstNumRadiogroup'");
        target.radioSecondNumOne = finder.castView((View) finder.findRequiredView(source, R.id.radio_second_num_one, "field 'radioSecondNumOne'"), R.id.radio_second_num_one, "field 'radioSecondNumOne'");
        target.radioSecondNumTwo = finder.castView((View) finder.findRequiredView(source, R.id.radio_second_num_two, "field 'radioSecondNumTwo'"), R.id.radio_second_num_two, "field 'radioSecondNumTwo'");
        target.radioSecondNumThree = finder.castView((View) finder.findRequiredView(source, R.id.radio_second_num_three, "field 'radioSecondNumThree'"), R.id.radio_second_num_three, "field 'radioSecondNumThree'");
        target.radioSecondNumFour = finder.castView((View) finder.findRequiredView(source, R.id.radio_second_num_four, "field 'radioSecondNumFour'"), R.id.radio_second_num_four, "field 'radioSecondNumFour'");
        target.radioSecondNumFive = finder.castView((View) finder.findRequiredView(source, R.id.radio_second_num_five, "field 'radioSecondNumFive'"), R.id.radio_second_num_five, "field 'radioSecondNumFive'");
        target.secondNumRadiogroup = finder.castView((View) finder.findRequiredView(source, R.id.second_num_radiogroup, "field 'secondNumRadiogroup'"), R.id.second_num_radiogroup, "field 'secondNumRadiogroup'");
    }

    /**
     * Clears every field that bind set, in the same order, so the popup stops holding the views;
     * it does not remove the views or change the inflated layout itself.
     */
    @Override
    public void unbind(T target) {
        target.tvExercisesNum = null;
        target.tvFirstDigitNum = null;
        target.tvSecondDigitNum = null;
        target.tvSymbol = null;
        target.tvShowFirstNum = null;
        target.tvShowSymbol = null;
        target.tvShowSecondNum = null;
        target.tvShowResult = null;
        target.mRadioObjectOne = null;
        target.mRadioObjectTwo = null;
        target.mRadioObjectThree = null;
        target.mRadioObjectFour = null;
        target.mRadioObjectFive = null;
        target.subjectRadiogroup = null;
        target.radioFirstNumOne = null;
        target.radioFirstNumTwo = null;
        target.radioFirstNumThree = null;
        target.radioFirstNumFour = null;
        target.radioFirstNumFive = null;
        target.firstNumRadiogroup = null;
        target.radioSecondNumOne = null;
        target.radioSecondNumTwo = null;
        target.radioSecondNumThree = null;
        target.radioSecondNumFour = null;
        target.radioSecondNumFive = null;
        target.secondNumRadiogroup = null;
    }

}
