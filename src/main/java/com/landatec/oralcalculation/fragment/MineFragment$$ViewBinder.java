/*
 * Binds the fragment's layout views to its fields and sends their clicks to a single handler. bind
 * finds each required view by id in the source, casts it into the matching field on the target,
 * and puts a debouncing click listener on seven of the thirteen views; each listener forwards to
 * onViewClicked. unbind sets all thirteen fields to null so the target no longer holds the views.
 */
package com.landatec.oralcalculation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

/**
 * The type bound is MineFragment, so these assignments reach its package-private fields directly.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only has to live long enough to be cast and, for
    // clickable views, to get a listener.
    View view;
    // The description names both the field and the handler method, so a missing id is reported in
    // terms of the fragment's own members.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // ButterKnife's debouncing listener ignores a click that comes in before the previous click
    // has been handled, which stops a double tap from opening a dialog or sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same method. onViewClicked tells them apart with a switch
        // on the view id.
        target.onViewClicked(clicked);
      }
    });
    // tvName only displays the nickname. The click target is the surrounding llName row.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.ll_age, "field 'llAge' and method 'onViewClicked'");
    target.llAge = finder.castView(view, R.id.ll_age, "field 'llAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two selected marks get no listener. Taps land on rlBoy or rlGirl, and the fragment
    // toggles the marks' visibility.
    view = finder.findRequiredView(source, R.id.img_boy_selected, "field 'imgBoySelected'");
    target.imgBoySelected = finder.castView(view, R.id.img_boy_selected, "field 'imgBoySelected'");
    view = finder.findRequiredView(source, R.id.rl_boy, "field 'rlBoy' and method 'onViewClicked'");
    target.rlBoy = finder.castView(view, R.id.rl_boy, "field 'rlBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_girl_selected, "field 'imgGirlSelected'");
    target.imgGirlSelected = finder.castView(view, R.id.img_girl_selected, "field 'imgGirlSelected'");
    view = finder.findRequiredView(source, R.id.rl_girl, "field 'rlGirl' and method 'onViewClicked'");
    target.rlGirl = finder.castView(view, R.id.rl_girl, "field 'rlGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_me, "field 'imgMe' and method 'onViewClicked'");
    target.imgMe = finder.castView(view, R.id.img_me, "field 'imgMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llParent has no listener. The fragment uses it as the anchor when it shows its popups.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    target.llCoins = finder.castView(view, R.id.ll_coins, "field 'llCoins'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coins_num, "field 'tvCoinsNum'");
    target.tvCoinsNum = finder.castView(view, R.id.tv_coins_num, "field 'tvCoinsNum'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind stay on the views themselves.
    target.imgHead = null;
    target.tvName = null;
    target.llName = null;
    target.tvAge = null;
    target.llAge = null;
    target.imgBoySelected = null;
    target.rlBoy = null;
    target.imgGirlSelected = null;
    target.rlGirl = null;
    target.imgMe = null;
    target.llParent = null;
    target.llCoins = null;
    target.tvCoinsNum = null;
  }
}
