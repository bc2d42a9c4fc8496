// Stand-in for the fast-scroll library's types (the library is not served on Maven Central).
package com.l4digital.fastscroll;

/** Holds the contract an adapter fulfils to label the fast-scroll bubble. */
public class FastScroller {
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
