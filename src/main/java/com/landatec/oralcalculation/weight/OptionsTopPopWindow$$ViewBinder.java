/*
 * Wires an OptionsTopPopWindow to its layout. bind looks up three radio groups, a confirm button
 * and five checkboxes by resource id in the source, assigns each one to the matching target field,
 * and gives the button and every checkbox a click listener that forwards the clicked view to
 * target.onViewClicked. unbind nulls every field bind set, but the listeners remain on the views.
 * All lookups are required, so a layout lacking any of these ids fails during bind.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class OptionsTopPopWindow$$ViewBinder<T extends OptionsTopPopWindow> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.RadioGroup_onject_num, "field 'RadioGroupOnjectNum'");
        target.RadioGroupOnjectNum = finder.castView(view, R.id.RadioGroup_onject_num, "field 'RadioGroupOnjectNum'");
        view = finder.findRequiredView(source, R.id.RadioGroup_left, "field 'RadioGroupLeft'");
        target.RadioGroupLeft = finder.castView(view, R.id.RadioGroup_left, "field 'RadioGroupLeft'");
        view = finder.findRequiredView(source, R.id.RadioGroup_right, "field 'RadioGroupRight'");
        target.RadioGroupRight = finder.castView(view, R.id.RadioGroup_right, "field 'RadioGroupRight'");
        // The description names both the field and the method, so a failure message shows the view
        // was needed for both.
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        // DebouncingOnClickListener ignores a click arriving right after another, before the main
        // thread re-enables clicks, so a rapid double tap reaches onViewClicked once. All six
        // listeners share that one method, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each operation checkbox repeats the same pattern: it is cast into its field, then given
        // a debounced listener calling onViewClicked.
        view = finder.findRequiredView(source, R.id.check_jia, "field 'checkJia' and method 'onViewClicked'");
        target.checkJia = finder.castView(view, R.id.check_jia, "field 'checkJia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_jian, "field 'checkJian' and method 'onViewClicked'");
        target.checkJian = finder.castView(view, R.id.check_jian, "field 'checkJian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_hun, "field 'checkHun' and method 'onViewClicked'");
        target.checkHun = finder.castView(view, R.id.check_hun, "field 'checkHun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_cheng, "field 'checkCheng' and method 'onViewClicked'");
        target.checkCheng = finder.castView(view, R.id.check_cheng, "field 'checkCheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_chu, "field 'checkChu' and method 'onViewClicked'");
        target.checkChu = finder.castView(view, R.id.check_chu, "field 'checkChu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the nine fields are released; the click listeners set in bind still hold a reference to
     * the target.
     */
    @Override public void unbind(T target) {
        target.RadioGroupOnjectNum = null;
        target.RadioGroupLeft = null;
        target.RadioGroupRight = null;
        target.btnSure = null;
        target.checkJia = null;
        target.checkJian = null;
        target.checkHun = null;
        target.checkCheng = null;
        target.checkChu = null;
    }
}
