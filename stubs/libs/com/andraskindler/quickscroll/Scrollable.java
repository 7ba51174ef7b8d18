// Stand-in for QuickScroll's Scrollable: the adapter side of a QuickScroll bar.
package com.andraskindler.quickscroll;

public interface Scrollable {
    /** Text shown in the indicator while the bar is dragged over this position. */
    String getIndicatorForPosition(int childposition, int groupposition);

    /** List position to jump to for this bar position. */
    int getScrollPosition(int childposition, int groupposition);
}
