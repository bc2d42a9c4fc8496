/*
 * Callback receiving the position of a long-clicked item.
 */
package com.aldenex.mycontacts.interfaces;

public interface ItemLongClickListener {
    void onItemLongClicked(int position);
}
