/*
 * Wires the twelve views of a PK ranking row into PKRankListAdapter.ViewHolder. They are the rank
 * badge, the avatar and its container, age, name, defeat count, win and loss text, best time, win
 * rate, the background layout, the sex icon and the rank number. Each view is found by its id in
 * the row and cast to the type of the field it is stored in.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class PKRankListAdapter$ViewHolder$$ViewBinder<T extends com.landatec.oralcalculation.adapter.PKRankListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of the twelve ids must be present in the row
   * layout. castView then turns the plain View into the ImageView, TextView, LinearLayout or
   * RelativeLayout the field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_kill_num, "field 'tvKillNum'");
    target.tvKillNum = finder.castView(view, R.id.tv_kill_num, "field 'tvKillNum'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.tv_win, "field 'tvWin'");
    target.tvWin = finder.castView(view, R.id.tv_win, "field 'tvWin'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
  }

  /**
   * Clears the same twelve fields that bind filled, so the holder no longer references any of the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.imgIcon = null;
    target.imgAvatar = null;
    target.tvAge = null;
    target.llAvatar = null;
    target.tvUserName = null;
    target.tvKillNum = null;
    target.tvMsg = null;
    target.tvGrade = null;
    target.tvWin = null;
    target.rlBg = null;
    target.imgSex = null;
    target.tvPosition = null;
  }
}
