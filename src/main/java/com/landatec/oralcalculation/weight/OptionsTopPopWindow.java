/*
 * A full-width, outside-dismissable popup where the user picks an amount, a left value, a right
 * value and one operation, then confirms. Radio-group listeners and checkbox clicks update four
 * fields as choices change, and the confirm button passes their current values to the registered
 * OptionsCallBack. setSelect makes the five operation checkboxes act as a single choice. The
 * fields start at "10", 1, 1 and 1, so confirming without touching anything reports those values;
 * setOptionsCallBack must be called before confirm is pressed.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.oralcalculation.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsTopPopWindow extends PopupWindow {

    @Bind(R.id.RadioGroup_onject_num)
    RadioGroup RadioGroupOnjectNum;
    @Bind(R.id.RadioGroup_left)
    RadioGroup RadioGroupLeft;
    @Bind(R.id.RadioGroup_right)
    RadioGroup RadioGroupRight;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.check_jia)
    CheckBox checkJia;
    @Bind(R.id.check_jian)
    CheckBox checkJian;
    @Bind(R.id.check_hun)
    CheckBox checkHun;
    @Bind(R.id.check_cheng)
    CheckBox checkCheng;
    @Bind(R.id.check_chu)
    CheckBox checkChu;
    private View view;
    private Context mContext;
    OptionsCallBack optionsCallBack;

    public OptionsTopPopWindow(Context mContext) {

        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_top_options_popwindow, null);
        //设置弹出窗体的View
        this.setOutsideTouchable(true);
        // The view inflated with a null parent becomes the popup's content, and the bindings below
        // search inside it.
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Views must be bound before initView and initListener, since both read the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    /**
     * Current selections read on confirm; field initializers run before the constructor body, so
     * these defaults are in place when the listeners are attached.
     */
    String amount = "10";
    int firstDigit = 1;
    int secondDigit = 1;
    int operator = 1;

    private void initListener() {
        // Maps the checked radio id to the amount string, e.g. radio_30 gives "30"; any unlisted
        // id leaves amount unchanged.
        RadioGroupOnjectNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio_10:
                        amount = "10";
                        break;
                    case R.id.radio_20:
                        amount = "20";
                        break;
                    case R.id.radio_30:
                        amount = "30";
                        break;
                    case R.id.radio_40:
                        amount = "40";
                        break;
                    case R.id.radio_50:
                        amount = "50";
                        break;

                }

            }
        });
        // The left group sets firstDigit from 1 to 5 according to which radio_left button is
        // checked; other ids change nothing.
        RadioGroupLeft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio_left_1:
                        firstDigit = 1;
                        break;
                    case R.id.radio_left_2:
                        firstDigit = 2;
                        break;
                    case R.id.radio_left_3:
                        firstDigit = 3;
                        break;
                    case R.id.radio_left_4:
                        firstDigit = 4;
                        break;
                    case R.id.radio_left_5:
                        firstDigit = 5;
                        break;

                }

            }
        });
        // Same mapping for the right group into secondDigit, from radio_right_1 through
        // radio_right_5.
        RadioGroupRight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio_right_1:
                        secondDigit = 1;
                        break;
                    case R.id.radio_right_2:
                        secondDigit = 2;
                        break;
                    case R.id.radio_right_3:
                        secondDigit = 3;
                        break;
                    case R.id.radio_right_4:
                        secondDigit = 4;
                        break;
                    case R.id.radio_right_5:
                        secondDigit = 5;
                        break;

                }

            }
        });
    }

    private List<CheckBox> checkBoxList;

    /**
     * Collects the five operation checkboxes so setSelect can walk them; it must run after
     * binding, or the list would hold nulls.
     */
    private void initView() {
        checkBoxList = new ArrayList<>();
        checkBoxList.add(checkJia);
        checkBoxList.add(checkJian);
        checkBoxList.add(checkHun);
        checkBoxList.add(checkCheng);
        checkBoxList.add(checkChu);
    }

    public void setOptionsCallBack(OptionsCallBack optionsCallBack) {
        this.optionsCallBack = optionsCallBack;
    }

    /**
     * Operator codes set here: check_jia gives 1, check_jian 2, check_cheng 3, check_chu 4 and
     * check_hun 5. Order of setSelect and the assignment does not matter, since they touch
     * different state.
     */
    @OnClick({R.id.check_jia, R.id.check_jian, R.id.check_hun, R.id.check_cheng, R.id.check_chu, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_jia:
                operator = 1;
                setSelect(R.id.check_jia);
                break;
            case R.id.check_jian:
                setSelect(R.id.check_jian);
                operator = 2;

                break;
            case R.id.check_hun:
                setSelect(R.id.check_hun);
                operator = 5;
                break;
            case R.id.check_cheng:
                setSelect(R.id.check_cheng);
                operator = 3;
                break;
            case R.id.check_chu:
                setSelect(R.id.check_chu);
                operator = 4;
                break;
            case R.id.btn_sure:
                // Sends the four current selections; optionsCallBack is used directly, so it must
                // already have been set through setOptionsCallBack.
                optionsCallBack.options(amount, firstDigit, secondDigit, operator);
                break;
        }

    }

    /**
     * Checks the box whose id matches and unchecks the other four; e.g.
     * setSelect(R.id.check_cheng) leaves only checkCheng ticked. A box the user unticks by tapping
     * it again is ticked back here, so one operation always stays shown.
     */
    private void setSelect(int id) {
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).getId() != id) {
                checkBoxList.get(i).setChecked(false);
            } else {
                checkBoxList.get(i).setChecked(true);
            }
        }
    }

    /**
     * Receives the amount string, the two 1–5 values and the operator code when the confirm button
     * is pressed.
     */
    public interface OptionsCallBack {
        void options(String amount, int firstDigit, int secondDigit, int operator);
    }
}
