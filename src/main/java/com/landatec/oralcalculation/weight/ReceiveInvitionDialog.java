/*
 * Presents an incoming match invitation with the inviter's avatar, name, question count and
 * question type, and gives the user sixteen seconds to answer. The constructor inflates and binds
 * the views and immediately starts a one-second countdown, so the callback set through
 * setInviteCallBacK must be in place before a tap or the timeout. Accept, refuse and timeout each
 * report to InviteCallBacK and then dismiss. The dismiss override stops the countdown, so no later
 * tick or timeout follows.
 */
package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.oralcalculation.R;

import org.json.JSONObject;

/**
 * Description:自定义邀请信息
 */
public class ReceiveInvitionDialog extends Dialog {

    Context context;
    @Bind(R.id.img_user_avata)
    ImageView imgUserAvata;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_questions_num)
    TextView tvQuestionsNum;
    @Bind(R.id.tv_question_msg)
    TextView tvQuestionMsg;
    @Bind(R.id.img_refuse)
    ImageView imgRefuse;
    @Bind(R.id.img_accept)
    ImageView imgAccept;
    @Bind(R.id.tv_time)
    TextView tvTime;
    InviteCallBacK inviteCallBacK;

    /**
     * Created in the constructor and cleared by dismiss; null means the countdown has ended or
     * been cancelled.
     */
    private CountDownTimer countDownTimer;

    public ReceiveInvitionDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public ReceiveInvitionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
        // The timer starts at construction, not when the dialog is shown, so any delay before show
        // counts against the sixteen seconds.
        setTime();
    }

    private void setTime() {
        // Ticks every 1000 ms for 16000 ms. Integer division truncates the remaining time, so
        // 14999 ms displays 14 seconds.
        countDownTimer = new CountDownTimer(16000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("倒计时" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // The timeout is reported before dismissing. dismiss then cancels the finished
                // timer and clears the field.
                inviteCallBacK.timeOut();
                dismiss();
            }
        }.start();
    }

    private void initView() {
        setContentView(R.layout.dialog_receive_invitation);
        // Not cancelable, so the back key cannot close it; only accept, refuse or the timeout
        // does.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_refuse, R.id.img_accept})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_refuse:
                //拒绝
                inviteCallBacK.refuse();
                this.dismiss();
                break;
            case R.id.img_accept:
                //接受
                inviteCallBacK.accept();
                this.dismiss();
                break;
        }
    }

    public void setData(JSONObject jsonObject) {
        Glide.with(context).load(jsonObject.optString("avatar")).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgUserAvata);
        tvQuestionsNum.setText(jsonObject.optString("topicAmount") + "道题");
        tvUserName.setText(jsonObject.optString("nickname"));
        String pattern = jsonObject.optString("pattern");
        String operationString = "";
        // pattern is split into single characters. Index 0 selects the operator, and indexes 1 and
        // 2 are the operand digit counts. A pattern that is too short, or a count that is not a
        // digit, throws.
        String[] splitArr = pattern.split("");
        String operation = splitArr[0];
        // An operator code outside 1 to 5 leaves the operator text empty.
        switch (operation) {
            case "1":
                operationString = "+";
                break;
            case "2":
                operationString = "-";
                break;
            case "3":
                operationString = "×";
                break;
            case "4":
                operationString = "÷";
                break;
            case "5":
                operationString = "混合运算";
        }
        // The larger digit count is always written first. For example, pattern "312" means
        // multiplication with counts 1 and 2, and it shows "2位数 × 1位数".
        if (Integer.parseInt(splitArr[2]) > Integer.parseInt(splitArr[1])) {
            tvQuestionMsg.setText(splitArr[2] + "位数 " + operationString + " " + splitArr[1] + "位数");
        } else {
            tvQuestionMsg.setText(splitArr[1] + "位数 " + operationString + " " + splitArr[2] + "位数");
        }
    }

    public void setInviteCallBacK(InviteCallBacK inviteCallBacK) {
        this.inviteCallBacK = inviteCallBacK;
    }

    public interface InviteCallBacK {
        void accept();

        void refuse();

        void timeOut();
    }

    @Override
    public void dismiss() {
        // The parent dismiss runs first, then the timer is cancelled and nulled. A dismiss from a
        // button therefore stops later ticks and the timeout, and repeated dismiss calls skip the
        // cancel.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
