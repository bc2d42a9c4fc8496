/*
 * Adds equal left, right and bottom offsets around each list row, so consecutive rows are
 * separated by the bottom offset alone.
 */
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

	private int spacing;

	public ItemSpacingDecoration(int spaceInDp) {
		this.spacing = spaceInDp;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// No row is given a top offset; the first row's is set to zero explicitly.
		if (parent.getChildLayoutPosition(view) == 0) outRect.top = 0;
		outRect.left = spacing;
		outRect.right = spacing;
		outRect.bottom = spacing;
	}
}
