/*
 * Abstracts the position queries and scrolling a list layout manager provides.
 */
package nz.co.calribex.view;

import android.view.View;

public interface LayoutHelper {
    int findFirstVisibleItemPosition();

    int getChildCount();

    View findViewByPosition(int position);

    void scrollToPosition(int position);

    int getItemCount();
}
