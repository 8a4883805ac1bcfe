/*
 * Copies views out of the dialog's inflated layout into its fields, and later clears them. bind
 * looks up each of the forty views by its resource id inside source and casts it to the field's
 * declared type, in the order the fields are declared. unbind sets the same forty fields back to
 * null. bind has to run before the dialog reads any of these fields, because they stay null until
 * then. After unbind every one of them is null again, so code that reaches them afterwards fails
 * with a NullPointerException.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;

import com.landatec.oralcalculation.R;

/**
 * The bound T extends SelectOptionDialog lets the binder assign the dialog's package-private
 * fields directly, which works only because it sits in the same package as the dialog; it also
 * serves any subclass of the dialog.
 */
public class SelectOptionDialog$$ViewBinder<T extends SelectOptionDialog> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * source is the root view handed to ButterKnife.bind along with the dialog. Each pair of calls
   * first requires the view to exist, then casts it, with the type taken from the field being
   * assigned. The quoted text names the field, so a failure can say which binding broke: a missing
   * id fails in findRequiredView and a view of the wrong widget type fails in castView. Either way
   * the exception stops bind at that field, so the fields after it stay unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast.
    View view;
    // The first four labels show the chosen question count, the digit count of each operand and
    // the operator name.
    view = finder.findRequiredView(source, R.id.tv_exercises_num, "field 'tvExercisesNum'");
    target.tvExercisesNum = finder.castView(view, R.id.tv_exercises_num, "field 'tvExercisesNum'");
    view = finder.findRequiredView(source, R.id.tv_first_digit_num, "field 'tvFirstDigitNum'");
    target.tvFirstDigitNum = finder.castView(view, R.id.tv_first_digit_num, "field 'tvFirstDigitNum'");
    view = finder.findRequiredView(source, R.id.tv_second_digit_num, "field 'tvSecondDigitNum'");
    target.tvSecondDigitNum = finder.castView(view, R.id.tv_second_digit_num, "field 'tvSecondDigitNum'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    // These four labels form the sample problem: first number, operator sign, second number and
    // result.
    view = finder.findRequiredView(source, R.id.tv_show_first_num, "field 'tvShowFirstNum'");
    target.tvShowFirstNum = finder.castView(view, R.id.tv_show_first_num, "field 'tvShowFirstNum'");
    view = finder.findRequiredView(source, R.id.tv_show_symbol, "field 'tvShowSymbol'");
    target.tvShowSymbol = finder.castView(view, R.id.tv_show_symbol, "field 'tvShowSymbol'");
    view = finder.findRequiredView(source, R.id.tv_show_second_num, "field 'tvShowSecondNum'");
    target.tvShowSecondNum = finder.castView(view, R.id.tv_show_second_num, "field 'tvShowSecondNum'");
    view = finder.findRequiredView(source, R.id.tv_show_result, "field 'tvShowResult'");
    target.tvShowResult = finder.castView(view, R.id.tv_show_result, "field 'tvShowResult'");
    // Each set of five radio buttons is bound just before the RadioGroup that holds it; this is
    // only declaration order, since each lookup stands alone and no binding depends on another.
    view = finder.findRequiredView(source, R.id.mRadio_object_one, "field 'mRadioObjectOne'");
    target.mRadioObjectOne = finder.castView(view, R.id.mRadio_object_one, "field 'mRadioObjectOne'");
    view = finder.findRequiredView(source, R.id.mRadio_object_two, "field 'mRadioObjectTwo'");
    target.mRadioObjectTwo = finder.castView(view, R.id.mRadio_object_two, "field 'mRadioObjectTwo'");
    view = finder.findRequiredView(source, R.id.mRadio_object_three, "field 'mRadioObjectThree'");
    target.mRadioObjectThree = finder.castView(view, R.id.mRadio_object_three, "field 'mRadioObjectThree'");
    view = finder.findRequiredView(source, R.id.mRadio_object_four, "field 'mRadioObjectFour'");
    target.mRadioObjectFour = finder.castView(view, R.id.mRadio_object_four, "field 'mRadioObjectFour'");
    view = finder.findRequiredView(source, R.id.mRadio_object_five, "field 'mRadioObjectFive'");
    target.mRadioObjectFive = finder.castView(view, R.id.mRadio_object_five, "field 'mRadioObjectFive'");
    view = finder.findRequiredView(source, R.id.subject_radiogroup, "field 'subjectRadiogroup'");
    target.subjectRadiogroup = finder.castView(view, R.id.subject_radiogroup, "field 'subjectRadiogroup'");
    view = finder.findRequiredView(source, R.id.radio_first_num_one, "field 'radioFirstNumOne'");
    target.radioFirstNumOne = finder.castView(view, R.id.radio_first_num_one, "field 'radioFirstNumOne'");
    view = finder.findRequiredView(source, R.id.radio_first_num_two, "field 'radioFirstNumTwo'");
    target.radioFirstNumTwo = finder.castView(view, R.id.radio_first_num_two, "field 'radioFirstNumTwo'");
    view = finder.findRequiredView(source, R.id.radio_first_num_three, "field 'radioFirstNumThree'");
    target.radioFirstNumThree = finder.castView(view, R.id.radio_first_num_three, "field 'radioFirstNumThree'");
    view = finder.findRequiredView(source, R.id.radio_first_num_four, "field 'radioFirstNumFour'");
    target.radioFirstNumFour = finder.castView(view, R.id.radio_first_num_four, "field 'radioFirstNumFour'");
    view = finder.findRequiredView(source, R.id.radio_first_num_five, "field 'radioFirstNumFive'");
    target.radioFirstNumFive = finder.castView(view, R.id.radio_first_num_five, "field 'radioFirstNumFive'");
    view = finder.findRequiredView(source, R.id.first_num_radiogroup, "field 'firstNumRadiogroup'");
    target.firstNumRadiogroup = finder.castView(view, R.id.first_num_radiogroup, "field 'firstNumRadiogroup'");
    view = finder.findRequiredView(source, R.id.radio_second_num_one, "field 'radioSecondNumOne'");
    target.radioSecondNumOne = finder.castView(view, R.id.radio_second_num_one, "field 'radioSecondNumOne'");
    view = finder.findRequiredView(source, R.id.radio_second_num_two, "field 'radioSecondNumTwo'");
    target.radioSecondNumTwo = finder.castView(view, R.id.radio_second_num_two, "field 'radioSecondNumTwo'");
    view = finder.findRequiredView(source, R.id.radio_second_num_three, "field 'radioSecondNumThree'");
    target.radioSecondNumThree = finder.castView(view, R.id.radio_second_num_three, "field 'radioSecondNumThree'");
    view = finder.findRequiredView(source, R.id.radio_second_num_four, "field 'radioSecondNumFour'");
    target.radioSecondNumFour = finder.castView(view, R.id.radio_second_num_four, "field 'radioSecondNumFour'");
    view = finder.findRequiredView(source, R.id.radio_second_num_five, "field 'radioSecondNumFive'");
    target.radioSecondNumFive = finder.castView(view, R.id.radio_second_num_five, "field 'radioSecondNumFive'");
    view = finder.findRequiredView(source, R.id.second_num_radiogroup, "field 'secondNumRadiogroup'");
    target.secondNumRadiogroup = finder.castView(view, R.id.second_num_radiogroup, "field 'secondNumRadiogroup'");
    // Five operator buttons, the fifth selecting mixed mode in the dialog, followed by their
    // group.
    view = finder.findRequiredView(source, R.id.mRadio_jia, "field 'mRadioJia'");
    target.mRadioJia = finder.castView(view, R.id.mRadio_jia, "field 'mRadioJia'");
    view = finder.findRequiredView(source, R.id.mRadio_jian, "field 'mRadioJian'");
    target.mRadioJian = finder.castView(view, R.id.mRadio_jian, "field 'mRadioJian'");
    view = finder.findRequiredView(source, R.id.mRadio_cheng, "field 'mRadioCheng'");
    target.mRadioCheng = finder.castView(view, R.id.mRadio_cheng, "field 'mRadioCheng'");
    view = finder.findRequiredView(source, R.id.mRadio_chu, "field 'mRadioChu'");
    target.mRadioChu = finder.castView(view, R.id.mRadio_chu, "field 'mRadioChu'");
    view = finder.findRequiredView(source, R.id.mRadio_hun, "field 'mRadioHun'");
    target.mRadioHun = finder.castView(view, R.id.mRadio_hun, "field 'mRadioHun'");
    view = finder.findRequiredView(source, R.id.symbol_radiogroup, "field 'symbolRadiogroup'");
    target.symbolRadiogroup = finder.castView(view, R.id.symbol_radiogroup, "field 'symbolRadiogroup'");
    // The four operator check boxes are used in mixed mode, and mCheckRight shows whether at least
    // two of them are ticked.
    view = finder.findRequiredView(source, R.id.mCheck_jia, "field 'mCheckJia'");
    target.mCheckJia = finder.castView(view, R.id.mCheck_jia, "field 'mCheckJia'");
    view = finder.findRequiredView(source, R.id.mCheck_jian, "field 'mCheckJian'");
    target.mCheckJian = finder.castView(view, R.id.mCheck_jian, "field 'mCheckJian'");
    view = finder.findRequiredView(source, R.id.mCheck_cheng, "field 'mCheckCheng'");
    target.mCheckCheng = finder.castView(view, R.id.mCheck_cheng, "field 'mCheckCheng'");
    view = finder.findRequiredView(source, R.id.mCheck_chu, "field 'mCheckChu'");
    target.mCheckChu = finder.castView(view, R.id.mCheck_chu, "field 'mCheckChu'");
    view = finder.findRequiredView(source, R.id.mCheck_right, "field 'mCheckRight'");
    target.mCheckRight = finder.castView(view, R.id.mCheck_right, "field 'mCheckRight'");
    // llHybrid and llShowExample are the containers the dialog shows and hides when switching
    // between a single operator and mixed mode, with tvShowHybrid shown in place of the example.
    view = finder.findRequiredView(source, R.id.ll_hybrid, "field 'llHybrid'");
    target.llHybrid = finder.castView(view, R.id.ll_hybrid, "field 'llHybrid'");
    view = finder.findRequiredView(source, R.id.ll_show_example, "field 'llShowExample'");
    target.llShowExample = finder.castView(view, R.id.ll_show_example, "field 'llShowExample'");
    view = finder.findRequiredView(source, R.id.tv_show_hybrid, "field 'tvShowHybrid'");
    target.tvShowHybrid = finder.castView(view, R.id.tv_show_hybrid, "field 'tvShowHybrid'");
  }

  /**
   * Clears every field that bind set, one for one, so the dialog no longer holds its views; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
    target.mRadioJia = null;
    target.mRadioJian = null;
    target.mRadioCheng = null;
    target.mRadioChu = null;
    target.mRadioHun = null;
    target.symbolRadiogroup = null;
    target.mCheckJia = null;
    target.mCheckJian = null;
    target.mCheckCheng = null;
    target.mCheckChu = null;
    target.mCheckRight = null;
    target.llHybrid = null;
    target.llShowExample = null;
    target.tvShowHybrid = null;
  }
}
