// Stand-in for the caller-id SDK's comment-dialog callback.
package com.calldorado.ui.dialogs;

public interface AJl {
    void lSH(String comment);
}
