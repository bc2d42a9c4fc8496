package com.tuann.floatingactionbuttonexpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Replacement for the expandable floating button library (not served): a plain button row. */
public class FloatingActionButtonExpandable extends LinearLayout {
    public FloatingActionButtonExpandable(Context context) {
        super(context);
    }

    public FloatingActionButtonExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
