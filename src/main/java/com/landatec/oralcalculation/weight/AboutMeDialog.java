package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.utils.Utils;

/**
 * About the app: its name and the installed version, closed by its button or a tap outside.
 */
public class AboutMeDialog extends Dialog {

    public AboutMeDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_about_me);
        setCanceledOnTouchOutside(true);
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText("版本 " + Utils.getVersionName(context));
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
