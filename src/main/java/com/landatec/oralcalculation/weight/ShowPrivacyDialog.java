/*
 * Asks the user to accept the user agreement and privacy policy before continuing. Construction
 * inflates and binds the views, then builds the message, whose two titles are tappable links that
 * open H5DetailActivity with a title and a url. Agreeing stores a flag through SPUtils and closes
 * the dialog. Disagreeing first shows a notice, and a second disagree tap finishes the hosting
 * activity.
 */
package com.landatec.oralcalculation.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.oralcalculation.MainActivity;
import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.activity.H5DetailActivity;
import com.landatec.oralcalculation.utils.ActivityUtils;
import com.landatec.oralcalculation.utils.SPUtils;
import com.landatec.oralcalculation.utils.ToastUtil;

public class ShowPrivacyDialog extends Dialog {

    /**
     * Both link handlers cast this to Activity and the second disagree tap casts it to
     * MainActivity, so it must be a MainActivity for every path to work.
     */
    Context context;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_disagree)
    TextView tvDisagree;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    /**
     * Stays false until the first disagree tap has shown the notice; the next disagree tap then
     * finishes the activity.
     */
    boolean showTip = false;

    public ShowPrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public ShowPrivacyDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView() {
        setContentView(R.layout.dialog_show_privacy);
        // Not cancelable, so the back key cannot skip the choice.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes into tvMessage.
        setData();
    }

    private void setData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("感谢您信任并使用口算大神产品的服务！\n我们非常重视及保护您的个人隐私，将依据法律要求更新了《用户协议》与《隐私政策》并建议您仔细阅读相关条款。\n\n点击“我同意”，即代表您已阅读、理解并接受");
        SpannableString userAgreementSpan = new SpannableString("《用户协议》");
        // Each link title is six characters including the brackets, so the range 0 to 6 colors and
        // links the whole title.
        userAgreementSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#598AFF")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://user-terms.example/");
                ActivityUtils.jumpToActivity((Activity) context, H5DetailActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Suppresses the default link underline; the color comes from the foreground span
                // alone.
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyPolicySpan = new SpannableString("《隐私政策》");
        privacyPolicySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#598AFF")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Clears the tap highlight on tvMessage. The setting lives on the text view, so it
                // stays cleared for later taps on either link.
                avoidHintColor(tvMessage);
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "https://policy-page.example/");
                ActivityUtils.jumpToActivity((Activity) context, H5DetailActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending SpannableStrings keeps their spans, so the links sit wherever the intro text
        // ends without any offset arithmetic.
        spannableString.append(userAgreementSpan);
        spannableString.append("和");
        spannableString.append(privacyPolicySpan);
        spannableString.append("的全部内容");
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvMessage.setText(spannableString);
    }

    private void avoidHintColor(View view) {
        // A transparent highlight means a tapped link is no longer tinted by the text view's
        // highlight color.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                if (showTip) {
                    ((MainActivity) context).finish();
                } else {
                    ToastUtil.show("您需要同意后才可以继续使用 口算大神提供的产品和服务");
                    showTip = true;
                }

                break;
            case R.id.tv_agree:
                // Stores true under the key isShowPrivacyDialog before closing; this dialog itself
                // never reads that value.
                SPUtils.setChatParam(context, "isShowPrivacyDialog", true);
                this.dismiss();
                break;
        }
    }
}
