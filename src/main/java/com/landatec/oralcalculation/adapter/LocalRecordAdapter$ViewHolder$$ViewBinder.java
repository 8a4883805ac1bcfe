/*
 * Connects a LocalRecordAdapter row holder to its icon, question summary and time views by looking
 * each up by id and casting it to the field's type. unbind sets all three fields back to null.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class LocalRecordAdapter$ViewHolder$$ViewBinder<T extends com.landatec.oralcalculation.adapter.LocalRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView expects every id to exist in the row layout, and the quoted field name
   * identifies the view when it does not.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_question_msg, "field 'tvQuestionMsg'");
    target.tvQuestionMsg = finder.castView(view, R.id.tv_question_msg, "field 'tvQuestionMsg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.tvQuestionMsg = null;
    target.tvTime = null;
  }
}
