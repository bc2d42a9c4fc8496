// Stand-in for the caller-id SDK's date-and-time picker: holds the chosen time and shows it as
// text; setDate is how a choice is made.
package com.calldorado.ui.views;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DateTimePicker extends AppCompatTextView {
    public interface OnDateChangeListener {
        void onDateChange(long time);
    }

    private long date;
    private OnDateChangeListener listener;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    public void setDate(long date) {
        this.date = date;
        setText(DateFormat.getMediumDateFormat(getContext()).format(date) + " "
                + DateFormat.getTimeFormat(getContext()).format(date));
        if (listener != null) {
            listener.onDateChange(date);
        }
    }

    public long getDate() {
        return date;
    }
}
