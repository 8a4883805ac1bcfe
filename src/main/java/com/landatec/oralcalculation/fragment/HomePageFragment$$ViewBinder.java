/*
 * Connects HomePageFragment to its layout through ButterKnife. bind looks up three required
 * LinearLayouts by id, casts each one into the matching target field and gives each a debouncing
 * click listener that forwards the clicked view to target.onViewClicked. unbind clears those same
 * three fields so the fragment stops holding the views.
 */
package com.landatec.oralcalculation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the description text in its message, if the id is not
        // present under source; the same lookup then feeds both the field cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.ll_ranking_list, "field 'llRankingList' and method 'onViewClicked'");
        target.llRankingList = (LinearLayout) finder.castView(view, R.id.ll_ranking_list, "field 'llRankingList'");
        // A DebouncingOnClickListener ignores a click that comes too soon after one it has just
        // handled, which stops a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
        target.llOnline = (LinearLayout) finder.castView(view, R.id.ll_online, "field 'llOnline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = (LinearLayout) finder.castView(view, R.id.ll_start, "field 'llStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views, which are dropped along
        // with the layout.
        target.llRankingList = null;
        target.llOnline = null;
        target.llStart = null;
    }
}
