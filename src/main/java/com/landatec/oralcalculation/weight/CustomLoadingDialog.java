package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;

import com.landatec.oralcalculation.R;

/**
 * Small spinner shown while a request runs. show and dismiss may be called any number of times:
 * showing twice keeps one dialog, and dismissing when hidden does nothing.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
