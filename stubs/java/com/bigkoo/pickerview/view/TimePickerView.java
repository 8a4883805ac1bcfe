// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview.view.TimePickerView): show() opens the platform
// DatePickerDialog within the builder's range and hands the picked day to onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());
    }

    public void show() {
        final DatePickerDialog dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Clearing drops the time of day, so the listener always gets midnight of the
                // picked day; the real wheel picker can also carry hours, minutes and seconds.
                selected.clear();
                selected.set(year, month, dayOfMonth);
                options.listener.onTimeSelect(selected.getTime(), view);
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        if (options.title != null) dialog.setTitle(options.title);
        if (options.submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, dialog);
        if (options.cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.cancelText, dialog);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
    }
}
