/*
 * Lists the answered questions of a PK round, one NumbersBean per row in list order. Each row
 * shows the question's index, the full expression with its result, and the time taken. Row
 * backgrounds alternate by position, and no taps are handled.
 */
package com.landatec.oralcalculation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.utils.Tools;

import java.util.List;

public class PkResultAdapter extends RecyclerView.Adapter<PkResultAdapter.ViewHolder> {

    Context context;
    List<NumbersBean> questionList;

    public PkResultAdapter(Context context, List<NumbersBean> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NumbersBean numbersBean = questionList.get(position);
        // Even positions use #F0F1F5 and odd positions #FFFFFF, so the first row, at position 0,
        // takes the first colour.
        if (position % 2 == 0) {
            holder.llItem.setBackgroundColor(Color.parseColor("#F0F1F5"));
        } else {
            holder.llItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The label is one-based and bracketed, so position 0 shows "[ 1 ]".
        holder.tvPosition.setText("[ " + (position + 1) + " ]");
        // getTime is divided by 1000 as a float before Tools.DecimalFormat formats it, so a value
        // of 2500 enters the formatter as 2.5, and " 秒" is appended.
        holder.tvTime.setText(Tools.DecimalFormat((float) questionList.get(position).getTime() / 1000) + " 秒");
        // Operator codes 1 to 4 select +, -, × and ÷; for example 12, 3, code 4 and result 4 give
        // "12 ÷ 3 = 4". Any other code sets no text, so a recycled row keeps its previous
        // expression.
        switch (questionList.get(position).getOperator()) {
            case 1:
                holder.tvObject.setText(numbersBean.getFirstNumber() + " + " + numbersBean.getSecondNumber() + " = " + numbersBean.getResult());
                break;
            case 2:
                holder.tvObject.setText(numbersBean.getFirstNumber() + " - " + numbersBean.getSecondNumber() + " = " + numbersBean.getResult());
                break;
            case 3:
                holder.tvObject.setText(numbersBean.getFirstNumber() + " × " + numbersBean.getSecondNumber() + " = " + numbersBean.getResult());
                break;
            case 4:
                holder.tvObject.setText(numbersBean.getFirstNumber() + " ÷ " + numbersBean.getSecondNumber() + " = " + numbersBean.getResult());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_object)
        TextView tvObject;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
