/*
 * Runs a two-player mental-arithmetic match over a Socket.IO connection: finding or accepting an
 * opponent, a five-step countdown, answering questions on an on-screen keypad, and showing the
 * result. initData opens the socket in initSocket, whose listeners drive the screen from server
 * events and post every view change to the UI thread. One side generates a question list in
 * translateObject and sends it, and this activity plays only from objectList, which is filled
 * solely by the receiveQuestions listener. Keypad clicks write into tvResult, whose watcher checks
 * each keystroke against getResult, advances objectPosition, reports progress and finally uploads
 * the timings. translateObjectBean holds the rules in force and is rebuilt from optionBean
 * whenever the screen returns to searching.
 */
package com.landatec.oralcalculation.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.beiing.roundimage.RoundImageView;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonIOException;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.bean.OptionBean;
import com.landatec.oralcalculation.bean.PkObjectBean;
import com.landatec.oralcalculation.bean.UserInfo;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.CircularProgressView;
import com.landatec.oralcalculation.utils.LoginUtils;
import com.landatec.oralcalculation.utils.PKUtils;
import com.landatec.oralcalculation.utils.SocketUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.utils.ToastUtil;
import com.landatec.oralcalculation.utils.Tools;
import com.landatec.oralcalculation.weight.ChildClickableLinearLayout;
import com.landatec.oralcalculation.weight.PkResultDialog;
import com.landatec.oralcalculation.weight.ReceiveInvitionDialog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FightingActivity extends BaseTransparentActivity {


    @Bind(R.id.tv_online_num)
    TextView tvOnlineNum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_random_game)
    TextView tvRandomGame;
    @Bind(R.id.rl_random_game)
    RelativeLayout rlRandomGame;
    @Bind(R.id.tv_own_name)
    TextView tvOwnName;
    @Bind(R.id.img_own_avatar)
    RoundImageView imgOwnAvatar;
    @Bind(R.id.tv_own_state)
    TextView tvOwnState;
    @Bind(R.id.progress_own)
    ProgressBar progressOwn;
    @Bind(R.id.tv_own_project_num)
    TextView tvOwnProjectNum;
    @Bind(R.id.tv_other_name)
    TextView tvOtherName;
    @Bind(R.id.img_other_avatar)
    RoundImageView imgOtherAvatar;
    @Bind(R.id.tv_other_state)
    TextView tvOtherState;
    @Bind(R.id.progress_other)
    ProgressBar progressOther;
    @Bind(R.id.tv_other_project_num)
    TextView tvOtherProjectNum;
    @Bind(R.id.tv_start_game)
    TextView tvStartGame;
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
    @Bind(R.id.ll_keyboard)
    ChildClickableLinearLayout llKeyboard;
    @Bind(R.id.img_circle)
    ImageView imgCircle;
    @Bind(R.id.tv_countdown_num)
    TextView tvCountdownNum;
    @Bind(R.id.rl_count_dowm)
    RelativeLayout rlCountDowm;
    @Bind(R.id.tv_first_num)
    TextView tvFirstNum;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_second_num)
    TextView tvSecondNum;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.rl_object)
    RelativeLayout rlObject;
    @Bind(R.id.ll_prepare)
    LinearLayout llPrepare;
    @Bind(R.id.tv_wait_start)
    TextView tvWaitStart;

    /**
     * The player's own match settings from the launching intent; nothing in this class writes to
     * it after initData, so it is the source for rebuilding translateObjectBean.
     */
    private OptionBean optionBean;
    private SoundPlayer soundPlayer;
    /**
     * Rules actually used to generate questions and size the progress bars. invitePK overwrites it
     * with the inviter's pattern, while initData, initAllView and the random-search click rebuild
     * it from optionBean.
     */
    private OptionBean translateObjectBean;
    private UserInfo userInfo;
    private Socket socket;
    private SocketUtils socketUtils;
    private boolean otherClickStart = false;
    /**
     * Questions of the current round, replaced by each receiveQuestions event; objectPosition
     * indexes into it and each entry receives its answer time.
     */
    private List<PkObjectBean> objectList;
    /**
     * Countdown digit shown before a round, reset to 5 for each round and lowered on every repeat
     * of the countdown animation.
     */
    int sec = 5;
    @Bind(R.id.circleProgress)
    CircularProgressView circleProgress;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Round time limit, replaced by setTimer and cancelled when results arrive, when the opponent
     * leaves or when the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Index of the question on screen; after a correct answer it also equals the number answered,
     * which is what is sent as questionIndex.
     */
    int objectPosition = 0;
    /**
     * Both dialogs are kept so that leave events can close them if they are still showing.
     */
    private ReceiveInvitionDialog receiveInvitionDialog;
    private PkResultDialog pkResultDialog;
    /**
     * Compared with the socket id in the timer's onFinish. It holds the own socket id after
     * starting a search, or the invitation's inviter value after accepting one.
     */
    private String inviterAccount;
    /**
     * Set when the opponent's i_continue arrives, and cleared when a round starts, so only an
     * "again" of the round just played counts. It decides which side generates the next question
     * list.
     */
    private boolean isOtherContinue =false;
    /**
     * Time at which the current question was shown, set by setObject; a correct answer's duration
     * is measured from it.
     */
    private long lastSec;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fighting;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Requires a serialized OptionBean under the "bean" extra; the own name and avatar come from
     * the stored login, and the socket is opened before the match label is written.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        optionBean = (OptionBean) getIntent().getExtras().getSerializable("bean");
        soundPlayer = SoundPlayer.getInstance(this);
        // A separate OptionBean built from the same values is the one invitePK rewrites, so
        // optionBean keeps the player's own choice.
        translateObjectBean = new OptionBean(optionBean.getFirstNum(), optionBean.getSecondNum(), optionBean.getObjectNum(), optionBean.getOperatorList(), optionBean.getSymbolFlag());
        userInfo = LoginUtils.getUserInfo(this);
        tvOwnName.setText(userInfo.getNickname());
        Glide.with(this).load(userInfo.getAvatar()).into(imgOwnAvatar);
        initSocket();
        // The label shows the question count followed by the digit counts of the first and second
        // operands, taken from optionBean rather than from the active rules.
        tvType.setText(optionBean.getObjectNum() + "道题 " + optionBean.getFirstNum() + "位数 " + optionBean.getSecondNum() + "位数");
    }

    @Override
    public void initListener() {
        // Answers are accepted without pressing OK: every change to tvResult is compared with the
        // current answer. With answer 12, typing 1 does nothing, and typing 2 makes the text 12,
        // which records the time and advances.
        tvResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing tvResult with setText("") after an answer fires this watcher again; the
                // empty check turns that into a no-op.
                if (!TextUtils.isEmpty(tvResult.getText().toString())) {
                    int result = getResult();
                    // The keypad only appends and removes digits, so the text parses as a number,
                    // and intValue compares it with the int answer.
                    BigDecimal bigDecimal = new BigDecimal(tvResult.getText().toString());
                    if (bigDecimal.intValue() == result) {
                        long thisSec = System.currentTimeMillis();
                        // Elapsed milliseconds since setObject showed this question, stored on the
                        // question before the index moves on.
                        long timeMillis = thisSec - lastSec;
                        objectList.get(objectPosition).setTime(timeMillis);
                        // The animated setProgress overload exists only from API 24 (N); older
                        // versions set the value without animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The bar's maximum is the question count from setPKTitle, so
                            // objectPosition + 1 fills the bar exactly at the last question.
                            progressOwn.setProgress(objectPosition + 1, true);
                        } else {
                            progressOwn.setProgress(objectPosition + 1);
                        }
                        if (objectPosition + 1 == objectList.size()) {
                            progressOwn.setProgressDrawable(getResources().getDrawable(R.drawable.progress_green));
                        }
                        // Incremented only after timing and progress have used the old index.
                        // Afterwards it counts answered questions: after the third of 10 it is 3,
                        // giving "3/10".
                        objectPosition++;
                        tvOwnProjectNum.setText(objectPosition + "/" + objectList.size());
                        // The new count is sent to the opponent before the next question appears.
                        notificationProgress();
                        // Either the next question is shown, or, once the index reaches the list
                        // size, the keypad is locked so no further input arrives and the timings
                        // are uploaded.
                        if (objectPosition<objectList.size()){
                            setObject();
                            tvResult.setText("");
                        }else {
                            llKeyboard.setChildClickable(false);
                            uploadResult();
                        }

                    }
                }
            }
        });
    }

    /**
     * Sends the finish report. stepData holds each question's time in seconds in question order,
     * followed by the total as its last entry, and duration repeats that total as a number. For
     * 1500 ms and 2500 ms the entries are the formatted 1.5, 2.5 and 4.0, and stepData travels as
     * a JSON string rather than a nested array.
     */
    private void uploadResult() {
        long timeCount = 0;
        JSONArray stepData = new JSONArray();
        for (int i = 0; i < objectList.size(); i++) {
            timeCount = timeCount + objectList.get(i).getTime();
            // The float cast comes before the division, so milliseconds keep their fraction: 1500
            // becomes 1.5, not 1.
            stepData.add(Tools.DecimalFormat((float) objectList.get(i).getTime() / 1000));
        }
        float duration = (float) timeCount / 1000;
        stepData.add(Tools.DecimalFormat(duration));
        String array = stepData.toJSONString();
        JSONObject jsonObject = new JSONObject();
        try {
            // Parsing the formatted text back gives a duration with the same rounding as the
            // stepData entries.
            jsonObject.put("duration", Float.parseFloat(Tools.DecimalFormat(duration)));
            jsonObject.put("stepData", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("finishTheGame", jsonObject);
    }

    /**
     * Reports how many questions this player has answered, using the same questionIndex key that
     * the opponentProgress listener reads.
     */
    private void notificationProgress() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("questionIndex", objectPosition);
            socket.emit("pkProgressInfoInteraction", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the expected answer for the question at objectPosition from its operation code: 1
     * adds, 2 subtracts, 3 multiplies and 4 divides. Division is integer division, so 7 and 2 give
     * 3, and any other code leaves the result at 0.
     */
    private int getResult() {
        int result = 0;
        int operation = objectList.get(objectPosition).getOperation();
        switch (operation) {
            case 1:
                //加
                result = objectList.get(objectPosition).getNumber1() + objectList.get(objectPosition).getNumber2();
                break;
            case 2:
                //减
                result = objectList.get(objectPosition).getNumber1() - objectList.get(objectPosition).getNumber2();
                break;
            case 3:
                //乘
                result = objectList.get(objectPosition).getNumber1() * objectList.get(objectPosition).getNumber2();
                break;
            case 4:
                //除
                result = objectList.get(objectPosition).getNumber1() / objectList.get(objectPosition).getNumber2();
                break;
        }
        return result;
    }

    /**
     * Opens the Socket.IO connection with the login token and a device id in the connection query,
     * then registers the event listeners. The Socket.IO client calls listeners off the UI thread,
     * so each listener that touches views posts that work with runOnUiThread. Exceptions during
     * setup are caught and only logged.
     */
    private void initSocket() throws JsonIOException {
        try {
            IO.Options opts = new IO.Options();
            opts.query = "token=" + LoginUtils.getToken(FightingActivity.this)+"&uuid="+ Tools.getUniquePsuedoID();
            socket = IO.socket(URI.create(API.HOST), opts);
            socket.connect();
            // The random-search area appears once the connection is established.
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "第一次连接成功" + 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlRandomGame.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
            socket.on("connect_error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object arg : args) {
                        Log.e("AAA", "活动连接错误" + 2 + arg.toString());
                    }


                }
            });
            socket.on("connect_timeout", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "活动连接超时" + 3);
                }
            });
            socket.on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "断开连接" + 4);
                }
            });
            socket.on("connecting", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    for (Object arg : args) {
                        Log.e("AAA", "活动连接" + 5 + arg.toString());
                    }

                }
            });
            socket.on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "事件错误" + 6);
                }
            });
            socket.on("msg", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "服务器发来msg：" + args[0]);
                }
            });
            // With no opponent found, the screen goes back to the search state and hides the
            // preparation and question areas.
            socket.on("noOpponent", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlRandomGame.setVisibility(View.VISIBLE);
                            llPrepare.setVisibility(View.GONE);
                            rlObject.setVisibility(View.GONE);
                            ToastUtil.show("没有找到对手");
                        }
                    });
                }
            });
            // The count is read on the socket thread and only the text update is posted; optInt
            // yields 0 when amount is missing.
            socket.on("TheNumberOfOnline", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "在线人数：" + args[0]);
                    JSONObject jsonObject = (JSONObject) args[0];
                    int amount = jsonObject.optInt("amount");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvOnlineNum.setText("在线 " + amount);
                        }
                    });
                }
            });

            // Plays a sound and closes any open invitation or result dialog; the match views
            // themselves are left unchanged.
            socket.on("inviterLeave", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("AAA", "邀请人离开：" + args[0]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            soundPlayer.leavePK();
                            if (receiveInvitionDialog != null && receiveInvitionDialog.isShowing()) {
                                receiveInvitionDialog.dismiss();
                            }
                            if (pkResultDialog != null && pkResultDialog.isShowing()) {
                                pkResultDialog.dismiss();
                            }
                        }
                    });
                }
            });

            // Only status "1" is acted on. The opponent's name, avatar and waiting state are
            // shown, and setPKTitle sizes the bars from the active rules.
            socket.on("invitationMsg", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = (JSONObject) args[0];
                            if (jsonObject.optString("status").equals("1")) {
                                soundPlayer.acceptInvition();
                                tvOtherName.setText(jsonObject.optString("nickname"));
                                Glide.with(FightingActivity.this).load(jsonObject.optString("avatar")).into(imgOtherAvatar);
                                tvOtherState.setText("等待开始");
                                tvOwnState.setText("等待开始");
                                tvMsg.setVisibility(View.GONE);
                                tvStartGame.setVisibility(View.VISIBLE);
                                setPKTitle();
                            }
                        }
                    });

                }
            });
            // Only marks that the opponent pressed start; the round itself begins with preparePK
            // and receiveQuestions.
            socket.on("clickStart", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("--clickStart--", "对方点击开始");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvOtherState.setText("开始比赛");
                            tvOtherState.setBackgroundResource(R.drawable.shape_radio_4_f52f20);
                            otherClickStart = true;
                            soundPlayer.otherClickStart();
                        }
                    });
                }
            });
            socket.on("preparePK", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("--preparePK---", "" + args[0]);
                            tvOtherState.setText("开始比赛");
                            // contains is a substring test of this socket's id against
                            // questionsSetter.
                            JSONObject jsonObject = (JSONObject) args[0];
                            // only the side chosen as question setter generates and sends the questions
                            if (socket.id().contains(jsonObject.optString("questionsSetter"))) {
                                // translateObject only sends the list; this side's objectList is
                                // still set only when receiveQuestions arrives.
                                translateObject();
                            }
                        }
                    });
                }
            });
            socket.on("theOtherLeaveRoom", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("----","有人离开了"+args[0]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("对方已离开房间");
                            soundPlayer.leavePK();
                            // Cancelling here keeps onFinish from reporting expiry later for a
                            // match that has ended.
                            if (countDownTimer!=null){
                                countDownTimer.cancel();
                            }
                            if (receiveInvitionDialog!=null&&receiveInvitionDialog.isShowing()){
                                receiveInvitionDialog.dismiss();
                            }
                            rlRandomGame.setVisibility(View.VISIBLE);
                            llPrepare.setVisibility(View.GONE);
                            rlObject.setVisibility(View.GONE);
                            // Drops the invitation rules, position and progress of the match left.
                            initAllView();
                        }
                    });

                }
            });
            socket.on("receiveQuestions", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("---", "收到题目" + args[0]);
                    // questions holds JSON text. The Java literal "\\\\n" is the three characters
                    // backslash, backslash, n, and the second replace removes the remaining
                    // backslash pairs before fastjson parses the rest as PkObjectBean items.
                    JSONObject objects = (JSONObject) args[0];
                    String s = objects.optString("questions").replace("\\\\n", "");
                    String s1 = s.replace("\\\\", "");
                    // objectList is replaced here on the socket thread, before the UI-thread reset
                    // below runs.
                    objectList = JSONArray.parseArray(s1, PkObjectBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llKeyboard.setVisibility(View.VISIBLE);
                            rlCountDowm.setVisibility(View.VISIBLE);
                            rlObject.setVisibility(View.VISIBLE);
                            llTitle.setVisibility(View.GONE);
                            tvWaitStart.setVisibility(View.GONE);
                            tvResult.setText("");
                            // Round state is reset before setAnima runs the countdown, which
                            // lowers sec from 5.
                            objectPosition = 0;
                            isOtherContinue = false;
                            sec=5;
                            tvCountdownNum.setText("5");
                            tvOtherState.setText("准备开始...");
                            tvOtherState.setBackgroundResource(R.drawable.shape_radio_4_000400);
                            tvOwnState.setText("准备开始...");
                            initProgress();
                            setAnima();
                        }
                    });
                }
            });
            socket.on("opponentProgress", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("---进度---", "" + args[0]);
                    JSONObject arg = (JSONObject) args[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                progressOther.setProgress(arg.optInt("questionIndex"), true);
                            } else {
                                progressOther.setProgress(arg.optInt("questionIndex"));
                            }
                            // The opponent's total comes from translateObjectBean, the active
                            // rules, rather than objectList. When the index reaches that total,
                            // the bar turns green and a finish sound plays.
                            tvOtherProjectNum.setText(arg.optInt("questionIndex") + "/" + translateObjectBean.getObjectNum());
                            if (arg.optInt("questionIndex") == translateObjectBean.getObjectNum()) {
                                progressOther.setProgressDrawable(getResources().getDrawable(R.drawable.progress_green));
                                soundPlayer.otherFinish();
                            }
                        }
                    });
                }
            });
            socket.on("invitePK", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject jsonObject = (JSONObject) args[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            soundPlayer.receiveInvition();
                            // The dialog's three callbacks answer the server. accept sends the own
                            // name and avatar with robot 0 and switches to the waiting screen,
                            // refuse sends only the inviter, and timeOut sends back the received
                            // object unchanged.
                            receiveInvitionDialog = socketUtils.showInviteDialog(FightingActivity.this, jsonObject, new ReceiveInvitionDialog.InviteCallBacK() {
                                @Override
                                public void accept() {
                                    UserInfo userInfo = LoginUtils.getUserInfo(FightingActivity.this);
                                    JSONObject object = new JSONObject();
                                    try {
                                        // Recorded so that the timer's onFinish compares the
                                        // socket id with the inviter's value.
                                        inviterAccount = jsonObject.optString("inviter");
                                        object.put("inviter", jsonObject.optString("inviter"));
                                        object.put("nickname", userInfo.getNickname());
                                        object.put("avatar", userInfo.getAvatar());
                                        object.put("robot", 0);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    socket.emit("acceptInvitation", object);
                                    tvOtherName.setText(jsonObject.optString("nickname"));
                                    Glide.with(FightingActivity.this).load(jsonObject.optString("avatar")).into(imgOtherAvatar);
                                    tvOtherState.setText("等待开始");
                                    tvOwnState.setText("等待开始");
                                    tvMsg.setVisibility(View.GONE);
                                    tvStartGame.setVisibility(View.VISIBLE);
                                    rlRandomGame.setVisibility(View.GONE);
                                    llPrepare.setVisibility(View.VISIBLE);
                                    setPKTitle();

                                }

                                @Override
                                public void refuse() {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("inviter", jsonObject.optString("inviter"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    socket.emit("refuseInvitation", object);
                                }

                                @Override
                                public void timeOut() {
                                    socket.emit("refuseInvitation", jsonObject);
                                }
                            });
                            // The characters at indexes 0, 1 and 2 of this split are used as
                            // operator code, first operand digit count and second operand digit
                            // count. Operator "5" selects all four operators.
                            String[] ruleArray = jsonObject.optString("pattern").split("");
                            List<Integer> operators = new ArrayList<>();
                            // For a pattern "312" the list is [3] and the digit counts become 1
                            // and 2. For "522" it is [1, 2, 3, 4] with 2 and 2.
                            if (ruleArray[0].equals("5")) {
                                operators.add(1);
                                operators.add(2);
                                operators.add(3);
                                operators.add(4);
                            } else {
                                operators.add(Integer.parseInt(ruleArray[0]));
                            }
                            // These overwrite translateObjectBean so that generated questions and
                            // progress totals follow the inviter's rules. initAllView and the own
                            // search (tv_random_game) restore the own settings.
                            translateObjectBean.setFirstNum(Integer.parseInt(ruleArray[1]));
                            translateObjectBean.setSecondNum(Integer.parseInt(ruleArray[2]));
                            translateObjectBean.setOperatorList(operators);
                            // topicAmount becomes the question count. All four writes run right
                            // after the dialog is shown, before accept, refuse or timeOut is
                            // chosen.
                            translateObjectBean.setObjectNum(Integer.parseInt(jsonObject.optString("topicAmount")));
                        }
                    });
                }
            });
            socket.on("noticeTheResults", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("----比赛完成----",""+args[0]);
                    JSONObject arg = (JSONObject) args[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Ends the round: the timer is cancelled so expiry is not reported,
                            // the ring goes back to 500, and the dialog receives the server's
                            // result.
                            soundPlayer.gameOver();
                            if (countDownTimer!=null){
                                countDownTimer.cancel();
                            }
                            initProgress();
                            showResultDialog(arg);
                        }
                    });
                }
            });
            socket.on("i_continue", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("----继续比赛----",""+args[0]);
                    JSONObject arg = (JSONObject) args[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isOtherContinue = true;
                            soundPlayer.otherContinue();
                        }
                    });

                }
            });
            socket.on("i_wont_play_with_you", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("----不再继续----",""+args[0]);
                    JSONObject arg = (JSONObject) args[0];
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Closes any open result dialog and returns to the search screen with
                            // the own rules restored.
                            ToastUtil.show("对方不在继续");
                            soundPlayer.leavePK();
                            if (pkResultDialog!=null&&pkResultDialog.isShowing()){
                                pkResultDialog.dismiss();
                            }
                            initAllView();

                        }
                    });

                }
            });
            // A second listener on "error". The emitter keeps both, so the logging one above and
            // this one both run, and this one also shows a toast.
            socket.on("error", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("----错误提示----",""+args[0]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("网络连接出错");
                        }
                    });

                }
            });


            // SocketUtils wraps the same socket. It is created after every listener is registered
            // and is used later only from the search click and the invitePK event.
            socketUtils = new SocketUtils(socket, FightingActivity.this);
            // Requests the online count; the listener for TheNumberOfOnline is already registered
            // at this point.
            socket.emit("onlineAmount", "");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AAA", "抛出异常：" + e.getMessage());
        }
    }
    /**
     * 500 matches the 500000 ms limit in setTimer, which lowers both values once a second from
     * there.
     */
    private void initProgress() {
        circleProgress.setProgress(500);
        tvProgress.setText("500");
    }

    /**
     * The dialog receives the server result, the played questions and the own socket id; its
     * callbacks either start another round or leave.
     */
    private void showResultDialog(JSONObject arg) {
        pkResultDialog = new PkResultDialog(this);
        pkResultDialog.setData(arg,objectList,socket.id(),soundPlayer);
        pkResultDialog.setPkResultCallBack(new PkResultDialog.PkResultCallBack() {
            // Resets both bars and counters, then notifies the server. A side that presses after
            // the opponent's i_continue has arrived calls translateObject, while a side that
            // presses first only shows the waiting state.
            @Override
            public void again() {
                progressOther.setProgress(0);
                progressOwn.setProgress(0);
                progressOwn.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
                progressOther.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
                tvOwnProjectNum.setText("0/" + translateObjectBean.getObjectNum());
                tvOtherProjectNum.setText("0/" + translateObjectBean.getObjectNum());
                socket.emit("continueGame", "");
                if (isOtherContinue){
                    isOtherContinue = false;
                    translateObject();
                }else {
                    tvOwnState.setText("等待中...");
                    tvOtherState.setText("等待中...");
                    tvWaitStart.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.GONE);
                }
            }

            // Tells the server this player is leaving, then returns to the search screen with the
            // own rules.
            @Override
            public void quit() {
                socket.emit("exitGame", "");
                initAllView();
            }
        });
        pkResultDialog.show();
    }

    /**
     * Returns the screen to the search state and clears match state: bars, index, countdown digit,
     * the opponent's start flag, and translateObjectBean rebuilt from optionBean. Clearing
     * tvResult fires the watcher, whose empty check makes that harmless.
     */
    private void initAllView() {
        rlRandomGame.setVisibility(View.VISIBLE);
        llPrepare.setVisibility(View.GONE);
        tvStartGame.setVisibility(View.VISIBLE);
        llKeyboard.setVisibility(View.GONE);
        rlCountDowm.setVisibility(View.GONE);
        rlObject.setVisibility(View.GONE);
        llTitle.setVisibility(View.GONE);
        progressOther.setProgress(0);
        progressOwn.setProgress(0);
        progressOwn.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
        progressOther.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
        tvOwnState.setText("等待中");
        Glide.with(this).load(R.drawable.shape_angle_8_white);
        otherClickStart = false;
        translateObjectBean = new OptionBean(optionBean.getFirstNum(), optionBean.getSecondNum(), optionBean.getObjectNum(), optionBean.getOperatorList(), optionBean.getSymbolFlag());
        sec = 5;
        objectPosition = 0;
        tvResult.setText("");
    }

    /**
     * Sizes both bars to the active question count, so a bar is full exactly when the last
     * question is answered. ProgressBar clamps values above its maximum, so this must run before
     * progress arrives.
     */
    private void setPKTitle() {
        tvOwnProjectNum.setText( "0/"+ translateObjectBean.getObjectNum());
        tvOtherProjectNum.setText( "0/"+ translateObjectBean.getObjectNum());
        progressOwn.setProgress(0);
        progressOther.setProgress(0);
        progressOther.setMax(translateObjectBean.getObjectNum());
        progressOwn.setMax(translateObjectBean.getObjectNum());


    }

    /**
     * Generates the question list from the active question count, digit counts and operators, then
     * sends it as a single JSON text under "questions". Nothing is stored locally, so this side
     * also waits for receiveQuestions to fill objectList.
     */
    private void translateObject() {
        List<PkObjectBean> questionList = PKUtils.getQuestionList(translateObjectBean.getObjectNum(), translateObjectBean.getFirstNum(), translateObjectBean.getSecondNum(), translateObjectBean.getOperatorList());
        JSONObject object = new JSONObject();
        try {
            object.put("questions", JSON.toJSONString(questionList));
            socket.emit("transferQuestions", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for every bound clickable view, chosen by view id. Digit keys play the key-press
     * sound first; the other controls are kept out by the id check and play their own sound or
     * none.
     */
    @OnClick({R.id.tv_exit, R.id.btn_clear, R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_ok, R.id.tv_start_game, R.id.tv_random_game, R.id.tv_msg})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tv_finish && view.getId() != R.id.btn_clear && view.getId() != R.id.btn_ok && view.getId() != R.id.tv_back_homepage && view.getId() != R.id.tv_again && view.getId() != R.id.tv_random_game && view.getId() != R.id.tv_exit && view.getId() != R.id.tv_start_game && view.getId() != R.id.tv_msg) {
            soundPlayer.playKeyPress();
        }
        switch (view.getId()) {
            case R.id.btn0:
                // A leading zero is never entered: 0 is appended only after another digit.
                if (!TextUtils.isEmpty(tvResult.getText().toString())) {
                    tvResult.setText(tvResult.getText().toString() + "0");
                }
                break;
            case R.id.btn1:
                // Each append changes tvResult and so runs the answer check in the watcher set up
                // by initListener.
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
            case R.id.btn_clear:
                if (!TextUtils.isEmpty(tvResult.getText().toString())) {
                    // Removes the last digit; on empty text nothing changes, but the delete sound
                    // still plays.
                    tvResult.setText(tvResult.getText().toString().substring(0, tvResult.getText().length() - 1));
                }
                soundPlayer.playKeyDelete();
                break;
            case R.id.btn_ok:
                // Correct answers advance as soon as they are typed and the text is then cleared,
                // so OK only ever sees a wrong, partial or empty answer; it always shakes the
                // question and clears the input.
                soundPlayer.playWrong();
                YoYo.with(Techniques.Shake).duration(500).playOn(llTitle);
                tvResult.setText("");
                break;
            case R.id.tv_exit:
                soundPlayer.btnClick();
                // finish leads to onDestroy, which closes the socket and cancels the timer.
                finish();
                break;
            case R.id.tv_random_game:
                soundPlayer.findOppo();
                // The own search plays the own options, not the rules of an earlier invitation.
                translateObjectBean = new OptionBean(optionBean.getFirstNum(), optionBean.getSecondNum(), optionBean.getObjectNum(), optionBean.getOperatorList(), optionBean.getSymbolFlag());
                // The search is sent with optionBean, the player's own settings.
                socketUtils.findOther(userInfo, optionBean);
                rlRandomGame.setVisibility(View.GONE);
                llPrepare.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvStartGame.setVisibility(View.GONE);
                tvOtherName.setText("匹配中...");
                tvOtherState.setText("查找中");
                tvOwnProjectNum.setText( "0/"+ optionBean.getObjectNum());
                tvOtherProjectNum.setText( "0/"+ optionBean.getObjectNum());
                // Using the own socket id makes this side the one that reports expiry when the
                // round timer ends.
                inviterAccount = socket.id();
                tvMsg.setText("查找中...点击可取消");
                // tv_msg is clickable only while searching, where tapping it cancels; the start
                // case turns that off again.
                tvMsg.setClickable(true);
                break;
            case R.id.tv_start_game:
                // Tells the server this player is ready; the round itself starts from preparePK
                // and receiveQuestions.
                socket.emit("startPK", "");
                tvOwnState.setText("开始比赛");
                tvStartGame.setVisibility(View.GONE);
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText("等待对方点击开始按钮");
                tvMsg.setClickable(false);
                break;
            case R.id.tv_msg:
                // Cancels the search on the server and brings back the search area.
                socket.emit("cancelSearchOpponent", "");
                rlRandomGame.setVisibility(View.VISIBLE);
                llPrepare.setVisibility(View.GONE);
                rlObject.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plays the pre-round countdown with the keypad locked and greyed. Then "GO" grows and fades
     * over 500 ms, and only at its end is the keypad unlocked, the first question shown and the
     * round timer started.
     */
    private void setAnima() {
        llKeyboard.setChildClickable(false);
        llKeyboard.setBackgroundColor(Color.parseColor("#F0F2F6"));
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.6F, 1.0F, 0.6F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);//执行放缩动画
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        // A repeat count of 4 gives 5 runs in all, one per digit: the start shows 5 and the
        // repeats show 4, 3, 2 and 1.
        scaleAnimation.setRepeatCount(4);
        imgCircle.setAnimation(scaleAnimation);
        scaleAnimation.start();
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                soundPlayer.playKeyCountDown();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvCountdownNum.setText("GO");
                ScaleAnimation goAnimation = new ScaleAnimation(1F, 5F, 1F, 5F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                // setFillAfter keeps the circle in its final enlarged, transparent state after GO,
                // until the next setAnima replaces the animation.
                goAnimation.setFillAfter(true);
                goAnimation.setInterpolator(new LinearInterpolator());
                AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(goAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(500);
                animationSet.setFillAfter(true);
                imgCircle.setAnimation(animationSet);
                animationSet.start();
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        soundPlayer.playGo();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvOwnState.setText("比赛中");
                        tvOtherState.setText("比赛中");
                        llKeyboard.setChildClickable(true);
                        llKeyboard.setBackgroundColor(Color.parseColor("#ffffff"));
                        // setObject also starts timing the first question, so the countdown is not
                        // counted in the answer time.
                        setObject();
                        llTitle.setVisibility(View.VISIBLE);
                        setTimer();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                soundPlayer.playKeyCountDown();
                // The pre-decrement shows the new value, so the first repeat turns 5 into 4.
                tvCountdownNum.setText(String.valueOf(--sec));
            }
        });
    }

    /**
     * Handles the base activity's request results by tag; only "consumeCoins" is handled here,
     * storing the remaining coin count in the saved user info.
     */
    @Override
    public void loadNetResult(String requestTag, String cacheKey, String result, Call call, Response response, Exception exception) {
        super.loadNetResult(requestTag, cacheKey, result, call, response, exception);
        switch (requestTag) {
            case "consumeCoins":
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String remainCoins = jsonObject.optString("remainCoins");
                    userInfo.setRemainCoins(Integer.valueOf(remainCoins));
                    LoginUtils.saveUserInfo(this, userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Starts a 500 s round timer that ticks each second, after cancelling any previous timer so
     * two timers never update the ring together.
     */
    private void setTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(500000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvProgress.setText(String.valueOf(millisUntilFinished / 1000));
                // The cast applies before the division, which works here because 500000 fits in an
                // int; 499000 ms shows 499.
                circleProgress.setProgress((int) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Expiry is reported only when the socket id contains inviterAccount. A dropped
                // connection has no id, and the server has ended its room.
                if (socket.id() != null && socket.id().contains(inviterAccount)) {
                    socket.emit("pkExpiredEvent", "");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the question at objectPosition and restarts its timing; the index must be below
     * objectList.size(), which the watcher checks before calling. Operation codes match getResult,
     * and any other code leaves the previous symbol on screen.
     */
    private void setObject() {
        PkObjectBean pkObjectBean = objectList.get(objectPosition);
        tvFirstNum.setText(String.valueOf(pkObjectBean.getNumber1()));
        tvSecondNum.setText(String.valueOf(pkObjectBean.getNumber2()));
        switch (pkObjectBean.getOperation()) {
            case 1:
                //加
                tvSymbol.setText("+");
                break;
            case 2:
                //减
                tvSymbol.setText("-");
                break;
            case 3:
                //乘
                tvSymbol.setText("×");
                break;
            case 4:
                //除
                tvSymbol.setText("÷");
                break;
        }
        lastSec = System.currentTimeMillis();
    }

    /**
     * Closes the socket so its listeners stop touching this activity's views, and cancels the
     * timer so its onFinish cannot emit on a closed socket later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        socket.disconnect();
        socket.close();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
