/*
 * Looks up the coin-count and price TextViews of a CoinsListAdapter row by resource id and stores
 * each in the matching holder field. unbind sets both fields back to null.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class CoinsListAdapter$ViewHolder$$ViewBinder<T extends com.landatec.oralcalculation.adapter.CoinsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView expects each id to be present in the row. The quoted field name names that
   * view in the Finder's report. castView then turns the plain View into the field's TextView
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coins, "field 'tvCoins'");
    target.tvCoins = finder.castView(view, R.id.tv_coins, "field 'tvCoins'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.tvCoins = null;
    target.tvPrice = null;
  }
}
