// Stand-in for the sticky-headers library's visibility callback (the library is not served on Maven Central).
package com.timehop.stickyheadersrecyclerview;

/** Tells the header decoration whether an adapter position is visible. */
public interface ItemVisibilityAdapter {
    boolean isPositionVisible(int position);
}
