/*
 * Main screen with three tabs (record, home, mine) that swaps fragments in one container and
 * manages a floating type button and a daily-coin banner. initView binds the views, shows the home
 * tab and starts two requests: "launch", whose token save then triggers "getUserInfo", and
 * "Config", which supplies the daily coin amount and the pk cost. loadNetResult sends each
 * response to a branch by its request code. Tab clicks keep radio state, fragment visibility and
 * the type button's slide animation in step. The back key exits only on a second press within two
 * seconds.
 */
package com.landatec.oralcalculation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.landatec.oralcalculation.Interface.OptionCallBack;
import com.landatec.oralcalculation.base.BaseTransparentActivity;
import com.landatec.oralcalculation.bean.ConfigsBean;
import com.landatec.oralcalculation.bean.LaunchBean;
import com.landatec.oralcalculation.bean.UserInfo;
import com.landatec.oralcalculation.fragment.HomePageFragment;
import com.landatec.oralcalculation.fragment.MineFragment;
import com.landatec.oralcalculation.fragment.RecordFragment;
import com.landatec.oralcalculation.http.API;
import com.landatec.oralcalculation.utils.LoginUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.SoundPlayer;
import com.landatec.oralcalculation.weight.ShowPrivacyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseTransparentActivity {



    /**
     * Bound fields are package-private so the view binder in this package can assign them
     * directly; they are null before ButterKnife.bind and after unbinding.
     */
    @Bind(R.id.btn_type)
    TextView btnType;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.mRadio_record)
    RadioButton mRadioRecord;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.mRadio_home)
    RadioButton mRadioHome;
    @Bind(R.id.rl_home)
    RelativeLayout rlHome;
    @Bind(R.id.mRadio_mine)
    RadioButton mRadioMine;
    @Bind(R.id.rl_mine)
    RelativeLayout rlMine;
    @Bind(R.id.mRadioGroup)
    LinearLayout mRadioGroup;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.ll_daily_conis)
    LinearLayout llDailyConis;

    /**
     * Both are refreshed on every tab change; each call to changeFragment starts and commits its
     * own transaction.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private RecordFragment recordFragment;
    private HomePageFragment homePageFragment;
    private MineFragment mineFragment;
    /**
     * Set to the home fragment so the type button can open that fragment's dialog while another
     * tab is active.
     */
    OptionCallBack optionCallBack;


    //我们需要初始化一个集合来保存这些个RadioButton，然后用下标来进行判断你点击了哪一个
    private List<RadioButton> radioList = new ArrayList<>();
    /**
     * Index of the tab shown last (0 record, 1 home, 2 mine); -1 means nothing is shown yet, so
     * the first change hides nothing.
     */
    private int lastIndex = -1;          //初始值
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long clickTime = 0;
    /**
     * Stays 0 until the "Config" response sets it from the "daily_coins" entry, so a claim sent
     * before then posts "0".
     */
    private int dailyCoins;
    private SoundPlayer soundPlayer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Binding must come first, because every following line uses the bound views.
        ButterKnife.bind(this);
        soundPlayer = SoundPlayer.getInstance(this);
        // Cleared before filling so a repeated initView does not append duplicates; the list order
        // fixes the indexes 0, 1 and 2 used by changeFragment.
        radioList.clear();
        radioList.add(mRadioRecord);
        radioList.add(mRadioHome);
        radioList.add(mRadioMine);
        initFragment();
        mRadioHome.setChecked(true);
        // The fragments must exist before this call, because changeFragment adds them by
        // reference.
        changeFragment(1);
        // The "launch" response saves a token and then asks for the user info, so that request
        // runs only after a launch answer has arrived.
        requestNetGet(API.launch, "launch");
        requestNetGet(API.Config, "Config", false);
    }

    @Override
    public void initData(Bundle mSaveInstanceState) {
        // The privacy dialog appears on every start until something stores true under
        // "isShowPrivacyDialog"; nothing shown here stores it.
        boolean isShowPrivacyDialog = (boolean) SPUtils.getChatParam(this, "isShowPrivacyDialog", false);
        if (!isShowPrivacyDialog) {
            PrivacyDialog();
        }
    }

    private void PrivacyDialog() {
        new ShowPrivacyDialog(this).show();
    }

    private void initFragment() {
        recordFragment = new RecordFragment();
        homePageFragment = new HomePageFragment();
        // Interface reference to the home fragment, used later by the btn_type click.
        optionCallBack = homePageFragment;
        mineFragment = new MineFragment();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_record, R.id.rl_home, R.id.rl_mine, R.id.btn_type, R.id.ll_daily_conis})
    public void onViewClicked(View view) {
        // Every handled click plays the button sound first, including the coin claim, which then
        // plays a coin sound too.
        soundPlayer.btnClick();
        switch (view.getId()) {
            case R.id.rl_record:
                // The type button belongs to the home tab only: it slides out when leaving home
                // and slides back in on return, and each check on visibility keeps it from running
                // the same animation twice.
                if (btnType.getVisibility() == View.VISIBLE) {
                    startBottomAnim(btnType);
                }
                mRadioRecord.setChecked(true);
                changeFragment(0);
                break;
            case R.id.rl_home:
                if (btnType.getVisibility() == View.GONE) {
                    startTopAnim(btnType);
                }
                mRadioHome.setChecked(true);
                changeFragment(1);
                break;
            case R.id.rl_mine:
                if (btnType.getVisibility() == View.VISIBLE) {
                    startBottomAnim(btnType);
                }
                mRadioMine.setChecked(true);
                changeFragment(2);
                break;
            case R.id.btn_type:
                // Goes to the home fragment even when another tab is on screen, though the button
                // is normally hidden there.
                optionCallBack.showDialog();
                break;
            case R.id.ll_daily_conis:
                getDailyCoins();
                break;
        }
    }

    /**
     * Plays the coin sound, posts the claim and slides the banner away at once, without waiting
     * for the server reply; the reply is handled under "GetDailyCoins".
     */
    private void getDailyCoins() {
        soundPlayer.getCoin();
        JSONObject jsonObj = new JSONObject();
        // The body carries the amount as a string and today's date, e.g.
        // {"dailyCoin":"0","todayDate":"2024-05-01"} when Config has not yet answered.
        jsonObj.put("dailyCoin", String.valueOf(dailyCoins));
        jsonObj.put("todayDate", getCurrentTime());
        requestNetPostJson(API.GetDailyCoins, jsonObj.toJSONString(), "GetDailyCoins", "", false, false);
        setCoinsHidden();
    }

    private String getCurrentTime() {
        // Local calendar date in the default time zone, so the same value is sent in the claim and
        // saved after a successful reply.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    private void setCoinsHidden() {
        llDailyConis.setVisibility(View.VISIBLE);
        // Slides along X from 0 to twice the banner's own width, moving it off to the right; Y
        // stays fixed.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llDailyConis.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter keeps the banner drawn at its end position, so hiding it with GONE is
                // what takes it off screen and out of touch handling.
                llDailyConis.setClickable(false);
                llDailyConis.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llDailyConis.startAnimation(animation);

    }

    private void requestUserData() {
        requestNetGet(API.getUserInfo, "getUserInfo");
    }

    @Override
    public void loadNetResult(String requestCode, String cacheKey, String data, Call call, Response response, Exception e) {
        super.loadNetResult(requestCode, cacheKey, data, call, response, e);
        // Branches by the request code passed at request time; codes without a branch fall through
        // with only the superclass handling, and a null data skips its branch.
        switch (requestCode) {
            case "uploadUUid":
                if (data != null) {
                    requestUserData();
                }
                break;
            case "getUserInfo":
                if (data != null) {
                    UserInfo userInfo = gson.fromJson(data, UserInfo.class);
                    if (userInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", userInfo);
                        LoginUtils.saveUserInfo(this, userInfo);
                    }
                }
                break;
            // launchBean is used without a null check, unlike the other branches.
            case "launch":
                if (data != null) {
                    LaunchBean launchBean = gson.fromJson(data, LaunchBean.class);
                    LoginUtils.saveToken(this, launchBean.getToken());
                    requestUserData();
                }
                break;
            case "Config":
                if (data != null) {
                    ConfigsBean bean = gson.fromJson(data, ConfigsBean.class);
                    if (bean != null) {
                        // Scans all config entries; only "daily_coins" and "pk_consume" are read
                        // and other names are ignored. Integer.parseInt throws on a value that is
                        // not a whole number.
                        for (int i = 0; i < bean.getConfig().size(); i++) {
                            if (bean.getConfig().get(i).getName().equals("daily_coins")) {
                                // If the name repeats, the last matching entry wins.
                                dailyCoins = Integer.parseInt(bean.getConfig().get(i).getValue());
                            } else if (bean.getConfig().get(i).getName().equals("pk_consume")) {
                                //缓存pk消耗金币
                                SPUtils.setParam(this, "consumeCoins", Integer.parseInt(bean.getConfig().get(i).getValue()));
                            }
                        }
                    }
                }
                break;
            case "GetDailyCoins":
                if (data != null) {
                    // Saves today's date under "getCoinData" after a non-null reply, as the record
                    // that the day's coins were claimed.
                    SPUtils.setParam(this,"getCoinData",getCurrentTime());
                }
                break;
        }
    }

    private void setCoinsShow() {
        llDailyConis.setVisibility(View.VISIBLE);
        // Reverse of setCoinsHidden: moves from twice the banner width back to 0, and clicks are
        // enabled only once it has landed.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llDailyConis.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llDailyConis.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llDailyConis.startAnimation(animation);
    }

    private ObjectAnimator translationBottom;
    private ObjectAnimator translationTop;

    /**
     * Slides the given view 200 px down over 400 ms, but the listener always hides btnType, so it
     * is only meant for that button.
     */
    public void startBottomAnim(final View view) {

        translationBottom = ObjectAnimator.ofFloat(view, "translationY", 0, 200);
        translationBottom.setDuration(400);
        translationBottom.addListener(new Animator.AnimatorListener() {
            //动画开始时触发
            @Override
            public void onAnimationStart(Animator animation) {
                // Stops a slide-up still running; its cancel callback sets VISIBLE, after which
                // this animation's end sets GONE.
                if (translationTop != null) {
                    translationTop.cancel();
                }
            }

            //动画结束时触发
            @Override
            public void onAnimationEnd(Animator animation) {
                btnType.setVisibility(View.GONE);
            }

            //动画取消时触发
            @Override
            public void onAnimationCancel(Animator animation) {
                btnType.setVisibility(View.GONE);
            }

            //动画每次循环时触发
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationBottom.start();
    }

    public void startTopAnim(final View view) {
        // Mirror of startBottomAnim: from 200 px below back to 0.
        translationTop = ObjectAnimator.ofFloat(view, "translationY", 200, 0);
        translationTop.setDuration(400);
        translationTop.addListener(new Animator.AnimatorListener() {
            //动画开始时触发
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown at start so the slide-in is visible; it was GONE after the slide-out.
                // translationBottom is set whenever the button was hidden by the slide-out, which
                // is the only case that calls this method.
                btnType.setVisibility(View.VISIBLE);
                translationBottom.cancel();
            }

            //动画结束时触发
            @Override
            public void onAnimationEnd(Animator animation) {
                btnType.setVisibility(View.VISIBLE);
            }

            //动画取消时触发
            @Override
            public void onAnimationCancel(Animator animation) {
                btnType.setVisibility(View.VISIBLE);
            }

            //动画每次循环时触发
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationTop.setStartDelay(0);
        translationTop.start();
    }


    /**
     * Shows the tab at index id and hides the one at lastIndex. Example: home to mine hides
     * homePageFragment, adds mineFragment the first time (later only shows it) and sets lastIndex
     * to 2.
     */
    private void changeFragment(int id) {
        //首先需要把之前没有选择的RadioButton设置状态
        for (int i = 0; i < radioList.size(); i++) {
            if (i != id) {
                if (radioList.get(i).isChecked()) {
                    radioList.get(i).setChecked(false);
                }
            }
        }
        //开始更换Fragment
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hides rather than removes, so each fragment keeps its views and state between tab
        // switches.
        switch (lastIndex) {        //刚开始初始化的时候值为-1 所以都不会执行
            case 0:
                fragmentTransaction.hide(recordFragment);
                break;
            case 1:
                fragmentTransaction.hide(homePageFragment);
                break;
            case 2:
                fragmentTransaction.hide(mineFragment);
                break;
        }
        // A fragment is added to the container only on its first display; later it is shown again.
        switch (id) {
            case 0:
                if (!recordFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, recordFragment);
                } else {
                    fragmentTransaction.show(recordFragment);
                }
                break;
            case 1:
                if (!homePageFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, homePageFragment);
                } else {
                    fragmentTransaction.show(homePageFragment);
                }
                break;
            case 2:
                if (!mineFragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;
        }
        // Allows the commit after the state has been saved, accepting that this change may be lost
        // if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        //把点击的index作为新的lastIndex
        lastIndex = id;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 reach the mine fragment; all other results
        // stop at the superclass.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//是否触发按键为back键
            exit();//提示再按一次或退出程序
            // Consumes the back key so the default finish never runs; leaving happens only through
            // exit().
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    private void exit() {
        // Example: a press at t shows the toast and stores t; a second press at t+1500 ends the
        // process, while one at t+2500 shows the toast again and resets the window.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();

        } else {
            // Ends the whole process at once rather than finishing the activity.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sound player obtained in initView, after the superclass teardown.
        soundPlayer.release();
    }

}
