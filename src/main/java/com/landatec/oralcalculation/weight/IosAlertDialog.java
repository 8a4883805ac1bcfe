/*
 * The dialog is built in steps. builder() inflates the layout, keeps its title, message and two
 * button views, and wraps them in a themed Dialog. The setters then fill those views and return
 * this object, so calls can be chained, and show() displays the Dialog. builder() must run before
 * any setter or show(), because until then every view field and the dialog are null.
 */
package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landatec.oralcalculation.R;

/**
 * Alert in the iOS style, built as a chain: new IosAlertDialog(ctx).builder().setTitle(..)
 * .setMsg(..).setNegativeButton(..).setPositiveButton(..).show(). An empty title is hidden, and
 * only buttons that were set are shown. A button click runs its listener and closes the dialog.
 */
public class IosAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new view and a new Dialog. Text or buttons set before a second call are
     * lost.
     */
    public IosAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_alert, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMsg = view.findViewById(R.id.tv_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        // Both null and "" count as empty for TextUtils.isEmpty, so either one hides the title.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    /**
     * colorRes is a colour resource id, not a colour value. It is resolved through ContextCompat
     * in setButton.
     */
    public IosAlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(btnNeg, text, colorRes, listener);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(btnPos, text, colorRes, listener);
        return this;
    }

    /**
     * Used by both buttons. It makes the button visible and wraps the caller's listener so that a
     * click also closes the dialog.
     */
    private void setButton(TextView button, String text, int colorRes, final View.OnClickListener listener) {
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed. The button then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dialog is dismissed after the caller's listener has run, so the listener
                // still sees it showing.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
