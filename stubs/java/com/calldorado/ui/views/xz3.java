// Stand-in for the caller-id SDK's edge effect of the aftercall card list: the same plain edge
// effect as its other lists.
package com.calldorado.ui.views;

public class xz3 extends OverscrollEdgeFactory {
}
