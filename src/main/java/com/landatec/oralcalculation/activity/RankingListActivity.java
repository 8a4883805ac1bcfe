/*
 * Shows two leaderboards for one set of quiz options: a PK list and a best-record list. The
 * options arrive as a serialized OptionBean under the extra "bean". setRankTitle turns them into
 * the header text, and requestData posts the same JSON body to two endpoints. loadNetResult takes
 * each reply by its flag, fills the matching list and adapter, and updates which list or empty
 * prompt is visible. The radio group switches between the lists through setPage, and a tap on the
 * header opens a popup whose choice replaces the options and repeats the title and request steps.
 */
package com.landatec.oralcalculation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.PKRankListAdapter;
import com.landatec.oralcalculation.adapter.RankListAdapter;
import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.bean.PkRankListBean;
import com.landatec.oralcalculation.bean.RankListBean;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.weight.OptionsTopPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 排行榜
 */
public class RankingListActivity extends BaseTransparentActivity {

    @Bind(R.id.tv_rank_list)
    TextView tvRankList;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.mRecyclerview_pk)
    RecyclerView mRecyclerviewPk;
    @Bind(R.id.radio_ranking)
    RadioButton radioRanking;
    @Bind(R.id.radio_best_record)
    RadioButton radioBestRecord;
    @Bind(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.tv_none)
    TextView tvNone;

    /**
     * Created on the first record reply and then kept. It holds dataList itself, so later replies
     * refill that same list and only notify.
     */
    private RankListAdapter rankListAdapter;
    /**
     * Best-record rows. The list is cleared and refilled in place, never replaced, because
     * rankListAdapter keeps this reference.
     */
    List<RankListBean.ListDataBean> dataList = new ArrayList<>();
    /**
     * PK rows. The list is replaced on every PK reply and handed to a fresh adapter, so no adapter
     * keeps the old list.
     */
    private List<PkRankListBean.ListDataBean> listData = new ArrayList<>();
    /**
     * Built on the first header tap and reused afterwards.
     */
    private OptionsTopPopWindow optionsTopPopWindow;
    /**
     * Current quiz options, set from the intent and replaced whenever the popup reports a choice.
     */
    private OptionBean bean;
    private SoundPlayer soundPlayer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Only the record list gets its layout manager here; the PK list gets a new one each time
        // setPKAdapter runs.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        soundPlayer = SoundPlayer.getInstance(this);

        // The intent must carry extras with an OptionBean under "bean", because setRankTitle and
        // requestData read it right away.
        bean = (OptionBean) getIntent().getExtras().getSerializable("bean");
        setRankTitle();

        requestData();
    }

    /**
     * Builds text such as "10道题 2位数 × 1位数" for 10 questions, flag 3, and first and second values 2
     * and 1. A flag outside 1 to 5 leaves the old text in place.
     */
    private void setRankTitle() {
        String firstNum = bean.getFirstNum() + "位数";
        String secondNum = bean.getSecondNum() + "位数";
        switch (bean.getSymbolFlag()) {
            case 1:
                tvRankList.setText(bean.getObjectNum() + "道题 " + firstNum + " + " + secondNum);
                break;
            case 2:
                tvRankList.setText(bean.getObjectNum() + "道题 " + firstNum + " - " + secondNum);
                break;
            case 3:
                tvRankList.setText(bean.getObjectNum() + "道题 " + firstNum + " × " + secondNum);
                break;
            case 4:
                tvRankList.setText(bean.getObjectNum() + "道题 " + firstNum + " ÷ " + secondNum);
                break;
            case 5:
                // Mixed mode lists both values with no operator sign between them.
                tvRankList.setText(bean.getObjectNum() + "道题 " + firstNum + " " + secondNum + " 混算");
                break;
        }
    }

    @Override
    public void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 播放点击音效
                soundPlayer.btnClick();
                // Any id other than radio_ranking, including the best-record button, shows the
                // record list.
                switch (checkedId) {
                    case R.id.radio_ranking:
                        setPage(1);
                        break;
                    case R.id.radio_best_record:
                    default:
                        setPage(2);
                        break;
                }
            }
        });
    }

    /**
     * Position 1 shows the PK list and position 2 the record list. When the chosen list is empty,
     * both lists are hidden and tvNone shows the prompt for that tab.
     */
    private void setPage(int position) {
        if (position == 1) {
            if (listData.size() > 0) {
                mRecyclerviewPk.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
                tvNone.setVisibility(View.GONE);
            } else {
                mRecyclerviewPk.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                tvNone.setText("当前无数据，找人去PK!");
                tvNone.setVisibility(View.VISIBLE);
            }
        } else {
            if (dataList.size() > 0) {
                mRecyclerviewPk.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
                tvNone.setVisibility(View.GONE);
            } else {
                mRecyclerviewPk.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.GONE);
                tvNone.setText("当前无数据，我要打破纪录!");
                tvNone.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestData() {
        // 请求参数：amount 题目数量，pattern 题型
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("amount", bean.getObjectNum());
        // The pattern stays "111" unless the bean lists exactly one operator or all four. In those
        // cases it becomes the operator code (the single operator, or 5 for all four) followed by
        // the smaller value and then the larger one. With two or three operators it stays "111".
        String pattern = "111";
        if (bean.getOperatorList().size() == 1 || bean.getOperatorList().size() == 4) {
            String firstNumOperator = "";
            if (bean.getOperatorList().size() == 1) {
                firstNumOperator = String.valueOf(bean.getOperatorList().get(0));
            } else if (bean.getOperatorList().size() == 4) {
                firstNumOperator = 5 + "";
            }
            // Example: operators [3] with first 2 and second 1 take the else branch and give "3" +
            // "1" + "2" = "312". Equal values also take the else branch, e.g. operator 1 with 2
            // and 2 gives "122".
            if (bean.getFirstNum() < bean.getSecondNum()) {
                pattern = firstNumOperator + String.valueOf(bean.getFirstNum()) + String.valueOf(bean.getSecondNum());
            } else {
                pattern = firstNumOperator + String.valueOf(bean.getSecondNum()) + String.valueOf(bean.getFirstNum());
            }
        }


        jsonObject.put("pattern", pattern);
        // Both requests send the same body. The flag strings "rankList" and "PKrankList" are the
        // cases loadNetResult switches on to tell the replies apart.
        requestNetPostJson(API.rankList, jsonObject.toJSONString(), "rankList");

        //        获取PK排行榜
        requestNetPostJson(API.PKrankList, jsonObject.toJSONString(), "PKrankList");

    }

    @OnClick({R.id.tv_finish, R.id.tv_rank_list})
    public void onViewClicked(View view) {
        // A tap on the title opens the options popup below the top bar; tv_finish plays the sound
        // and closes the screen.
        switch (view.getId()) {
            case R.id.tv_rank_list:
                // 播放点击音效
                soundPlayer.btnClick();
                if (optionsTopPopWindow == null) {
                    optionsTopPopWindow = new OptionsTopPopWindow(this);
                    // The callback is attached once, together with the popup, so every later
                    // choice goes through this same code.
                    optionsTopPopWindow.setOptionsCallBack(new OptionsTopPopWindow.OptionsCallBack() {
                        @Override
                        public void options(String amount, int firstDigit, int secondDigit, int operator) {
                            // Operator 5 is the mix of all four operators.
                            List<Integer> operatorList = operator == 5 ? Arrays.asList(1, 2, 3, 4) : Arrays.asList(operator);
                            // Replacing bean and then calling setRankTitle and requestData keeps
                            // the header and both lists in step with the new choice.
                            bean = new OptionBean(firstDigit, secondDigit, Integer.parseInt(amount), operatorList, operator);
                            setRankTitle();
                            requestData();
                            optionsTopPopWindow.dismiss();
                        }
                    });
                }
                optionsTopPopWindow.showAsDropDown(rlTop);
                break;
            case R.id.tv_finish:
                // 播放点击音效
                soundPlayer.btnClick();
                finish();
                break;
            default:
        }
    }

    // 网络请求回调
    @Override
    public void loadNetResult(String flag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The superclass method runs first. A null result leaves both lists and the views
        // untouched.
        super.loadNetResult(flag, cacheKey, result, call, response, e);
        switch (flag) {
            case "rankList":

                if (result != null) {
                    RankListBean rankListBean = gson.fromJson(result, RankListBean.class);
                    // Clearing and refilling the same list, rather than swapping it, is what lets
                    // setAdaper simply notify the existing adapter.
                    dataList.clear();
                    dataList.addAll(rankListBean.getListData());
                    setAdaper();
                    // The record tab, when checked, shows the records or its empty prompt anew.
                    if (mRadioGroup.getCheckedRadioButtonId() != R.id.radio_ranking) {
                        setPage(2);
                    }

                }
                break;
            case "PKrankList":
                if (result != null) {

                    PkRankListBean pkRankListBean = gson.fromJson(result, PkRankListBean.class);
                    // Unlike the record list, listData is replaced by the reply's list object, and
                    // setPKAdapter builds a new adapter and layout manager for it.
                    listData = pkRankListBean.getListData();
                    setPKAdapter(listData);
                    // These are the same visibility rules as setPage(1), applied only while the
                    // PK tab is checked.
                    if (mRadioGroup.getCheckedRadioButtonId() != R.id.radio_ranking) {
                        break;
                    }
                    if (listData.size() > 0) {
                        mRecyclerviewPk.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                        tvNone.setVisibility(View.GONE);
                    } else {
                        mRecyclerviewPk.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.GONE);
                        tvNone.setText("当前无数据，找人去PK!");
                        tvNone.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Each call sets a new layout manager and a new adapter over data, so the PK list always shows
     * exactly the latest reply.
     */
    private void setPKAdapter(List<PkRankListBean.ListDataBean> data) {
        mRecyclerviewPk.setLayoutManager(new LinearLayoutManager(this));
        PKRankListAdapter adapter = new PKRankListAdapter(this, data);
        mRecyclerviewPk.setAdapter(adapter);


    }

    private void setAdaper() {

        // The first reply creates and attaches the adapter; later replies only make it redraw from
        // the refilled dataList.
        if (rankListAdapter == null) {
            rankListAdapter = new RankListAdapter(this, dataList);
            mRecyclerview.setAdapter(rankListAdapter);
        } else {
            rankListAdapter.notifyDataSetChanged();
        }
    }
}
