/*
 * Contract for an object that shows or hides a progress indicator and reports whether it is
 * showing.
 */
package nz.co.calribex.view;

public interface ProgressDisplay {

    void showProgress(boolean visible);

    boolean isShowing();
}
