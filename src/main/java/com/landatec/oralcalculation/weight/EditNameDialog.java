package com.landatec.oralcalculation.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.landatec.oralcalculation.R;
import com.landatec.oralcalculation.utils.ToastUtil;

/**
 * Asks for a new nickname. "sure" hands the trimmed name to the listener and closes; an empty
 * name is refused with a toast and the dialog stays open, since the caller saves whatever it gets.
 */
public class EditNameDialog extends Dialog {

    private EditText etName;
    private onSureClickListener listener;

    public EditNameDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_edit_name);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入昵称");
                    return;
                }
                if (listener != null) {
                    listener.sure(name);
                }
                dismiss();
            }
        });
    }

    public void setonSureClickListener(onSureClickListener listener) {
        this.listener = listener;
    }

    public interface onSureClickListener {
        void sure(String name);
    }
}
