/*
 * Lists locally saved quiz records, each held as a JSON string that onBindViewHolder parses with
 * Gson into a LocalRecordBean. From that bean it builds a one-line summary of question count,
 * digit counts, operators and total time, shows the record's time, and picks an icon for the
 * operator mix. A tap reports the row position to the OnItemClickListener set through
 * setonItemclickListener. setData only replaces the list reference, so the caller notifies the
 * adapter for rows to redraw.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landatec.oralcalculation.Interface.OnItemClickListener;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.LocalRecordBean;

import java.util.List;

/**
 * 本地答题记录适配器
 */
public class LocalRecordAdapter extends RecyclerView.Adapter<LocalRecordAdapter.ViewHolder> {

    Context context;
    List<String> localRecord;

    public LocalRecordAdapter(Context context, List<String> localRecord) {
        this.context = context;
        this.localRecord = localRecord;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_local_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The JSON string is parsed again on every bind; no parsed bean is kept between binds.
        LocalRecordBean localRecordBean = new Gson().fromJson(localRecord.get(position), LocalRecordBean.class);
        // Example: 10 questions, first operand 2 digits, operators [1, 2], second operand 1 digit
        // and 35 total gives "10道题 2位数 ( +- ) 1位数 35秒".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(localRecordBean.getQuestionlist().size() + "道题 ");
        stringBuilder.append(localRecordBean.getFirst_digit() + "位数 ");
        stringBuilder.append("( ");
        for (int x = 0; x < localRecordBean.getOperator().size(); x++) {
            // Operator codes are 1 plus, 2 minus, 3 times and 4 divide. Any other code appends
            // nothing.
            switch (localRecordBean.getOperator().get(x)) {
                case 1:
                    stringBuilder.append("+");
                    break;
                case 2:
                    stringBuilder.append("-");
                    break;
                case 3:
                    stringBuilder.append("×");
                    break;
                case 4:
                    stringBuilder.append("÷");
                    break;
            }
        }
        stringBuilder.append(" ) ");

        stringBuilder.append(localRecordBean.getSecond_digit() + "位数 ");
        stringBuilder.append(localRecordBean.getTotal_time() + "秒");
        holder.tvQuestionMsg.setText(stringBuilder.toString());
        holder.tvTime.setText(localRecordBean.getTime());

        // When there is exactly one operator and its code is outside 1 to 4, no image is set. A
        // recycled row then keeps the icon of whatever it showed before.
        if (localRecordBean.getOperator().size() > 1) {
            //多个运算 显示混合
            holder.imgIcon.setImageResource(R.drawable.hunsuan_normal);
        } else {
            //单一运算 显示各自图标
            switch (localRecordBean.getOperator().get(0)) {
                case 1:
                    holder.imgIcon.setImageResource(R.drawable.jia_normal);
                    break;
                case 2:
                    holder.imgIcon.setImageResource(R.drawable.jian_normal);
                    break;
                case 3:
                    holder.imgIcon.setImageResource(R.drawable.cheng_normal);
                    break;
                case 4:
                    holder.imgIcon.setImageResource(R.drawable.chu_normal);
                    break;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured when this row was bound.
                onItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return localRecord.size();
    }

    //自定义接口 返回点击位置
    OnItemClickListener onItemClickListener;

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setonItemclickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 更新数据
     * @param localRecord
     */
    public void setData(List<String> localRecord){
        this.localRecord = localRecord;
    }

    /**
     * Holds the icon, summary and time views of one row; the constructor binds them through
     * ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_icon)
        ImageView imgIcon;
        @Bind(R.id.tv_question_msg)
        TextView tvQuestionMsg;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
