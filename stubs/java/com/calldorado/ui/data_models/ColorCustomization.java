// Stand-in for the caller-id SDK's colour customisation: fixed, readable default colours.
package com.calldorado.ui.data_models;

import android.content.Context;
import android.graphics.Color;

public class ColorCustomization {
    public int getTextColor() {
        return Color.parseColor("#212121");
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }

    public int getButtonTextColor() {
        return Color.WHITE;
    }

    public int getAccentColor(Context context) {
        return Color.parseColor("#3861ca");
    }

    /** Background of the card list (false: light theme). */
    public int fXQ(boolean dark) {
        return dark ? Color.parseColor("#303030") : Color.parseColor("#e8e8e8");
    }

    /** Background of a card. */
    public int ldI() {
        return getBackgroundColor();
    }

    /** Text on a card. */
    public int xz3() {
        return getTextColor();
    }

    public int WY(Context context) {
        return getAccentColor(context);
    }
}
