/*
 * Shows the win, loss or invalid outcome of a match in a centered dialog. The constructor inflates
 * the layout and binds the views. After that, setData fills the result title, colors the top and
 * bottom panels, and fills three lists side by side: the local player's step data, the questions,
 * and the opponent's step data. The quit and again buttons each report to the PkResultCallBack
 * registered through setPkResultCallBack, then close the dialog.
 */
package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.PkResultCommonAdapter;
import com.landatec.oralcalculation.bean.PkObjectBean;
import com.landatec.oralcalculation.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:PK结果弹窗
 */
public class PkResultDialog extends Dialog {

    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.recyclerView_me)
    RecyclerView recyclerViewMe;
    @Bind(R.id.recyclerView_object)
    RecyclerView recyclerViewObject;
    @Bind(R.id.recyclerView_other)
    RecyclerView recyclerViewOther;
    @Bind(R.id.tv_quit)
    TextView tvQuit;
    @Bind(R.id.tv_again)
    TextView tvAgain;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Kept for the layout managers and adapters built in setData.
     */
    Context context;
    /**
     * Must be set before either button is tapped, because onViewClicked calls it without a null
     * check.
     */
    PkResultCallBack pkResultCallBack;

    public PkResultDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public PkResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Runs inside the constructor, so the bound fields are ready before any setData call.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_pk_result);
        // Cancelling with the back key closes the dialog without calling either callback method.
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_again, R.id.tv_quit})
    public void onViewClicked(View view) {
        // Each button reports to the callback first and dismisses afterwards; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_quit:
                pkResultCallBack.quit();
                this.dismiss();
                break;
            case R.id.tv_again:
                pkResultCallBack.again();
                this.dismiss();
                break;
        }
    }

    public void setData(JSONObject jsonObject, List<PkObjectBean> list, String sid, SoundPlayer soundPlayer) {
        // A result code of 9 shows the invalid state with blue panels and leaves all three lists
        // untouched. Any other value is treated as a decided match.
        if (jsonObject.optInt("result") == 9) {
            tvResult.setText("无效");
            llBottom.setBackgroundResource(R.drawable.shape_radius_8_blue_bottom);
            llTop.setBackgroundResource(R.drawable.shape_radius_8_blue_top);
        } else {
            List<String> objectList = new ArrayList<>();
            List<String> myList;
            List<String> otherList;
            // The local player won when sid contains win_sid. The winner's step data then goes to
            // the recyclerViewMe column and the loser's to recyclerViewOther; the else branch
            // swaps them.
            if (sid.contains(jsonObject.optString("win_sid"))) {
                //我赢了
                soundPlayer.pkWin();
                llBottom.setBackgroundResource(R.drawable.shape_radius_8_red_bottom);
                llTop.setBackgroundResource(R.drawable.shape_radius_8_red_top);
                tvResult.setText("赢了");
                // All backslashes are stripped first, so escaped quotes inside the stored text
                // become plain JSON quotes before parseArray reads it as a list of strings.
                String winStepDataString = jsonObject.optString("win_stepDataString").replace("\\", "");
                String lostStepDataString = jsonObject.optString("lost_stepDataString").replace("\\", "");
                myList = JSONArray.parseArray(winStepDataString, String.class);
                otherList = JSONArray.parseArray(lostStepDataString, String.class);
            } else {
                soundPlayer.pkLost();
                llBottom.setBackgroundResource(R.drawable.shape_radius_8_2f3032_bottom);
                llTop.setBackgroundResource(R.drawable.shape_radius_8_2f3032_top);
                tvResult.setText("输了");
                String winStepDataString = jsonObject.optString("win_stepDataString").replace("\\", "");
                String lostStepDataString = jsonObject.optString("lost_stepDataString").replace("\\", "");
                // On a loss the winner's data fills the opponent column and the loser's data fills
                // the local one.
                otherList = JSONArray.parseArray(winStepDataString, String.class);
                myList = JSONArray.parseArray(lostStepDataString, String.class);
            }

            // Builds one question label per entry in list, in the same order. For example,
            // operation 3 with numbers 12 and 5 gives "12 × 5".
            for (int i = 0; i < list.size(); i++) {
                int operation = list.get(i).getOperation();
                String topicItem = "";
                switch (operation) {
                    case 1:
                        //加法
                        topicItem = String.valueOf(list.get(i).getNumber1()) +
                                " + " +
                                String.valueOf(list.get(i).getNumber2());
                        objectList.add(topicItem);
                        break;
                    case 2:
                        //减法
                        topicItem = String.valueOf(list.get(i).getNumber1()) +
                                " - " +
                                String.valueOf(list.get(i).getNumber2());
                        objectList.add(topicItem);
                        break;
                    case 3:
                        //乘法
                        topicItem = String.valueOf(list.get(i).getNumber1()) +
                                " × " +
                                String.valueOf(list.get(i).getNumber2());
                        objectList.add(topicItem);
                        break;
                    case 4:
                        //除法
                        topicItem = String.valueOf(list.get(i).getNumber1()) +
                                " ÷ " +
                                String.valueOf(list.get(i).getNumber2());
                        objectList.add(topicItem);
                        break;
                    // An unknown operation still adds an empty label, so the question column keeps
                    // one row per entry.
                    default:
                        objectList.add(topicItem);
                        break;
                }
            }
            // One extra total-time label goes after every question row.
            objectList.add("总时间");
            // Layout managers and adapters are created anew on each call, so calling setData again
            // replaces all three lists.
            recyclerViewMe.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewObject.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewOther.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewMe.setAdapter(new PkResultCommonAdapter(context, myList));
            recyclerViewObject.setAdapter(new PkResultCommonAdapter(context, objectList));
            recyclerViewOther.setAdapter(new PkResultCommonAdapter(context, otherList));
        }
    }

    public void setPkResultCallBack(PkResultCallBack pkResultCallBack) {
        this.pkResultCallBack = pkResultCallBack;
    }

    public interface PkResultCallBack {
        void again();

        void quit();
    }
}
