// Stand-in for the month-and-year picker library (com.whiteelephant:monthandyearpicker, not served on Maven Central):
// a dialog with a month and a year NumberPicker. As in the library, the Builder keeps its settings and applies them
// in build(); settings changed on the Builder afterwards don't reach a dialog already built.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    private MonthPickerDialog(Context context, Builder builder) {
        super(context);
        NumberPicker month = new NumberPicker(context);
        month.setTag("month");
        month.setMinValue(builder.minMonth);
        month.setMaxValue(builder.maxMonth);
        String[] names = new DateFormatSymbols().getMonths();
        month.setDisplayedValues(Arrays.copyOfRange(names, builder.minMonth, builder.maxMonth + 1));
        month.setValue(Math.max(builder.minMonth, Math.min(builder.maxMonth, builder.activatedMonth)));
        month.setVisibility(builder.yearOnly ? View.GONE : View.VISIBLE);

        NumberPicker year = new NumberPicker(context);
        year.setTag("year");
        year.setMinValue(builder.minYear);
        year.setMaxValue(builder.maxYear);
        year.setValue(Math.max(builder.minYear, Math.min(builder.maxYear, builder.activatedYear)));
        year.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (builder.yearChangedListener != null) {
                builder.yearChangedListener.onYearChanged(newValue);
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.addView(month);
        layout.addView(year);
        setView(layout);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> builder.dateSetListener.onDateSet(month.getValue(), year.getValue()));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
        });
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener dateSetListener;
        private OnYearChangedListener yearChangedListener;
        private int activatedYear;
        private int activatedMonth;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int minMonth = Calendar.JANUARY;
        private int maxMonth = Calendar.DECEMBER;
        private boolean yearOnly;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.dateSetListener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
        }

        public Builder setActivatedMonth(int month) {
            activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            activatedYear = year;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMonthRange(int minMonth, int maxMonth) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            yearChangedListener = listener;
            return this;
        }

        public Builder showYearOnly() {
            yearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(context, this);
        }
    }
}
