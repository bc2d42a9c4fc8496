/*
 * Callback receiving the position of a clicked item.
 */
package com.aldenex.mycontacts.interfaces;

public interface ItemClickListener {
    void onItemClicked(int position);
}
