/*
 * Shows a popup in which the user picks one of two payment modes and confirms. Tapping either
 * option row checks its checkbox, unchecks the other and records the choice in payMode; tapping
 * the confirm text hands payMode to the registered PaymentCallback and dismisses the window. A
 * touch listener on the root also dismisses the popup when a finger lifts above the dialog
 * container. setPaymentCallback must be called before the confirm text is tapped.
 */
package com.landatec.oralcalculation.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landatec.oralcalculation.R;

public class PaymentModePopwindow extends PopupWindow {

    @Bind(R.id.check_wx)
    CheckBox checkWx;
    @Bind(R.id.rl_wx)
    RelativeLayout rlWx;
    @Bind(R.id.check_zfb)
    CheckBox checkZfb;
    @Bind(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rl_doalog)
    LinearLayout rlDoalog;
    private Context mContext;
    private View view;
    /**
     * Starts as "wx", so confirming without tapping either row reports that mode; only the two row
     * clicks change it.
     */
    String payMode = "wx";

    public PaymentModePopwindow(Context context) {
        super();
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_popwindow_payment_mode, null);
        ButterKnife.bind(this, view);
        // 点击对话框上方区域时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The container's top is read afresh on each touch and compared with the lift
                // point, for example y 120 against top 300 dismisses while y 350 does not; every
                // event is consumed by returning true.
                int top = view.findViewById(R.id.rl_doalog).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;

            }
        });
        setOutsideTouchable(true);
        // 设置弹出窗体的View
        setContentView(view);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获得焦点
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.comment_popupwindow_anim);
    }

    @OnClick({R.id.rl_wx, R.id.rl_zfb, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick are wired to this method; any other id falls
        // through the switch with no effect.
        switch (view.getId()) {
            case R.id.rl_wx:
                checkWx.setChecked(true);
                checkZfb.setChecked(false);
                payMode = "wx";
                break;
            case R.id.rl_zfb:
                checkWx.setChecked(false);
                checkZfb.setChecked(true);
                payMode = "zfb";
                break;
            case R.id.tv_sure:
                // paymentCallback must be non-null here, and the popup closes only after the
                // callback returns.
                paymentCallback.payMode(payMode);
                dismiss();
                break;
        }
    }

    public interface PaymentCallback {
        public void payMode(String payMode);
    }

    /**
     * Null until setPaymentCallback is called; a later call replaces the earlier callback.
     */
    PaymentCallback paymentCallback;

    public void setPaymentCallback(PaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }
}
