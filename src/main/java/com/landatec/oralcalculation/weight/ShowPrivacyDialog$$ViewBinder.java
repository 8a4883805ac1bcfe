/*
 * Connects a ShowPrivacyDialog to its layout. The message text and both answer buttons are
 * assigned by id, and taps on the two buttons reach the dialog's onViewClicked through debouncing
 * listeners. unbind clears the three fields again.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class ShowPrivacyDialog$$ViewBinder<T extends com.landatec.oralcalculation.weight.ShowPrivacyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding fails here with the given description. The dialog's
    // initView relies on tvMessage being set before it builds the message text.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = finder.castView(view, R.id.tv_disagree, "field 'tvDisagree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMessage = null;
    target.tvDisagree = null;
    target.tvAgree = null;
  }
}
