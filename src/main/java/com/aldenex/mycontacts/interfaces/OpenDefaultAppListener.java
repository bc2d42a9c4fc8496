/*
 * Single no-argument callback invoked to open the default app.
 */
package com.aldenex.mycontacts.interfaces;

public interface OpenDefaultAppListener {
    void openDefaultApp();
}
