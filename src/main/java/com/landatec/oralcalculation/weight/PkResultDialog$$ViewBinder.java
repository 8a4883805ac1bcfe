/*
 * Connects a PkResultDialog to its inflated layout. Each annotated field receives the view found
 * under its id, and the quit and again buttons get click listeners that forward to the dialog's
 * onViewClicked. The dialog reaches bind through ButterKnife.bind(this) after setContentView, so
 * every lookup runs against the layout already in place. unbind clears the same eight fields
 * afterwards.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class PkResultDialog$$ViewBinder<T extends com.landatec.oralcalculation.weight.PkResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no view with this id, findRequiredView fails with this description, so a
    // renamed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.recyclerView_me, "field 'recyclerViewMe'");
    target.recyclerViewMe = finder.castView(view, R.id.recyclerView_me, "field 'recyclerViewMe'");
    view = finder.findRequiredView(source, R.id.recyclerView_object, "field 'recyclerViewObject'");
    target.recyclerViewObject = finder.castView(view, R.id.recyclerView_object, "field 'recyclerViewObject'");
    view = finder.findRequiredView(source, R.id.recyclerView_other, "field 'recyclerViewOther'");
    target.recyclerViewOther = finder.castView(view, R.id.recyclerView_other, "field 'recyclerViewOther'");
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = finder.castView(view, R.id.tv_quit, "field 'tvQuit'");
    // The listener is attached to the view fetched just above, so it must stay after that lookup.
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field set in bind leaves the dialog with no references to its views.
    target.tvResult = null;
    target.recyclerViewMe = null;
    target.recyclerViewObject = null;
    target.recyclerViewOther = null;
    target.tvQuit = null;
    target.tvAgain = null;
    target.llTop = null;
    target.llBottom = null;
  }
}
