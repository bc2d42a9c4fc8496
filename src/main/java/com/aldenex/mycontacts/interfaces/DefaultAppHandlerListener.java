/*
 * Callback with one method for default-app success and one for cancel.
 */
package com.aldenex.mycontacts.interfaces;

public interface DefaultAppHandlerListener {
  void onAppDefaultSuccess();
  void onAppDefaultCancel();
}
