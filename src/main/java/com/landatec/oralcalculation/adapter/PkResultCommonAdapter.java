/*
 * Shows a list of plain strings, one per row, each in the row's single TextView. onBindViewHolder
 * copies the string at the position unchanged, and the item count is the list size.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;

import java.util.List;

/**
 * PK结果页 文本列表适配器
 */
public class PkResultCommonAdapter extends RecyclerView.Adapter<PkResultCommonAdapter.ViewHolder> {

    Context context;
    List<String> list;

    /**
     * The list is kept by reference, so later changes to it appear only once the adapter is
     * notified.
     */
    public PkResultCommonAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent ViewGroup, and the holder then binds its TextView
        // through ButterKnife.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pk_result_common, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTextview.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the one TextView of a row, bound by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTextview)
        TextView mTextview;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
