/*
 * Reminder callback from the reminder dialog. It only logs the chosen time in milliseconds and
 * does nothing else.
 */
package ads;

import com.calldorado.ui.dialogs.DialogHandler;

final class ReminderDialogListener implements DialogHandler.ReminderCallback {
    final CardClickListener clickListener;

    ReminderDialogListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void xz3(long j) {
        DebugLog.d("CardsViewPage", "millis ".concat(String.valueOf(j)));
    }
}
