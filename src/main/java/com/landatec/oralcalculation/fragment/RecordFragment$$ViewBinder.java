/*
 * Binds RecordFragment's list, empty-state image and delete icon by id through ButterKnife, with
 * each view required and cast to its field type. No click listeners are attached here. unbind sets
 * the same three fields back to null.
 */
package com.landatec.oralcalculation.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If a view with one of these ids is missing from source, findRequiredView fails and
        // reports the given description.
        view = (View) finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.img_record_no, "field 'imgRecordNo'");
        target.imgRecordNo = (ImageView) finder.castView(view, R.id.img_record_no, "field 'imgRecordNo'");
        view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = (ImageView) finder.castView(view, R.id.img_delete, "field 'imgDelete'");

    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
        target.imgRecordNo = null;
        target.imgDelete = null;
    }
}
