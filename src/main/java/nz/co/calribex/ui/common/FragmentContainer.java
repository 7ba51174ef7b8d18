/*
 * Gives access to the fragment that a container is currently showing.
 */
package nz.co.calribex.ui.common;

import androidx.fragment.app.Fragment;

public interface FragmentContainer {

    Fragment getCurrentFragment();
}
