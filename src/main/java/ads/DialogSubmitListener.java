/*
 * Receives text submitted in the help-us dialog. Non-empty text closes the dialog, is sent once
 * through saveContactManual and is followed by a thank-you toast.
 */
package ads;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

final class DialogSubmitListener implements com.calldorado.ui.dialogs.beF {
    final CardClickListener clickListener;

    DialogSubmitListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void AJl(Dialog dialog, String str) {
        // Empty input leaves the dialog open and sends nothing.
        if (!TextUtils.isEmpty(str)) {
            dialog.dismiss();
            this.clickListener.feature.saveContactManual(str);
            Toast.makeText(this.clickListener.feature.context, LocalizedStrings.getInstance(this.clickListener.feature.context).thanksForFeedback, 0).show();
        }
    }
}
