/*
 * Keeps the title input's side controls in step with its text. While there is text, a clear button
 * tinted with the theme text color is shown and the edit icon is bright. When the text becomes
 * empty, the button is hidden and the icon is dimmed.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import ads.DebugLog;

import com.calldorado.android.R;

final class ReminderPage$TextWatcher implements TextWatcher {
    final ReminderPage page;

    ReminderPage$TextWatcher(ReminderPage page) {
        this.page = page;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        DebugLog.d(ReminderPage.TAG, "onTextChanged: ");
        if (s != null && s.length() > 0) {
            ReminderPage.binding.clearTextButton.setVisibility(View.VISIBLE);
            Drawable imgClearText = AppCompatResources.getDrawable(page.context,
                    R.drawable.ic_clear_text);
            // Wrapping lets the tint apply across platform versions; the drawable is loaded and
            // tinted again on every text change.
            imgClearText = DrawableCompat.wrap(imgClearText);
            DrawableCompat.setTint(imgClearText, page.colorCustomization.getTextColor());


            ReminderPage.binding.clearTextButton.setImageDrawable(imgClearText);
            ReminderPage.binding.editIcon.setBackgroundDrawable(page.brightEditIcon);
        } else if (s != null && s.length() == 0) {
            ReminderPage.binding.editIcon.setBackgroundDrawable(page.dimEditIcon);
            // INVISIBLE, unlike GONE, keeps the button's space, so the input does not shift.
            ReminderPage.binding.clearTextButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
