// Stand-in for the fast-scroll library's list (not served on Maven Central): a RecyclerView whose
// right edge is a scroll strip; touching or dragging it jumps to that share of the list and shows
// the adapter's section text (FastScroller.SectionIndexer) in a bubble while the finger is down.
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence bubbleText;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int stripWidth() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && e.getX() >= getWidth() - stripWidth()) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bubbleText == null && !(e.getActionMasked() == MotionEvent.ACTION_DOWN && e.getX() >= getWidth() - stripWidth())) {
            return super.onTouchEvent(e);
        }
        Adapter adapter = getAdapter();
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL
                || adapter == null || adapter.getItemCount() == 0) {
            bubbleText = null;
        } else {
            float share = Math.max(0f, Math.min(1f, e.getY() / Math.max(1, getHeight())));
            int position = Math.min(adapter.getItemCount() - 1, (int) (share * adapter.getItemCount()));
            scrollToPosition(position);
            bubbleText = adapter instanceof FastScroller.SectionIndexer
                    ? ((FastScroller.SectionIndexer) adapter).getSectionText(position) : "";
        }
        invalidate();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // No scroll handle or track is drawn, and the bubble stays at mid-height instead of
        // following the finger as in the library.
        if (bubbleText != null && bubbleText.length() > 0) {
            float size = 3 * stripWidth();
            float cx = getWidth() - stripWidth() - size;
            float cy = getHeight() / 2f;
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx, cy, size / 2, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(bubbleText.toString(), cx, cy + size / 6, paint);
        }
    }
}
