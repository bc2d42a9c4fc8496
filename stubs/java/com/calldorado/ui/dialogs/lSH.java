// Stand-in for the caller-id SDK's rating-dialog callback: submit now (lSH) or add a comment (AJl).
package com.calldorado.ui.dialogs;

public interface lSH {
    void lSH(float rating);

    void AJl(float rating);
}
