/*
 * Runs one timed round of oral arithmetic: builds a question list from the OptionBean passed in
 * the intent, plays a five-step countdown while the on-screen keypad is locked, then shows
 * questions one at a time. Digit presses append to tvResult, and a TextWatcher on tvResult
 * compares each change with the current answer, recording elapsed milliseconds and advancing as
 * soon as the typed number matches. questionList, objectPosition and lastSec are the state shared
 * by the watcher, setObject and the countdown. After the last question, showResult sums the times,
 * fills the result list, saves a local record and posts a ranking record; "again" restarts through
 * initObject.
 */
package com.landatec.oralcalculation.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.adapter.PkResultAdapter;
import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.bean.LocalRecordBean;
import com.landatec.oralcalculation.bean.NumbersBean;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.DateUtils;
import com.landatec.oralcalculation.utils.NumberUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.ChildClickableLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The base activity supplies the gson instance and the requestNetPostJson and loadNetResult
 * network calls used below.
 */
public class PKActivity extends BaseTransparentActivity {

    @Bind(R.id.tv_question_num)
    TextView tvQuestionNum;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.btn3)
    TextView btn3;
    @Bind(R.id.btn4)
    TextView btn4;
    @Bind(R.id.btn5)
    TextView btn5;
    @Bind(R.id.btn6)
    TextView btn6;
    @Bind(R.id.btn7)
    TextView btn7;
    @Bind(R.id.btn8)
    TextView btn8;
    @Bind(R.id.btn9)
    TextView btn9;
    @Bind(R.id.btn_clear)
    TextView btnClear;
    @Bind(R.id.btn0)
    TextView btn0;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    /**
     * Keypad container; its setChildClickable switch is what locks the digit keys during the
     * countdown.
     */
    @Bind(R.id.ll_keyboard)
    ChildClickableLinearLayout llKeyboard;
    @Bind(R.id.tv_first_num)
    TextView tvFirstNum;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_second_num)
    TextView tvSecondNum;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.img_circle)
    ImageView imgCircle;
    @Bind(R.id.tv_countdown_num)
    TextView tvCountdownNum;
    @Bind(R.id.mProgress)
    ProgressBar mProgress;
    @Bind(R.id.rl_object)
    RelativeLayout rlObject;
    @Bind(R.id.tv_all_time)
    TextView tvAllTime;
    @Bind(R.id.tv_each_time)
    TextView tvEachTime;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_back_homepage)
    TextView tvBackHomepage;
    @Bind(R.id.tv_again)
    TextView tvAgain;
    @Bind(R.id.rl_result)
    RelativeLayout rlResult;
    /**
     * Holds btn0 to btn9 in that order, so index i is the key for digit i; filled once in
     * initKeyBoard.
     */
    private List<TextView> keyList = new ArrayList<>();
    /**
     * Refilled in place by initObject rather than replaced, so the list object given to
     * PkResultAdapter on the first result stays the same one across rounds. Each entry also stores
     * its own answer time.
     */
    private List<NumbersBean> questionList = new ArrayList<>();
    private PkResultAdapter pkResultAdapter;
    private OptionBean bean;
    /**
     * It is also the count of questions already solved, which is what tvQuestionNum shows.
     */
    int objectPosition = 0;//当前PK到第几道题
    /**
     * Moves 5, 4, 3, 2, 1 as the scale animation repeats; reset in initObject so a replay starts
     * from 5 again.
     */
    int sec = 5;//倒计时
    /**
     * Wall-clock ms from System.currentTimeMillis; stamped when a question is shown and again when
     * GO ends, so the first question's time excludes the countdown.
     */
    long lastSec = 0;//每一道题开始的时间，用于计算用时。
    private SoundPlayer soundPlayer;//音频

    @Override
    public void initView() {
        // Binding comes first because initKeyBoard reads the btn fields, which stay null until
        // bound.
        ButterKnife.bind(this);
        initKeyBoard();
        soundPlayer = SoundPlayer.getInstance(this);
    }

    private void initKeyBoard() {
        keyList.add(btn0);
        keyList.add(btn1);
        keyList.add(btn2);
        keyList.add(btn3);
        keyList.add(btn4);
        keyList.add(btn5);
        keyList.add(btn6);
        keyList.add(btn7);
        keyList.add(btn8);
        keyList.add(btn9);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pk;
    }

    @Override
    public void initData(Bundle bundle) {
        // The launching intent must carry a Serializable OptionBean under "bean"; with no extras
        // at all getExtras returns null and this line throws.
        bean = (OptionBean) getIntent().getExtras().getSerializable("bean");
        initObject();
    }

    //初始化数据，或者重新开始
    private void initObject() {
        rlObject.setVisibility(View.VISIBLE);
        rlResult.setVisibility(View.GONE);
        sec = 5;
        lastSec = 0;
        objectPosition = 0;//从第0题开始
        List<NumbersBean> list = NumberUtils.getQuestionList(bean.getObjectNum(), bean.getFirstNum(), bean.getSecondNum(), bean.getOperatorList());
        questionList.clear();
        questionList.addAll(list);
        // The bar's maximum is the size of the list actually built, so it fills exactly when the
        // last question is solved.
        mProgress.setMax(questionList.size());
        mProgress.setProgress(0);
        // With 10 questions this shows "0/10": the numerator is the number solved so far, not the
        // question on screen.
        tvQuestionNum.setText(objectPosition + "/" + questionList.size());
        tvCountdownNum.setText("5");
        // setObject stamps lastSec here, but the GO handler in setAnima stamps it again later, and
        // only that second value counts for the first question.
        setObject();
        setAnima();

    }

    //播放倒计时声音
    private void setAnima() {
        // Keys stay unclickable from here until the GO animation ends, so nothing can be typed
        // during the countdown.
        llKeyboard.setChildClickable(false);
        llKeyboard.setBackgroundColor(Color.parseColor("#F0F2F6"));
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        // A repeat count of 4 gives five runs of 1000 ms: onAnimationStart plays the tick once,
        // and each of the four repeats plays it again and steps the label.
        scaleAnimation.setRepeatCount(5 - 1);
        imgCircle.setAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                soundPlayer.playKeyCountDown();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the fifth run the label switches to GO and a 500 ms set scales the circle
                // 1 to 5 while fading it out; fillAfter keeps it invisible afterwards.
                tvCountdownNum.setText("GO");
                ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 5f, 1f, 5f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation2.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                scaleAnimation2.setInterpolator(new LinearInterpolator());
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(scaleAnimation2);
                animationSet.addAnimation(alphaAnimation);

                animationSet.setDuration(500);
                animationSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                imgCircle.setAnimation(animationSet);
                animationSet.start();
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        soundPlayer.playGo();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only here does the keypad come back, and lastSec is reset so the first
                        // question's time runs from this moment.
                        llKeyboard.setChildClickable(true);
                        llKeyboard.setBackgroundColor(Color.parseColor("#ffffff"));
                        lastSec = System.currentTimeMillis();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                soundPlayer.playKeyCountDown();
                // Pre-decrement: the first repeat shows 4 and the last shows 1, leaving sec at 1
                // when the runs end.
                tvCountdownNum.setText(String.valueOf(--sec));
            }
        });
        scaleAnimation.start();
    }


    //设置题目
    private void setObject() {
        // This local bean is one question, distinct from the OptionBean field of the same name;
        // objectPosition must be a valid index, which needs a non-empty list.
        NumbersBean bean = questionList.get(objectPosition);
        tvFirstNum.setText(String.valueOf(bean.getFirstNumber()));
        tvSecondNum.setText(String.valueOf(bean.getSecondNumber()));
        // Operator codes 1 to 4 map to the four symbols; any other value leaves the previous
        // symbol on screen.
        switch (bean.getOperator()) {
            case 1:
                tvSymbol.setText("+");
                break;
            case 2:
                tvSymbol.setText("-");
                break;
            case 3:
                tvSymbol.setText("×");
                break;
            case 4:
                tvSymbol.setText("÷");
                break;
        }
        // Starts this question's clock; the watcher subtracts it from the moment the right answer
        // is typed.
        lastSec = System.currentTimeMillis();
    }

    @Override
    public void initListener() {
        tvResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText("") below, which the empty check
                // skips; BigDecimal turns the digit string into a number, so "12" becomes 12 and
                // is compared with the current answer. A non-matching entry is left for the player
                // to extend or clear.
                if (!TextUtils.isEmpty(tvResult.getText().toString()) && new BigDecimal(tvResult.getText().toString()).intValue() == questionList.get(objectPosition).getResult()) {

                    long secondTime = System.currentTimeMillis();
                    long oneObjectTime = secondTime - lastSec;
                    // Time is stored on the question itself: shown at 1000 and solved at 3500
                    // gives 2500 ms.
                    questionList.get(objectPosition).setTime(oneObjectTime);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // API 24 and up animate the bar, earlier versions jump; the value is the
                        // number of questions solved.
                        mProgress.setProgress(objectPosition + 1, true);
                    } else {
                        mProgress.setProgress(objectPosition + 1);
                    }
                    // Clearing re-enters afterTextChanged with empty text, which it ignores,
                    // before the next question is set up.
                    tvResult.setText("");

                    // With 10 questions, positions 0 to 8 advance; solving position 9 shows 10/10
                    // and goes to results without moving the index.
                    if (objectPosition < questionList.size() - 1) {
                        objectPosition++;
                        tvQuestionNum.setText(objectPosition + "/" + questionList.size());
                        setObject();
                    } else {//最后一道
                        tvQuestionNum.setText((objectPosition + 1) + "/" + questionList.size());
                        showResult();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_finish, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_clear, R.id.btn0, R.id.btn_ok, R.id.tv_back_homepage, R.id.tv_again})
    public void onViewClicked(View view) {
        //除了退出音乐，清除音乐，确定音乐，返回主页音乐，再做一道题音乐，都播放点击按键音效
        if ((view.getId() != R.id.tv_finish && view.getId() != R.id.btn_clear && view.getId() != R.id.btn_ok && view.getId() != R.id.tv_back_homepage && view.getId() != R.id.tv_again)) {
            soundPlayer.playKeyPress();
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.btn1:
                tvResult.setText(tvResult.getText().toString() + "1");
                break;
            case R.id.btn2:
                tvResult.setText(tvResult.getText().toString() + "2");
                break;
            case R.id.btn3:
                tvResult.setText(tvResult.getText().toString() + "3");
                break;
            case R.id.btn4:
                tvResult.setText(tvResult.getText().toString() + "4");
                break;
            case R.id.btn5:
                tvResult.setText(tvResult.getText().toString() + "5");
                break;
            case R.id.btn6:
                tvResult.setText(tvResult.getText().toString() + "6");
                break;
            case R.id.btn7:
                tvResult.setText(tvResult.getText().toString() + "7");
                break;
            case R.id.btn8:
                tvResult.setText(tvResult.getText().toString() + "8");
                break;
            case R.id.btn9:
                tvResult.setText(tvResult.getText().toString() + "9");
                break;
            case R.id.btn0:
                // Zero is refused while the entry is empty, so an answer never gains a leading
                // zero.
                if (!TextUtils.isEmpty(tvResult.getText().toString())) {
                    tvResult.setText(tvResult.getText().toString() + "0");
                }
                break;
            case R.id.btn_clear:
                if (!TextUtils.isEmpty(tvResult.getText().toString())) {
                    // Removes only the last digit; on an empty entry nothing changes, but the
                    // delete sound still plays.
                    tvResult.setText(tvResult.getText().toString().substring(0, tvResult.getText().length() - 1));
                }
                soundPlayer.playKeyDelete();
                break;
            case R.id.btn_ok:
                // Correct answers are accepted as they are typed and cleared at once, so OK only
                // ever sees an empty or non-matching entry; it always counts as a miss, shakes the
                // title and wipes the entry.
                soundPlayer.playWrong();
                YoYo.with(Techniques.Shake).duration(500).playOn(llTitle);
                tvResult.setText("");
                break;
            case R.id.tv_back_homepage:
                finish();
                break;
            case R.id.tv_again:
                // Restarts with the same options, a new question list and a fresh countdown,
                // hiding the result panel again.
                initObject();
                break;
        }
    }

    private void showResult() {
        soundPlayer.playVeryGood();
        // Sums the per-question times in ms: 2000, 3000 and 4000 give 9000, passed on as 9.0
        // seconds total and 3.0 seconds per question.
        long totalTime = 0;
        for (int i = 0; i < questionList.size(); i++) {
            totalTime = totalTime + questionList.get(i).getTime();
        }
        tvAllTime.setText("总用时 " + Tools.DecimalFormat((float) totalTime / 1000) + " 秒");
        tvEachTime.setText("平均每题 " + Tools.DecimalFormat((float) totalTime / questionList.size() / 1000) + " 秒");
        tvAgain.setText("再做" + bean.getObjectNum() + "道题");
        setResultAdapter();
        rlObject.setVisibility(View.GONE);
        rlResult.setVisibility(View.VISIBLE);
        // The local record gets the formatted seconds string, while the ranking upload gets the
        // raw millisecond total.
        addLocaRecord(Tools.DecimalFormat((float) totalTime / 1000));
        addRankListRecord(totalTime);

    }

    //添加平均用时排行榜，先不管服务器返回什么了。
    private void addRankListRecord(long totalTime) {
        // Operator sets of two or three are never uploaded.
        if (bean.getOperatorList().size() == 4 || bean.getOperatorList().size() == 1) {//只有单一运算或四则混合时才上传
            JSONObject optionJsonObject = new JSONObject();
            optionJsonObject.put("amount", bean.getObjectNum());
            optionJsonObject.put("duration", totalTime);
            String pattern = "";
            // Pattern is the operator part followed by the two digit settings, smaller first:
            // operator list [2] with settings 2 and 1 gives "2"+"1"+"2" = "212"; all four
            // operators use "5", so settings 1 and 1 give "511".
            if (bean.getOperatorList().size() == 1) {
                pattern = String.valueOf(bean.getOperatorList().get(0));
            } else if (bean.getOperatorList().size() == 4) {
                pattern = "5";
            }
            if (bean.getFirstNum() < bean.getSecondNum()) {
                pattern = pattern + String.valueOf(bean.getFirstNum()) + String.valueOf(bean.getSecondNum());
            } else {
                pattern = pattern + String.valueOf(bean.getSecondNum()) + String.valueOf(bean.getFirstNum());
            }
            optionJsonObject.put("pattern", pattern);
            // The tag "AddRecord" is what loadNetResult switches on when the reply arrives.
            requestNetPostJson(API.AddRecord, optionJsonObject.toJSONString(), "AddRecord");
        }
    }

    //添加本地记录
    private void addLocaRecord(String totalTime) {
        // Snapshot of the finished round, serialized with gson and handed to
        // SPUtils.addLocalRecord.
        LocalRecordBean localRecordBean = new LocalRecordBean();
        localRecordBean.setOperator(bean.getOperatorList());
        // The record is turned into JSON on the last line of this method, so what is saved
        // reflects the list at this moment, whatever later rounds do to questionList.
        localRecordBean.setQuestionlist(questionList);
        localRecordBean.setTotal_time(totalTime);
        localRecordBean.setTime(DateUtils.getNowTime());
        localRecordBean.setFirst_digit(bean.getFirstNum());
        localRecordBean.setSecond_digit(bean.getSecondNum());
        SPUtils.addLocalRecord(this, gson.toJson(localRecordBean));
    }

    private void setResultAdapter() {
        // Layout manager and adapter are created on the first result only; later rounds just call
        // notifyDataSetChanged, and the list the adapter was built with is the same questionList
        // object that initObject refills.
        if (pkResultAdapter == null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            pkResultAdapter = new PkResultAdapter(this, questionList);
            mRecyclerview.setAdapter(pkResultAdapter);
        } else {
            pkResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadNetResult(String tag, String cacheKey, String result, Call call, Response response, Exception e) {
        // The base handling runs first; this activity adds no work of its own for the AddRecord
        // reply.
        super.loadNetResult(tag, cacheKey, result, call, response, e);
        switch (tag) {
            case "AddRecord":
                break;
        }

    }
}
