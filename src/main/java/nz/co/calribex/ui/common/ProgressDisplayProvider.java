package nz.co.calribex.ui.common;

import nz.co.calribex.view.ProgressDisplay;

/**
 * View Fragments can implement this interface to provide a custom {@link ProgressDisplay}
 * implementation.
 */
public interface ProgressDisplayProvider {

	ProgressDisplay getProgressDisplay();

}
