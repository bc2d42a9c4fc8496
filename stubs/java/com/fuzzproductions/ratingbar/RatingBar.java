package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Replacement for the rating-bar library (not served): a row of stars. */
public class RatingBar extends LinearLayout {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
