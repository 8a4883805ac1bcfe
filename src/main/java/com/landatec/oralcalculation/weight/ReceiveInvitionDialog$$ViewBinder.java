/*
 * Connects a ReceiveInvitionDialog to its inflated layout. It assigns seven views by id and routes
 * taps on the refuse and accept images to the dialog's onViewClicked. The dialog's constructor
 * reaches bind through ButterKnife.bind(this) after setContentView, and unbind later nulls the
 * same seven fields.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class ReceiveInvitionDialog$$ViewBinder<T extends com.landatec.oralcalculation.weight.ReceiveInvitionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, the lookup fails with its description, so binding stops at the
    // first absent view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_user_avata, "field 'imgUserAvata'");
    target.imgUserAvata = finder.castView(view, R.id.img_user_avata, "field 'imgUserAvata'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_questions_num, "field 'tvQuestionsNum'");
    target.tvQuestionsNum = finder.castView(view, R.id.tv_questions_num, "field 'tvQuestionsNum'");
    view = finder.findRequiredView(source, R.id.tv_question_msg, "field 'tvQuestionMsg'");
    target.tvQuestionMsg = finder.castView(view, R.id.tv_question_msg, "field 'tvQuestionMsg'");
    view = finder.findRequiredView(source, R.id.img_refuse, "field 'imgRefuse' and method 'onViewClicked'");
    target.imgRefuse = finder.castView(view, R.id.img_refuse, "field 'imgRefuse'");
    // This must follow the lookup above, because the listener goes on the view just fetched. The
    // debouncing listener drops a repeated tap while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_accept, "field 'imgAccept' and method 'onViewClicked'");
    target.imgAccept = finder.castView(view, R.id.img_accept, "field 'imgAccept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the dialog no longer refers to its views.
    target.imgUserAvata = null;
    target.tvUserName = null;
    target.tvQuestionsNum = null;
    target.tvQuestionMsg = null;
    target.imgRefuse = null;
    target.imgAccept = null;
    target.tvTime = null;
  }
}
