// Stand-in for the caller-id SDK's round colour check box: a circle of the inner colour, with a
// ring of the stroke colour while checked.
package com.calldorado.ui.views.checkbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundedCheckBox extends View {
    private boolean checked;
    private boolean inverted;
    private int strokeWidth;
    private float innerSizeFactor = 1f;
    private int innerColor;
    private int strokeColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setInnerSizeFactor(float innerSizeFactor) {
        this.innerSizeFactor = innerSizeFactor;
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * innerSizeFactor - strokeWidth, paint);
        if (checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - strokeWidth, paint);
        }
    }
}
