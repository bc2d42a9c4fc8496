package ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ad.AdResultSet;

/**
 * Watches the aftercall card list while its tab is shown: pause and resume follow the tab, the
 * visible area comes from the aftercall screen, and each check notes which rows of the list lie
 * in it. Loaded ads go to the listener until the helper is destroyed.
 */
final class AdVisibilityHelper {
    interface AdLoadedListener {
        void onAdLoaded(AdResultSet adResultSet);
    }

    private static final String TAG = "AdVisibilityHelper";
    private final RecyclerView recyclerView;
    private AdLoadedListener listener;
    private final Rect visibleRect = new Rect();
    private boolean paused = true;
    int firstVisible = RecyclerView.NO_POSITION;
    int lastVisible = RecyclerView.NO_POSITION;

    AdVisibilityHelper(Context context, RecyclerView recyclerView, AdLoadedListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    void onScrolled() {
        checkVisibleRows();
    }

    void pause() {
        paused = true;
    }

    void resume() {
        if (listener != null) {
            paused = false;
            checkVisibleRows();
        }
    }

    void destroy() {
        paused = true;
        listener = null;
    }

    void setVisibleRect(Rect rect) {
        visibleRect.set(rect);
        checkVisibleRows();
    }

    private void checkVisibleRows() {
        if (paused) {
            return;
        }
        firstVisible = RecyclerView.NO_POSITION;
        lastVisible = RecyclerView.NO_POSITION;
        Rect rowRect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (row.getGlobalVisibleRect(rowRect) && (visibleRect.isEmpty() || Rect.intersects(rowRect, visibleRect))) {
                int position = recyclerView.getChildAdapterPosition(row);
                if (firstVisible == RecyclerView.NO_POSITION || position < firstVisible) {
                    firstVisible = position;
                }
                lastVisible = Math.max(lastVisible, position);
            }
        }
        DebugLog.d(TAG, "visible rows " + firstVisible + " to " + lastVisible);
    }
}
