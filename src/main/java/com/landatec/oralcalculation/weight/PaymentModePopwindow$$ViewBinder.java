/*
 * Binds a PaymentModePopwindow's six view fields from its layout and wires three of those views to
 * the popup's onViewClicked handler. For the two option rows and the confirm text, bind fetches
 * the view once, stores it on the target and attaches a DebouncingOnClickListener whose doClick
 * forwards the clicked view. The two checkboxes and the dialog container are only stored. unbind
 * nulls all six fields but leaves the click listeners attached to the views.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class PaymentModePopwindow$$ViewBinder<T extends PaymentModePopwindow> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.checkWx = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.check_wx, "field 'checkWx'"), R.id.check_wx, "field 'checkWx'");
        // One fetched view serves as both field value and click source; its description names
        // both, so a missing id reports the field and the method together.
        View view1 = (View) finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
        target.rlWx = finder.<RelativeLayout>castView(view1, R.id.rl_wx, "field 'rlWx'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap normally reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkZfb = finder.<CheckBox>castView((View) finder.findRequiredView(source, R.id.check_zfb, "field 'checkZfb'"), R.id.check_zfb, "field 'checkZfb'");
        View view2 = (View) finder.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
        target.rlZfb = finder.<RelativeLayout>castView(view2, R.id.rl_zfb, "field 'rlZfb'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = finder.<TextView>castView(view3, R.id.tv_sure, "field 'tvSure'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlDoalog = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.rl_doalog, "field 'rlDoalog'"), R.id.rl_doalog, "field 'rlDoalog'");
    }

    @Override
    public void unbind(T target) {
        target.checkWx = null;
        target.rlWx = null;
        target.checkZfb = null;
        target.rlZfb = null;
        target.tvSure = null;
        target.rlDoalog = null;
    }

}
