/*
 * Lets the user pick how many questions to generate, how many digits each operand has, and either
 * one operator or a mix of them, then reports those choices when the sheet closes. Construction
 * inflates the layout, fully expands the bottom sheet, binds the views, seeds the operator list
 * with addition and wires the listeners. The radio-group listeners write the count, digit and
 * operator state and update the labels. The dialog itself listens to the four operator check
 * boxes, keeping operatorList and the tick counter hybridNum in step. setShowResult redraws the
 * sample problem only while exactly one operator is chosen. dismiss packs the state into an
 * OptionBean for the registered listener.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.utils.NumberUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements CompoundButton.OnCheckedChangeListener so that the dialog itself can handle the four
 * mixed-mode check boxes.
 */
public class SelectOptionDialog extends BottomSheetDialog implements CompoundButton.OnCheckedChangeListener {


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
    @Bind(R.id.mRadio_jia)
    RadioButton mRadioJia;
    @Bind(R.id.mRadio_jian)
    RadioButton mRadioJian;
    @Bind(R.id.mRadio_cheng)
    RadioButton mRadioCheng;
    @Bind(R.id.mRadio_chu)
    RadioButton mRadioChu;
    @Bind(R.id.mRadio_hun)
    RadioButton mRadioHun;
    @Bind(R.id.symbol_radiogroup)
    RadioGroup symbolRadiogroup;
    @Bind(R.id.mCheck_jia)
    CheckBox mCheckJia;
    @Bind(R.id.mCheck_jian)
    CheckBox mCheckJian;
    @Bind(R.id.mCheck_cheng)
    CheckBox mCheckCheng;
    @Bind(R.id.mCheck_chu)
    CheckBox mCheckChu;
    @Bind(R.id.mCheck_right)
    CheckBox mCheckRight;
    @Bind(R.id.ll_hybrid)
    LinearLayout llHybrid;
    @Bind(R.id.ll_show_example)
    LinearLayout llShowExample;
    @Bind(R.id.tv_show_hybrid)
    TextView tvShowHybrid;
    /**
     * Running count of ticked operator boxes, raised on each tick and lowered on each untick in
     * onCheckedChanged; 2 or more ticks mCheckRight.
     */
    int hybridNum = 0;

    /**
     * Kept for inflating the layout, reading display metrics and getting the sound player.
     */
    Context context;
    /**
     * Behaviour of the sheet's container, set up once in initView.
     */
    private BottomSheetBehavior mDialogBehavior;
    /*
    * 1为加法/2为减法/3为乘法/4为除法/5为混合
    * */
    int symbolFlag = 1;
    //第一个数字的位数
    int firstNum = 1;
    //第二个数字的位数
    int secondNum = 1;
    //题目的数量
    int objectNum = 10;
    //加减乘除的符合

    List<Integer> operatorList = new ArrayList<>();

    public SelectOptionDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * The context is stored before initView runs because initView uses it, so views and listeners
     * are ready as soon as construction ends.
     */
    public SelectOptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }


    /**
     * The order matters: the content view must be set before its parent exists, and the fields
     * must be bound before setListener touches them.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pk_popwindow, null, false);
        setContentView(view);
        // The inflated view only gets a parent after setContentView, so this lookup must follow
        // it; the parent is the sheet container.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The peek height equals the display height, so even the collapsed state is as tall as the
        // screen; on a 1920-pixel-high display the peek is 1920.
        mDialogBehavior.setPeekHeight(getWindowHeight());


        // Binds after setContentView, so the lookups search the inflated view; setListener below
        // needs these fields non-null.
        ButterKnife.bind(this, view);

        // Addition is the default operator, matching the initial symbolFlag of 1, so a dialog
        // closed without changes reports [1].
        operatorList.clear();
        operatorList.add(1);

        // The listeners set up next use soundPlayer, so it is assigned before setListener.
        soundPlayer = SoundPlayer.getInstance(context);
        setListener();

    }

    /**
     * 获取窗体高度
     */
    private int getWindowHeight() {
        // Returns the full display height in pixels from the resources' display metrics, not the
        // window's own size.
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void dismiss() {
        // The state is read only after the sheet has closed; each dismissal produces a fresh
        // OptionBean.
        super.dismiss();
        OptionBean optionBean = new OptionBean(firstNum, secondNum, objectNum, operatorList, symbolFlag);
        // Calls the listener without a null check, so setOnDataChangeListener must run before the
        // dialog can be dismissed.
        onDataChangeListener.change(optionBean);
    }

    private SoundPlayer soundPlayer;

    /**
     * 设置监听
     */
    private void setListener() {
        // Maps each count button to 10, 20, 30, 40 or 50 and its label; an id matching no case,
        // such as the -1 RadioGroup reports when cleared, leaves objectNum unchanged.
        subjectRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                soundPlayer.playOptionSelect();
                switch (i) {
                    case R.id.mRadio_object_one:
                        tvExercisesNum.setText("10道题 :");
                        objectNum = 10;
                        break;
                    case R.id.mRadio_object_two:
                        tvExercisesNum.setText("20道题 :");
                        objectNum = 20;
                        break;
                    case R.id.mRadio_object_three:
                        tvExercisesNum.setText("30道题 :");
                        objectNum = 30;
                        break;
                    case R.id.mRadio_object_four:
                        tvExercisesNum.setText("40道题 :");
                        objectNum = 40;
                        break;
                    case R.id.mRadio_object_five:
                        tvExercisesNum.setText("50道题 :");
                        objectNum = 50;
                        break;
                }
            }
        });

        // Maps each button to a digit count from 1 to 5 for the first operand; choosing the third
        // button sets firstNum to 3 and the label to 3位数.
        firstNumRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                soundPlayer.playOptionSelect();
                switch (i) {
                    case R.id.radio_first_num_one:
                        tvFirstDigitNum.setText("1位数");
                        firstNum = 1;
                        break;
                    case R.id.radio_first_num_two:
                        tvFirstDigitNum.setText("2位数");
                        firstNum = 2;
                        break;
                    case R.id.radio_first_num_three:
                        tvFirstDigitNum.setText("3位数");
                        firstNum = 3;
                        break;
                    case R.id.radio_first_num_four:
                        tvFirstDigitNum.setText("4位数");
                        firstNum = 4;
                        break;
                    case R.id.radio_first_num_five:
                        tvFirstDigitNum.setText("5位数");
                        firstNum = 5;
                        break;
                }
                // Runs after every change, so the sample problem uses the new digit count whenever
                // exactly one operator is chosen.
                setShowResult();
            }
        });


        secondNumRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                soundPlayer.playOptionSelect();
                switch (i) {
                    case R.id.radio_second_num_one:
                        tvSecondDigitNum.setText("1位数");
                        secondNum = 1;
                        break;
                    case R.id.radio_second_num_two:
                        tvSecondDigitNum.setText("2位数");
                        secondNum = 2;
                        break;
                    case R.id.radio_second_num_three:
                        tvSecondDigitNum.setText("3位数");
                        secondNum = 3;
                        break;
                    case R.id.radio_second_num_four:
                        tvSecondDigitNum.setText("4位数");
                        secondNum = 4;
                        break;
                    case R.id.radio_second_num_five:
                        tvSecondDigitNum.setText("5位数");
                        secondNum = 5;
                        break;
                }
                setShowResult();
            }
        });

        // Rebuilds operatorList from scratch on each operator change: it is cleared first, then
        // given the single chosen code, or, in mixed mode, the codes of the ticked boxes.
        symbolRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                soundPlayer.playOptionSelect();
                // The mixed panel is hidden on every change and reopened only in the mixed case
                // below.
                llHybrid.setVisibility(View.GONE);
                operatorList.clear();
                // Single operators show the sample row; mixed mode shows tvShowHybrid in its
                // place.
                if (i != R.id.mRadio_hun) {
                    tvShowHybrid.setVisibility(View.GONE);
                    llShowExample.setVisibility(View.VISIBLE);
                } else {
                    tvShowHybrid.setVisibility(View.VISIBLE);
                    llShowExample.setVisibility(View.GONE);
                }
                switch (i) {
                    case R.id.mRadio_jia:
                        tvShowSymbol.setText("+");
                        tvSymbol.setText(" 加法 ");
                        // For a single operator symbolFlag and the list entry are the same code,
                        // here 1; the other cases use 2, 3 and 4 in the same way.
                        symbolFlag = 1;
                        operatorList.add(1);
                        break;
                    case R.id.mRadio_jian:
                        tvShowSymbol.setText("-");
                        tvSymbol.setText(" 减法 ");
                        symbolFlag = 2;
                        operatorList.add(2);
                        break;
                    case R.id.mRadio_cheng:
                        tvShowSymbol.setText("×");
                        tvSymbol.setText(" 乘法 ");
                        symbolFlag = 3;
                        operatorList.add(3);
                        break;
                    case R.id.mRadio_chu:
                        tvShowSymbol.setText("÷");
                        tvSymbol.setText(" 除法 ");
                        symbolFlag = 4;
                        operatorList.add(4);
                        break;
                    case R.id.mRadio_hun:
                        llHybrid.setVisibility(View.VISIBLE);
                        // This call adds 1 and raises hybridNum through onCheckedChanged only if
                        // the box was unchecked before; the loop then puts back the operator of
                        // every box that is still ticked, each once.
                        mCheckJia.setChecked(true);
                        // Box k stands for operator k + 1: addition 1, subtraction 2,
                        // multiplication 3, division 4. The contains check skips the 1 already
                        // added through the setChecked callback. For example, with addition and
                        // multiplication ticked, the list is cleared, setChecked changes nothing
                        // and the loop adds 1 and 3, giving [1, 3].
                        CheckBox[] checkBoxes = {mCheckJia, mCheckJian, mCheckCheng, mCheckChu};
                        for (int k = 0; k < checkBoxes.length; k++) {
                            if (checkBoxes[k].isChecked() && !operatorList.contains(k + 1)) {
                                operatorList.add(k + 1);
                            }
                        }
                        tvSymbol.setText(" 混合 ");
                        // 5 marks mixed mode; the chosen operators themselves travel in
                        // operatorList.
                        symbolFlag = 5;
                        break;
                }
                // In mixed mode with a single ticked box this still redraws the example; with two
                // or more it leaves the previous numbers.
                setShowResult();
            }
        });

        // Clicking mixed mode while it is already selected does not change the group, so its
        // listener does not run; this click handler reopens the panel in that case.
        mRadioHun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llHybrid.setVisibility(View.VISIBLE);
            }
        });

        // The same handler serves all four boxes and tells them apart by view id.
        mCheckJia.setOnCheckedChangeListener(this);

        mCheckJian.setOnCheckedChangeListener(this);

        mCheckCheng.setOnCheckedChangeListener(this);

        mCheckChu.setOnCheckedChangeListener(this);

        // Closes the panel; the click's own toggle is then overwritten, so the box stays ticked
        // only while at least two operators are chosen.
        mCheckRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llHybrid.setVisibility(View.GONE);
                if (hybridNum >= 2) {
                    mCheckRight.setChecked(true);
                } else {
                    mCheckRight.setChecked(false);
                }
            }
        });


    }

    /**
     * Must be called before the dialog is dismissed, since dismiss calls the listener
     * unconditionally.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    OnDataChangeListener onDataChangeListener;

    public interface OnDataChangeListener {
        void change(OptionBean optionBean);
    }

    /**
     * Builds a sample from the two digit counts and the only chosen operator through NumberUtils
     * and shows its operands and result.
     */
    private void setShowResult() {
        // With zero or several operators the labels keep whatever they last showed.
        if (operatorList.size() == 1) {
            NumbersBean numbersBean = NumberUtils.getNumberBean(firstNum, secondNum, operatorList.get(0));
            tvShowFirstNum.setText(String.valueOf(numbersBean.getFirstNumber()));
            tvShowSecondNum.setText(String.valueOf(numbersBean.getSecondNumber()));
            tvShowResult.setText(String.valueOf(numbersBean.getResult()));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Also fires for programmatic setChecked calls that change a box's state, such as the one
        // made when mixed mode is chosen.
        soundPlayer.playKeyPress();
        if (b) {
            // For example, ticking addition then subtraction gives 2 and ticks mCheckRight;
            // unticking subtraction gives 1 and unticks it.
            hybridNum++;
        } else {
            hybridNum--;
        }

        if (hybridNum >= 2) {
            mCheckRight.setChecked(true);
        } else {
            mCheckRight.setChecked(false);
        }


        // A tick adds the box's operator code and an untick removes every copy of it.
        switch (compoundButton.getId()) {
            case R.id.mCheck_jia:
                if (b) {
                    operatorList.add(1);
                } else {
                    removeParams(1);
                }
                break;
            case R.id.mCheck_jian:
                if (b) {
                    operatorList.add(2);
                } else {
                    removeParams(2);
                }
                break;
            case R.id.mCheck_cheng:
                if (b) {
                    operatorList.add(3);
                } else {
                    removeParams(3);
                }
                break;
            case R.id.mCheck_chu:
                if (b) {
                    operatorList.add(4);
                } else {
                    removeParams(4);
                }
                break;
        }
    }

    /**
     * Walks the list with an explicit iterator, so entries can be deleted during the walk without
     * a ConcurrentModificationException, and every entry equal to i is removed, not just the
     * first.
     */
    private void removeParams(int i) {

        Iterator<Integer> iterator = operatorList.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            // next is unboxed to int here, so this compares values, not Integer references.
            if (next == i) {
                iterator.remove();
            }
        }

    }
}
