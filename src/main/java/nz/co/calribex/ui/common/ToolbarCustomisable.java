/*
 * Lets a screen report a floating toolbar or a customised toolbar spinner.
 */
package nz.co.calribex.ui.common;

import android.widget.Spinner;

public interface ToolbarCustomisable {

    boolean isToolbarFloating();
    boolean isSpinnerCustomised(Spinner toolbarSpinner);

}
