/*
 * Callback receiving the chosen SIMAccount, or a cancel notice instead.
 */
package com.aldenex.mycontacts.interfaces;

import com.aldenex.mycontacts.model.SIMAccount;

public interface SimSelectionListener {

    void onSimSelect(SIMAccount simAccount);

    void onCancel();
}
