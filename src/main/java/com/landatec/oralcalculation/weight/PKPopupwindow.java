/*
 * Builds a full-width popup from the layout_pk_popwindow layout and exposes its text views, radio
 * buttons and radio groups as package-visible fields. The constructor inflates the layout with no
 * parent, configures the window, then calls ButterKnife.bind so PKPopupwindow$$ViewBinder fills
 * the annotated fields from that inflated view. Code using the popup reads or changes those fields
 * after construction; the class adds no listeners or methods of its own.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class PKPopupwindow extends PopupWindow {

    @Bind(R.id.tv_exercises_num)
    TextView tvExercisesNum;
    @Bind(R.id.tv_first_digit_num)
    TextView tvFirstDigitNum;
    @Bind(R.id.tv_second_digit_num)
    TextView tvSecondDigitNum;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_show_first_num)
    TextView tvShowFirstNum;
    @Bind(R.id.tv_show_symbol)
    TextView tvShowSymbol;
    @Bind(R.id.tv_show_second_num)
    TextView tvShowSecondNum;
    @Bind(R.id.tv_show_result)
    TextView tvShowResult;
    @Bind(R.id.mRadio_object_one)
    RadioButton mRadioObjectOne;
    @Bind(R.id.mRadio_object_two)
    RadioButton mRadioObjectTwo;
    @Bind(R.id.mRadio_object_three)
    RadioButton mRadioObjectThree;
    @Bind(R.id.mRadio_object_four)
    RadioButton mRadioObjectFour;
    @Bind(R.id.mRadio_object_five)
    RadioButton mRadioObjectFive;
    @Bind(R.id.subject_radiogroup)
    RadioGroup subjectRadiogroup;
    @Bind(R.id.radio_first_num_one)
    RadioButton radioFirstNumOne;
    @Bind(R.id.radio_first_num_two)
    RadioButton radioFirstNumTwo;
    @Bind(R.id.radio_first_num_three)
    RadioButton radioFirstNumThree;
    @Bind(R.id.radio_first_num_four)
    RadioButton radioFirstNumFour;
    @Bind(R.id.radio_first_num_five)
    RadioButton radioFirstNumFive;
    @Bind(R.id.first_num_radiogroup)
    RadioGroup firstNumRadiogroup;
    @Bind(R.id.radio_second_num_one)
    RadioButton radioSecondNumOne;
    @Bind(R.id.radio_second_num_two)
    RadioButton radioSecondNumTwo;
    @Bind(R.id.radio_second_num_three)
    RadioButton radioSecondNumThree;
    @Bind(R.id.radio_second_num_four)
    RadioButton radioSecondNumFour;
    @Bind(R.id.radio_second_num_five)
    RadioButton radioSecondNumFive;
    @Bind(R.id.second_num_radiogroup)
    RadioGroup secondNumRadiogroup;


    /**
     * Root of the inflated layout; it is both the window's content view and the source searched
     * when binding.
     */
    private View view;
    private Context mContext;

    public PKPopupwindow(Context context) {
        super();
        this.mContext = context;
        // Inflated with a null parent, so the root's own layout parameters are not applied; the
        // width and height set on the window below decide its size instead.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_pk_popwindow, null);
        setOutsideTouchable(true);
        // 设置弹出窗体的View
        setContentView(view);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.comment_popupwindow_anim);

        // Binding runs last, after the content view and window settings; any field read earlier in
        // the constructor would still be null.
        ButterKnife.bind(this,view);
    }
}
