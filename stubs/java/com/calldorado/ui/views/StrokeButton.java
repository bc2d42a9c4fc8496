// Stand-in for the caller-id SDK's outlined button: a button whose shape background gets a
// stroke of the given colour.
package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class StrokeButton extends AppCompatButton {
    public StrokeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(
                    Math.round(2 * getResources().getDisplayMetrics().density), color);
        }
    }
}
