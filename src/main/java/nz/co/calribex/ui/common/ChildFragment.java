/*
 * Base for fragments nested inside a parent fragment that acts as Navigator, within MainActivity.
 * On attach it resolves and caches the parent navigator, tells it the fragment arrived, and takes
 * the event bus and progress display from the activity. It reports departure when paused for
 * removal. Bus registration runs from onStart to onStop, and each resume queues a continuation of
 * the activity's intent routing. View creation wraps the subclass layout in a toolbar container
 * and then styles the toolbar as floating or solid.
 */
package nz.co.calribex.ui.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.view.ProgressDisplay;

public abstract class ChildFragment extends BaseSpiceFragment
    implements ToolbarProvider, ToolbarCustomisable, ProgressDisplayProvider {

    /**
     * Parent fragment, cached by getNavigator; it must also implement Listener, because onAttach
     * and onPause cast it to that.
     */
    protected Navigator mNavigator;
    /**
     * Taken from MainActivity in onAttach; null before that.
     */
    private Bus mBus;

    private Toolbar mToolbar;
    private View mStatusBarPadding;
    private View mToolbarShadow;
    private Spinner mToolbarSpinner;

    private ProgressDisplay mProgressDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks so subclasses can add toolbar menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called for its side effect of caching mNavigator; it throws if the parent is not a
        // Navigator, before the attach notice below.
        getNavigator();

        ((Listener) mNavigator).onFragmentAttached(this);

        // The host context must be MainActivity, otherwise this cast throws ClassCastException.
        MainActivity activity = (MainActivity) context;
        mBus = activity.getBus();
        mProgressDisplay = activity.getProgressDisplay();
    }

    /**
     * Only usable while attached, since getActivity is null otherwise.
     */
    public TrackingService getTrackingService() {
        return getMainActivity().getTrackingService();
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();

        // isRemoving is true only when the fragment is being taken away, so an ordinary pause does
        // not send a detach notice that would unbalance onFragmentAttached.
        if (isRemoving()) {
            ((Listener) mNavigator).onFragmentDetached(this);
        }
    }

    @Override
    public ProgressDisplay getProgressDisplay() {
        return mProgressDisplay;
    }

    public Navigator getNavigator() {
        if (mNavigator == null) {
            Fragment parentFragment = getParentFragment();
            if (!(parentFragment instanceof Navigator)) {
                throw new RuntimeException("This fragment must be the child of a Fragment that implements ParentFragment");
            }
            mNavigator = (Navigator) parentFragment;
        }
        return mNavigator;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop so bus subscriptions never outlive the visible period.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Handler built without a Looper uses the current (main) looper; posting defers
        // continueRoute until this callback returns. The instanceof check also covers the fragment
        // having been detached by then.
        new Handler().post(() -> {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).getIntentNavigator().continueRoute();
            }
        });
    }

    /**
     * Forwards only when the parent listens for titles and this fragment provides one.
     */
    protected void onTitleChanged() {
        if (getParentFragment() instanceof TitleProvider.OnTitleChangedListener && this instanceof TitleProvider) {
            ((TitleProvider.OnTitleChangedListener) getParentFragment()).onChanged(((TitleProvider) this));
        }
    }

    protected void onFabChanged() {
        if (getParentFragment() instanceof FabDisplayable.OnFabChangedListener && this instanceof FabDisplayable) {
            ((FabDisplayable.OnFabChangedListener) getParentFragment()).onChanged(((FabDisplayable) this));
        }
    }

    /**
     * Subclasses supply a layout here or override inflateLayout; 0 is not a valid resource id.
     */
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        if (hasToolbar() && !layoutResHasToolbar()) {
            if (!layoutResHasToolbar()) {
                // Use an enclosing container layout with Toolbar and another FrameLayout to add
                // sub-fragments into
                rootView = inflater.inflate(isToolbarColorInverted()
                    ? R.layout.layout_toolbar_container_light : R.layout.layout_toolbar_container,
                    container, false);

                FrameLayout contentContainer = rootView.findViewById(R.id.content_container);

                // The subclass layout is inflated against contentContainer so its layout params
                // suit that parent, then added by hand.
                contentContainer.addView(inflateLayout(inflater, contentContainer));
            } else {
                rootView = inflateLayout(inflater, container);
            }

            // setupToolbar must run first, because onToolbarChanged reads the toolbar fields it
            // assigns.
            setupToolbar(rootView);
            onToolbarChanged(rootView);
        } else {
            // Reached when hasToolbar is false or the subclass layout carries its own toolbar;
            // setupToolbar is not called on this path.
            rootView = inflateLayout(inflater, container);
        }

        // Stores the fragment class on the root view under the fragment_name key.
        rootView.setTag(R.id.fragment_name, getClass());

        return rootView;
    }

    protected View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    public interface Listener {
        void onFragmentAttached(Fragment fragment);

        void onFragmentDetached(Fragment fragment);
    }

    protected void onToolbarChanged() {
        onToolbarChanged(getView());
    }

    /**
     * Works only when content_container has RelativeLayout params. Floating drops the BELOW rule
     * so content slides under a transparent toolbar; solid places content below the toolbar and
     * colours it.
     */
    private void onToolbarChanged(View rootView) {
        if (!layoutResHasToolbar()) {
            FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
            ViewGroup.LayoutParams containerParams = contentContainer.getLayoutParams();
            if (containerParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) containerParams;
                if (isToolbarFloating()) {
                    relativeParams.removeRule(RelativeLayout.BELOW);
                    mToolbar.setBackgroundResource(android.R.color.transparent);
                    mStatusBarPadding.setBackgroundResource(android.R.color.transparent);
                    mToolbarShadow.setBackgroundResource(android.R.color.transparent);
                } else {
                    relativeParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                    // Inverted gives a white toolbar over a black status bar; otherwise green over
                    // dark green.
                    mToolbar.setBackgroundResource(isToolbarColorInverted() ? android.R.color.white : R.color.green);
                    mStatusBarPadding.setBackgroundResource(isToolbarColorInverted() ? android.R.color.black : R.color.green_dark);
                    mToolbarShadow.setBackgroundResource(R.drawable.bottom_shadow);
                }
                // Reassigning the params makes the changed rule take effect in the next layout
                // pass.
                contentContainer.setLayoutParams(relativeParams);
            }
        }
    }

    protected void setupToolbar(View rootView) {
        this.mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        this.mStatusBarPadding = rootView.findViewById(R.id.status_bar_padding);
        this.mToolbarShadow = rootView.findViewById(R.id.toolbar_shadow);
        this.mToolbarSpinner = (Spinner) rootView.findViewById(R.id.toolbar_spinner);
        if (mStatusBarPadding != null) {
            // From API 30 the padding view's height is set to the measured status bar height;
            // older versions keep the height defined in the layout.
            if (Build.VERSION.SDK_INT >= 30) {
                fixStatusBarHeight();
            }
        }
    }

    /**
     * Sets the status bar padding view's height to the actual status bar height.
     */
    private void fixStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = mStatusBarPadding.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(requireContext());
        mStatusBarPadding.setLayoutParams(layoutParams);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    protected boolean layoutResHasToolbar() {
        return false;
    }

    protected boolean isToolbarColorInverted() {
        return false;
    }

    @Override
    public boolean isToolbarFloating() {
        return false;
    }

    @Override
    public boolean isSpinnerCustomised(Spinner spinner) {
        return false;
    }

    @Override
    public Spinner getToolbarSpinner() {
        // Returns null when the toolbar is disabled, even if a spinner view was found earlier.
        return hasToolbar() ? mToolbarSpinner : null;
    }

    @Override
    public void setToolbarSpinnerVisibility(boolean visible) {
        // Skipped when detached; the activity title is hidden while the spinner shows, so the
        // spinner takes its place.
        if (getActivity() != null && hasToolbar()) {
            mToolbarSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (((MainActivity) getActivity()).getSupportActionBar() != null) {
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(!visible);
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        return hasToolbar() ? mToolbar : null;
    }

    public View getStatusBarPadding() {
        return hasToolbar() ? mStatusBarPadding : null;
    }

    public View getToolbarShadow() {
        return hasToolbar() ? mToolbarShadow : null;
    }

}
