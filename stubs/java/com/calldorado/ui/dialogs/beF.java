// Stand-in for the caller-id SDK's text-dialog callback: the dialog and the entered text.
package com.calldorado.ui.dialogs;

import android.app.Dialog;

public interface beF {
    void AJl(Dialog dialog, String text);
}
