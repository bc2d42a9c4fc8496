/*
 * Reacts to touches on the title input. It reports user interaction, calls the page's keyboard
 * helper while the title is empty if the config asks for focus, and on release clears the text
 * when the touch lands near the input's right edge.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import ads.DebugLog;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.AftercallConfig;
import com.calldorado.util.CustomizationUtil;

final class ReminderPage$TouchListener implements View.OnTouchListener {
    final ReminderPage page;

    ReminderPage$TouchListener(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CalldoradoApplication.getInstance(page.context).getInteractionTracker().onUserInteraction();
        if (AftercallConfig.shouldRequestKeyboardFocus(page.context)
                && TextUtils.isEmpty(ReminderPage.binding.titleInput.getText().toString())) {
            DebugLog.d(ReminderPage.TAG, "onTouch: Getting focus");
            page.getKeyboard();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clear text
            if (TextUtils.isEmpty(ReminderPage.binding.titleInput.getText().toString())) {
                return false;
            }
            // A touch is on the clear area when its raw X is within 40 dp of the input's right
            // edge. With a right edge of 1000 px and 40 dp as 120 px, any X from 880 up clears the
            // text.
            if (event.getRawX() >= (ReminderPage.binding.titleInput.getRight() - CustomizationUtil.dpToPx(page.context, 40))) {
                ReminderPage.binding.titleInput.setText("");
                return false;
            }
        }
        // Returning false lets the input also handle every touch in its usual way.
        return false;
    }
}
