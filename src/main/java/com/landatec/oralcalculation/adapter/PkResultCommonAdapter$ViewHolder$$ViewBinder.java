/*
 * Attaches the single TextView of a PkResultCommonAdapter row to the holder's mTextview field by
 * looking it up by id and casting it. unbind sets that field back to null.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class PkResultCommonAdapter$ViewHolder$$ViewBinder<T extends com.landatec.oralcalculation.adapter.PkResultCommonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mTextview, "field 'mTextview'");
    target.mTextview = finder.castView(view, R.id.mTextview, "field 'mTextview'");
  }

  @Override public void unbind(T target) {
    target.mTextview = null;
  }
}
