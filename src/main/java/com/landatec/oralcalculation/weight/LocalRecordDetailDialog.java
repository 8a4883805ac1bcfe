/*
 * Shows a bottom-sheet dialog that summarizes one stored record. It parses a JSON string into a
 * LocalRecordBean, shows the total time and the average time per question, and lists the questions
 * in a RecyclerView through PkResultAdapter. The constructor inflates the layout, expands the
 * sheet and binds the views, so setData can be called any time after construction. datalist is the
 * list handed to the adapter, and setData refills it in place before either the first-time setup
 * or a change notification.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.PkResultAdapter;
import com.landatec.oralcalculation.bean.LocalRecordBean;
import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LocalRecordDetailDialog extends BottomSheetDialog {
    @Bind(R.id.tv_all_time)
    TextView tvAllTime;
    @Bind(R.id.tv_each_time)
    TextView tvEachTime;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    List<NumbersBean> datalist = new ArrayList<>();
    Context context;
    private BottomSheetBehavior mDialogBehavior;
    private PkResultAdapter pkResultAdapter;

    public LocalRecordDetailDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public LocalRecordDetailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_local_record_detail, null, false);
        setContentView(view);
        // 获取到底部的View集合
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        //设置为展开状态
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        //		全屏高度
        mDialogBehavior.setPeekHeight(getWindowHeight());
        // Binding must follow setContentView because it searches the inflated tree; setData relies
        // on these fields being set.
        ButterKnife.bind(this, view);
        setListener();
    }


    private int getWindowHeight() {
        // Peek height is the screen height in pixels minus a fixed 100 pixels; for example, a
        // 1920-pixel-tall display gives 1820.
        return context.getResources().getDisplayMetrics().heightPixels - 100;
    }

    private void setListener() {

    }

    public void dismiss() {
        super.dismiss();
    }

    public void setData(String json) {
        LocalRecordBean bean = new Gson().fromJson(json, LocalRecordBean.class);
        List<NumbersBean> questionlist = bean.getQuestionlist();
        tvAllTime.setText("总用时 " + bean.getTotal_time() + " 秒");
        // The average is total_time parsed as a float divided by the question count, then
        // formatted by Tools.DecimalFormat; for example, "30" over 10 questions gives 3.0 before
        // formatting. A non-numeric total_time throws NumberFormatException, while an empty list
        // makes a float division by zero rather than an exception.
        tvEachTime.setText("平均每题 " + Tools.DecimalFormat(Float.parseFloat(bean.getTotal_time()) / questionlist.size()) + " 秒");
        // The list is cleared and refilled rather than replaced because this same list object was
        // passed to PkResultAdapter on first setup.
        datalist.clear();
        datalist.addAll(questionlist);
        setAdapter();
    }
    private void setAdapter() {
        // The adapter and layout manager are created only on the first call; later calls just
        // notify the existing adapter of the refilled list.
        if (pkResultAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            pkResultAdapter = new PkResultAdapter(context, datalist);
            mRecyclerview.setAdapter(pkResultAdapter);
        } else {
            pkResultAdapter.notifyDataSetChanged();
        }

    }
}
