/*
 * Connects PKActivity's annotated view fields and its single click handler to the inflated layout.
 * bind looks up each id in source through the finder, casts it to the field's declared type and
 * writes it straight into the target, which is why those fields are package-visible rather than
 * private. Fifteen of the views also get a debouncing click listener that forwards to
 * onViewClicked, so the activity tells its buttons apart by view id alone. unbind clears the same
 * 31 fields once the views are no longer needed.
 */
package com.landatec.oralcalculation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

/**
 * Generic over T so the same binder also serves any subclass of PKActivity; the type bound
 * guarantees every field and onViewClicked exist on the target.
 */
public class PKActivity$$ViewBinder<T extends PKActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called with the activity's root as source after the layout is set, and must run before any
     * code reads these fields; lookups run in the order written, so the first missing id stops
     * binding at that point.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; the cast result goes into the field,
        // while the raw view is what receives a listener.
        View view;
        // findRequiredView fails with an exception quoting the description text when the id is
        // absent from the layout, so the string names the field to check rather than being shown
        // to users.
        view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tvQuestionNum'");
        target.tvQuestionNum = finder.castView(view, R.id.tv_question_num, "field 'tvQuestionNum'");
        // The description names both the field and the handler because this view serves both
        // roles; the cast on the next line repeats only the field part.
        view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has run its pending reset, so a fast double tap on finish is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target comes from the final parameter, so the listener keeps calling the
                // activity it was bound to; the handler then switches on v's id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        // btn1 to btn9, btnClear and btn0 below all share the same handler; which digit a key adds
        // is decided in onViewClicked, not here.
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
        target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
        target.btn5 = finder.castView(view, R.id.btn5, "field 'btn5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
        target.btn6 = finder.castView(view, R.id.btn6, "field 'btn6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
        target.btn7 = finder.castView(view, R.id.btn7, "field 'btn7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
        target.btn8 = finder.castView(view, R.id.btn8, "field 'btn8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
        target.btn9 = finder.castView(view, R.id.btn9, "field 'btn9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
        target.btn0 = finder.castView(view, R.id.btn0, "field 'btn0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnOk is wired like the digit keys; the handler, not the binder, decides that a press
        // counts as a wrong answer.
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llKeyboard is cast to the activity's own layout type, which the countdown uses to block
        // key presses; a view of another type at this id fails at the cast.
        view = finder.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard'");
        target.llKeyboard = finder.castView(view, R.id.ll_keyboard, "field 'llKeyboard'");
        view = finder.findRequiredView(source, R.id.tv_first_num, "field 'tvFirstNum'");
        target.tvFirstNum = finder.castView(view, R.id.tv_first_num, "field 'tvFirstNum'");
        view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
        target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
        view = finder.findRequiredView(source, R.id.tv_second_num, "field 'tvSecondNum'");
        target.tvSecondNum = finder.castView(view, R.id.tv_second_num, "field 'tvSecondNum'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.img_circle, "field 'imgCircle'");
        target.imgCircle = finder.castView(view, R.id.img_circle, "field 'imgCircle'");
        view = finder.findRequiredView(source, R.id.tv_countdown_num, "field 'tvCountdownNum'");
        target.tvCountdownNum = finder.castView(view, R.id.tv_countdown_num, "field 'tvCountdownNum'");
        view = finder.findRequiredView(source, R.id.mProgress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.mProgress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.rl_object, "field 'rlObject'");
        target.rlObject = finder.castView(view, R.id.rl_object, "field 'rlObject'");
        view = finder.findRequiredView(source, R.id.tv_all_time, "field 'tvAllTime'");
        target.tvAllTime = finder.castView(view, R.id.tv_all_time, "field 'tvAllTime'");
        view = finder.findRequiredView(source, R.id.tv_each_time, "field 'tvEachTime'");
        target.tvEachTime = finder.castView(view, R.id.tv_each_time, "field 'tvEachTime'");
        // mRecyclerview is only stored here; its layout manager and adapter are set later when
        // results are first shown.
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
        // tvBackHomepage and tvAgain sit in the result panel but are wired now, while that panel
        // is hidden, so nothing needs rebinding when it appears.
        view = finder.findRequiredView(source, R.id.tv_back_homepage, "field 'tvBackHomepage' and method 'onViewClicked'");
        target.tvBackHomepage = finder.castView(view, R.id.tv_back_homepage, "field 'tvBackHomepage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
        target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlResult is the last field bound; it has no listener and is only switched between
        // visible and gone by the activity.
        view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'");
        target.rlResult = finder.castView(view, R.id.rl_result, "field 'rlResult'");
    }

    /**
     * Clears every reference that bind stored, in the same order, so the target no longer holds
     * the view tree; the click listeners set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        // Any activity code that touches these fields after this point would hit a null reference,
        // so unbind must come after the last use of the views.
        target.tvQuestionNum = null;
        target.tvFinish = null;
        target.rlTitle = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.btn4 = null;
        target.btn5 = null;
        target.btn6 = null;
        target.btn7 = null;
        target.btn8 = null;
        target.btn9 = null;
        target.btnClear = null;
        target.btn0 = null;
        target.btnOk = null;
        target.llKeyboard = null;
        target.tvFirstNum = null;
        target.tvSymbol = null;
        target.tvSecondNum = null;
        target.tvResult = null;
        target.llTitle = null;
        target.imgCircle = null;
        target.tvCountdownNum = null;
        target.mProgress = null;
        target.rlObject = null;
        target.tvAllTime = null;
        target.tvEachTime = null;
        target.mRecyclerview = null;
        target.tvBackHomepage = null;
        target.tvAgain = null;
        target.rlResult = null;
    }
}
