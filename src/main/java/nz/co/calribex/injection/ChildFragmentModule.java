/*
 * Exposes objects a ChildFragment already owns as injectable bindings: its navigator, its progress
 * display, its SpiceManager and its child FragmentManager. It also binds UrlService to
 * ChildFragmentUrlService. Each provider reads from the fragment when called, so what gets
 * injected is whatever the fragment returns at that moment.
 */
package nz.co.calribex.injection;

import androidx.fragment.app.FragmentManager;

import com.octo.android.robospice.SpiceManager;

import dagger.Binds;
import dagger.Provides;

import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.util.ChildFragmentUrlService;
import nz.co.calribex.view.ProgressDisplay;

@dagger.Module
public abstract class ChildFragmentModule {

    @Provides
    static Navigator provideNavigator(ChildFragment fragment) {
        return fragment.getNavigator();
    }

    @Provides
    static ProgressDisplay provideProgressDisplay(ChildFragment fragment) {
        return fragment.getProgressDisplay();
    }

    @Provides
    @ForFragment
    static SpiceManager provideSpiceManager(ChildFragment fragment) {
        return fragment.getSpiceManager();
    }

    @Provides
    static FragmentManager providesFragmentManager(ChildFragment fragment) {
        // This returns the child manager rather than the parent's.
        return fragment.getChildFragmentManager();
    }

    /**
     * Any request for UrlService receives ChildFragmentUrlService, which the graph must be able to
     * build.
     */
    @Binds
    abstract UrlService urlService(ChildFragmentUrlService childFragmentUrlService);
}
