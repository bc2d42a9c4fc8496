/*
 * Callback receiving the position whose more option was clicked.
 */
package com.aldenex.mycontacts.interfaces;

public interface SpeedDialMoreClickListener {
    void onMoreClick(int position);
}
