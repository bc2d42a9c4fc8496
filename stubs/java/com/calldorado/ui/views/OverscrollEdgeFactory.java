// Stand-in for the caller-id SDK's overscroll effect factory: the platform's plain edge effect.
package com.calldorado.ui.views;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public class OverscrollEdgeFactory extends RecyclerView.EdgeEffectFactory {
    @Override
    protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        return new EdgeEffect(view.getContext());
    }
}
