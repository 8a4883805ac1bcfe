/*
 * Connects a RankingListActivity to its layout. bind looks up nine views by id, casts each into
 * the matching field, and registers clicks for the title and finish text views. unbind clears all
 * nine fields. Every lookup is required, so a layout that lacks any id makes bind fail with an
 * error that names the field.
 */
package com.landatec.oralcalculation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.landatec.oralcalculation.R;

public class RankingListActivity$$ViewBinder<T extends RankingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank_list, "field 'tvRankList' and method 'onViewClicked'");
    target.tvRankList = finder.castView(view, R.id.tv_rank_list, "field 'tvRankList'");
    // Both clickable views call the same onViewClicked with the tapped view, so the activity tells
    // them apart by id. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listeners here; the activity sets the radio group's listener
    // itself.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.mRecyclerview_pk, "field 'mRecyclerviewPk'");
    target.mRecyclerviewPk = finder.castView(view, R.id.mRecyclerview_pk, "field 'mRecyclerviewPk'");
    view = finder.findRequiredView(source, R.id.radio_ranking, "field 'radioRanking'");
    target.radioRanking = finder.castView(view, R.id.radio_ranking, "field 'radioRanking'");
    view = finder.findRequiredView(source, R.id.radio_best_record, "field 'radioBestRecord'");
    target.radioBestRecord = finder.castView(view, R.id.radio_best_record, "field 'radioBestRecord'");
    view = finder.findRequiredView(source, R.id.mRadioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.mRadioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tv_none, "field 'tvNone'");
  }

  /**
   * After unbind, none of the nine fields may be used.
   */
  @Override public void unbind(T target) {
    target.tvRankList = null;
    target.tvFinish = null;
    target.rlTop = null;
    target.mRecyclerview = null;
    target.mRecyclerviewPk = null;
    target.radioRanking = null;
    target.radioBestRecord = null;
    target.mRadioGroup = null;
    target.tvNone = null;
  }
}
