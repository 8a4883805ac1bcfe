/*
 * Connects an H5DetailActivity to its layout. bind looks up five views by id, casts each to the
 * type of the matching field, stores it, and wires the back button to the activity's
 * onViewClicked. unbind clears the same five fields. Every lookup is required, so a layout that
 * lacks any of these ids makes bind fail with a message naming the field.
 */
package com.landatec.oralcalculation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class H5DetailActivity$$ViewBinder<T extends H5DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.mProgress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.mProgress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.mWebview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
  }

  /**
   * After the fields are set to null, the views can be released with the activity, and none of
   * these fields may be used.
   */
  @Override public void unbind(T target) {
    target.toolBar = null;
    target.mProgress = null;
    target.mWebview = null;
    target.back = null;
    target.tvTitle = null;
  }
}
