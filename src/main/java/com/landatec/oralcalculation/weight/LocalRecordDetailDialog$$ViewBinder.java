/*
 * Binds a LocalRecordDetailDialog to three views looked up by resource id in the given source and
 * stores them in its package-visible fields; unbind clears those fields again. bind has to run
 * before the dialog touches the fields, and because each lookup is required, the layout must
 * contain all three ids.
 */
package com.landatec.oralcalculation.weight;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

public class LocalRecordDetailDialog$$ViewBinder<T extends LocalRecordDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_all_time, "field 'tvAllTime'");
        target.tvAllTime = finder.castView(view, R.id.tv_all_time, "field 'tvAllTime'");
        view = finder.findRequiredView(source, R.id.tv_each_time, "field 'tvEachTime'");
        target.tvEachTime = finder.castView(view, R.id.tv_each_time, "field 'tvEachTime'");
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    }

    /**
     * Only the three field references are dropped; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.tvAllTime = null;
        target.tvEachTime = null;
        target.mRecyclerview = null;
    }
}
