/*
 * Connects FightingActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each view by resource id and casts it into the matching field of the
 * activity. For the keypad keys and the exit, start, search and message views, it also installs a
 * listener that forwards the click to onViewClicked. unbind later clears the same fields, and bind
 * must run before the activity reads any field, since each one stays null until then.
 */
package com.landatec.oralcalculation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

/**
 * The type parameter lets the same binder fill a subclass of FightingActivity. Fields are written
 * directly, so each must be visible from this package, as the activity's package-private fields
 * are.
 */
public class FightingActivity$$ViewBinder<T extends com.landatec.oralcalculation.activity.FightingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and each click listener is attached to
   * whichever view was looked up just before it, so a lookup and its listener must stay next to
   * each other.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the layout, so a
    // layout lacking any of these views stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.tv_online_num, "field 'tvOnlineNum'");
    // castView converts to the declared field type, here TextView, and reports the same
    // description if the view is of another class.
    target.tvOnlineNum = finder.castView(view, R.id.tv_online_num, "field 'tvOnlineNum'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The description names both the field and onViewClicked because this view also gets a click
    // listener; the text is only used in the error message.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    // ButterKnife's DebouncingOnClickListener turns itself off after a click until a runnable it
    // posts to the main thread has run, so a second tap in that gap is dropped rather than calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from the final parameter; every bound clickable view routes to this
        // one onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    // Starting a random-opponent search also goes through onViewClicked, so this listener is what
    // begins matchmaking.
    view = finder.findRequiredView(source, R.id.tv_random_game, "field 'tvRandomGame' and method 'onViewClicked'");
    target.tvRandomGame = finder.castView(view, R.id.tv_random_game, "field 'tvRandomGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_random_game, "field 'rlRandomGame'");
    target.rlRandomGame = finder.castView(view, R.id.rl_random_game, "field 'rlRandomGame'");
    view = finder.findRequiredView(source, R.id.tv_own_name, "field 'tvOwnName'");
    target.tvOwnName = finder.castView(view, R.id.tv_own_name, "field 'tvOwnName'");
    view = finder.findRequiredView(source, R.id.img_own_avatar, "field 'imgOwnAvatar'");
    target.imgOwnAvatar = finder.castView(view, R.id.img_own_avatar, "field 'imgOwnAvatar'");
    view = finder.findRequiredView(source, R.id.tv_own_state, "field 'tvOwnState'");
    target.tvOwnState = finder.castView(view, R.id.tv_own_state, "field 'tvOwnState'");
    // The ProgressBar bound here and the one at progress_other get their maximum from the question
    // count in the activity before a match, then advance per answered question.
    view = finder.findRequiredView(source, R.id.progress_own, "field 'progressOwn'");
    target.progressOwn = finder.castView(view, R.id.progress_own, "field 'progressOwn'");
    view = finder.findRequiredView(source, R.id.tv_own_project_num, "field 'tvOwnProjectNum'");
    target.tvOwnProjectNum = finder.castView(view, R.id.tv_own_project_num, "field 'tvOwnProjectNum'");
    view = finder.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName'");
    target.tvOtherName = finder.castView(view, R.id.tv_other_name, "field 'tvOtherName'");
    view = finder.findRequiredView(source, R.id.img_other_avatar, "field 'imgOtherAvatar'");
    target.imgOtherAvatar = finder.castView(view, R.id.img_other_avatar, "field 'imgOtherAvatar'");
    view = finder.findRequiredView(source, R.id.tv_other_state, "field 'tvOtherState'");
    target.tvOtherState = finder.castView(view, R.id.tv_other_state, "field 'tvOtherState'");
    view = finder.findRequiredView(source, R.id.progress_other, "field 'progressOther'");
    target.progressOther = finder.castView(view, R.id.progress_other, "field 'progressOther'");
    view = finder.findRequiredView(source, R.id.tv_other_project_num, "field 'tvOtherProjectNum'");
    target.tvOtherProjectNum = finder.castView(view, R.id.tv_other_project_num, "field 'tvOtherProjectNum'");
    // The start button shares the same handler; in the activity that case sends the ready signal
    // and swaps the button for a waiting message.
    view = finder.findRequiredView(source, R.id.tv_start_game, "field 'tvStartGame' and method 'onViewClicked'");
    target.tvStartGame = finder.castView(view, R.id.tv_start_game, "field 'tvStartGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn1 to btn9, then btn_clear, btn0 and btn_ok, make up the answer keypad. Each key gets its
    // own listener instance but the same handler, so a new key needs a lookup, a listener and a
    // case in onViewClicked.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = finder.castView(view, R.id.btn5, "field 'btn5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = finder.castView(view, R.id.btn6, "field 'btn6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = finder.castView(view, R.id.btn7, "field 'btn7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = finder.castView(view, R.id.btn8, "field 'btn8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = finder.castView(view, R.id.btn9, "field 'btn9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear key is bound like the digits; the handler leaves it out of the key-press sound and
    // plays a delete sound instead.
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
    target.btn0 = finder.castView(view, R.id.btn0, "field 'btn0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OK key also forwards to the handler, where it only gives wrong-answer feedback, since a
    // correct answer is accepted as soon as it is typed.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_keyboard is cast to ChildClickableLinearLayout, the type the activity needs to switch the
    // keypad's children on and off during the countdown and after the last answer.
    view = finder.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard'");
    target.llKeyboard = finder.castView(view, R.id.ll_keyboard, "field 'llKeyboard'");
    view = finder.findRequiredView(source, R.id.img_circle, "field 'imgCircle'");
    target.imgCircle = finder.castView(view, R.id.img_circle, "field 'imgCircle'");
    view = finder.findRequiredView(source, R.id.tv_countdown_num, "field 'tvCountdownNum'");
    target.tvCountdownNum = finder.castView(view, R.id.tv_countdown_num, "field 'tvCountdownNum'");
    // The binder uses the id and field spellings exactly as they stand, so they must match the
    // layout and the activity letter for letter.
    view = finder.findRequiredView(source, R.id.rl_count_dowm, "field 'rlCountDowm'");
    target.rlCountDowm = finder.castView(view, R.id.rl_count_dowm, "field 'rlCountDowm'");
    view = finder.findRequiredView(source, R.id.tv_first_num, "field 'tvFirstNum'");
    target.tvFirstNum = finder.castView(view, R.id.tv_first_num, "field 'tvFirstNum'");
    // tv_msg is the last view given a listener; the activity uses a tap on it to cancel a running
    // opponent search.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_second_num, "field 'tvSecondNum'");
    target.tvSecondNum = finder.castView(view, R.id.tv_second_num, "field 'tvSecondNum'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.rl_object, "field 'rlObject'");
    target.rlObject = finder.castView(view, R.id.rl_object, "field 'rlObject'");
    view = finder.findRequiredView(source, R.id.ll_prepare, "field 'llPrepare'");
    target.llPrepare = finder.castView(view, R.id.ll_prepare, "field 'llPrepare'");
    view = finder.findRequiredView(source, R.id.tv_wait_start, "field 'tvWaitStart'");
    target.tvWaitStart = finder.castView(view, R.id.tv_wait_start, "field 'tvWaitStart'");
    // circleProgress is cast to CircularProgressView, which the activity's round timer lowers once
    // a second.
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circleProgress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
  }

  /**
   * Clears each field that bind set, so the activity no longer holds these views; the click
   * listeners set in bind are not removed from the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvOnlineNum = null;
    target.tvType = null;
    target.tvExit = null;
    target.rlTop = null;
    target.tvRandomGame = null;
    target.rlRandomGame = null;
    target.tvOwnName = null;
    target.imgOwnAvatar = null;
    target.tvOwnState = null;
    target.progressOwn = null;
    target.tvOwnProjectNum = null;
    target.tvOtherName = null;
    target.imgOtherAvatar = null;
    target.tvOtherState = null;
    target.progressOther = null;
    target.tvOtherProjectNum = null;
    target.tvStartGame = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btnClear = null;
    target.btn0 = null;
    target.btnOk = null;
    target.llKeyboard = null;
    target.imgCircle = null;
    target.tvCountdownNum = null;
    target.rlCountDowm = null;
    target.tvFirstNum = null;
    target.tvMsg = null;
    target.tvSymbol = null;
    target.tvSecondNum = null;
    target.tvResult = null;
    target.llTitle = null;
    target.rlObject = null;
    target.llPrepare = null;
    target.tvWaitStart = null;
    target.circleProgress = null;
    target.tvProgress = null;
  }
}
