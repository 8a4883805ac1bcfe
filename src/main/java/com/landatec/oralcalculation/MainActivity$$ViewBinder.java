/*
 * Fills the view fields of a MainActivity and wires its click handler by looking up each view by
 * its resource id under the given source. bind() runs once per binding: for each field it finds
 * the view, casts it to the field's type and assigns it. Five of the views also get a listener
 * that forwards to target.onViewClicked(View). unbind() later clears every field that bind() set.
 */
package com.landatec.oralcalculation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.landatec.oralcalculation.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is assigned to its field, and given a
    // listener if it has one, before the next lookup replaces it.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the layout, so a layout without any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.mRadio_record, "field 'mRadioRecord'");
    target.mRadioRecord = finder.castView(view, R.id.mRadio_record, "field 'mRadioRecord'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onViewClicked'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    // The debouncing listener drops extra clicks that arrive before its posted re-enable runs, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRadio_home, "field 'mRadioHome'");
    target.mRadioHome = finder.castView(view, R.id.mRadio_home, "field 'mRadioHome'");
    view = finder.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = finder.castView(view, R.id.rl_home, "field 'rlHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRadio_mine, "field 'mRadioMine'");
    target.mRadioMine = finder.castView(view, R.id.mRadio_mine, "field 'mRadioMine'");
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
    target.rlMine = finder.castView(view, R.id.rl_mine, "field 'rlMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.mRadioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.ll_daily_conis, "field 'llDailyConis' and method 'onViewClicked'");
    target.llDailyConis = finder.castView(view, R.id.ll_daily_conis, "field 'llDailyConis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = finder.castView(view, R.id.btn_type, "field 'btnType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, which still hold a reference to
   * the target through the anonymous classes.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.mRadioRecord = null;
    target.rlRecord = null;
    target.mRadioHome = null;
    target.rlHome = null;
    target.mRadioMine = null;
    target.rlMine = null;
    target.mRadioGroup = null;
    target.linearLayout = null;
    target.llDailyConis = null;
    target.btnType = null;
  }
}
