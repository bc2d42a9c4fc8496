package com.aldenex.mycontacts.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls hide() when the list is scrolled on (downwards) and show() when it is scrolled back.
 */
public abstract class MyRecyclerScroll extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            hide();
        } else if (dy < 0) {
            show();
        }
    }

    public abstract void show();

    public abstract void hide();
}
