/*
 * Hides the main activity's navigation bar while a subclass fragment is resumed and shows it again
 * on pause, reusing the activity cached in onResume.
 */
package nz.co.calribex.view;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.ui.common.ChildFragment;

public abstract class FullScreenFragment extends ChildFragment {

    private MainActivity mMainActivity;

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity = (MainActivity) getActivity();
        mMainActivity.showNavigationBar(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMainActivity.showNavigationBar(true, false);
    }
}
