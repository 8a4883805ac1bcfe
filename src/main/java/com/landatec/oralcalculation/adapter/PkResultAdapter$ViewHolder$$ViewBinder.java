/*
 * Binds a PkResultAdapter row holder to its position label, expression text and time label. It
 * also binds the LinearLayout that carries the row background. Each view is found by id and cast
 * to the field's type.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class PkResultAdapter$ViewHolder$$ViewBinder<T extends com.landatec.oralcalculation.adapter.PkResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_object, "field 'tvObject'");
    target.tvObject = finder.castView(view, R.id.tv_object, "field 'tvObject'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Clears the same four fields that bind filled, so the holder keeps no reference to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvPosition = null;
    target.tvObject = null;
    target.tvTime = null;
    target.llItem = null;
  }
}
