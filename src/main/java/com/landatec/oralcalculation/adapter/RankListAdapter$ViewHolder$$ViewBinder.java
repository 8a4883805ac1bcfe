/*
 * Looks up the eight widgets of one rank-list row by resource id and stores them in the matching
 * fields of a RankListAdapter.ViewHolder, and clears them again. The holder's ButterKnife.bind
 * call runs bind once per row view, and onBindViewHolder then reads the filled fields. unbind
 * reverses bind field for field.
 */
package com.landatec.oralcalculation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class RankListAdapter$ViewHolder$$ViewBinder<T extends RankListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup uses findRequiredView, so if the row layout lacks any of these ids, binding
        // throws, and the quoted text names the missing field. castView converts the view to the
        // field's declared widget type.
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
        view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
        target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
        target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the eight fields that bind set, so the holder drops its view references.
        // The fields must not be read again until bind runs.
        target.imgIcon = null;
        target.tvPosition = null;
        target.imgUserHead = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.imgSex = null;
        target.tvAge = null;
        target.llItem = null;
    }
}
