/*
 * A themed dialog shows the release notes with a cancel button and an update button. setMode
 * stores the force flag and the text. It hides the cancel button and blocks back and outside taps
 * when forceUpdate is 1. The update button passes the stored text to the listener and closes only
 * in normal mode. If setMode is never called, forceUpdate stays 0, so the dialog acts in normal
 * mode and hands the listener a null text.
 */
package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landatec.oralcalculation.R;

/**
 * Tells the user a new version is out. In force mode (forceUpdate 1) there is no cancel button,
 * back does not close it, and it stays open after "update".
 */
public class VersonUpdateDialog extends Dialog {

    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * Only the value 1 means force mode. Any other value, including the default 0, gives the
     * normal dialog.
     */
    private int forceUpdate;
    private String desc;
    private onSureClickListener listener;

    public VersonUpdateDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_version_update);
        tvDesc = findViewById(R.id.tv_desc);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // desc is the text last given to setMode, not whatever is on screen.
                    listener.sure(desc);
                }
                if (forceUpdate != 1) {
                    dismiss();
                }
            }
        });
    }

    public void setMode(int forceUpdate, String desc) {
        this.forceUpdate = forceUpdate;
        this.desc = desc;
        tvDesc.setText(desc);
        boolean force = forceUpdate == 1;
        tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // setCancelable(false) blocks both the back key and a touch outside the window, so in
        // force mode only the listener can move on.
        setCancelable(!force);
    }

    public void setonSureClickListener(onSureClickListener listener) {
        this.listener = listener;
    }

    public interface onSureClickListener {
        void sure(String content);
    }
}
