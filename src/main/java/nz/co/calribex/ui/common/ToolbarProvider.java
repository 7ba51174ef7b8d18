/*
 * Gives access to a toolbar and its spinner, reports whether a toolbar exists, sets the spinner's
 * visibility, and notifies a listener when the toolbar changes.
 */
package nz.co.calribex.ui.common;

import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarProvider {

    Toolbar getToolbar();
    boolean hasToolbar();

    Spinner getToolbarSpinner();
    void setToolbarSpinnerVisibility(boolean visible);

    interface OnToolbarChangedListener {
        void onChanged(ToolbarProvider provider);
    }

}
