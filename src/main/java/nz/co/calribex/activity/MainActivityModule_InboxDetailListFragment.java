/*
 * Wires injection for InboxDetailFragment. Its subcomponent factory goes into the class-keyed map,
 * and on injection a new subcomponent without modules of its own injects the fragment from the
 * parent graph's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.inbox.InboxDetailFragment;

@dagger.Module(subcomponents = MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_InboxDetailListFragment {

    private MainActivityModule_InboxDetailListFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(InboxDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InboxDetailFragmentSubcomponent.Factory factory);

    /**
     * A parent component that lists this module owns the subcomponent, and the module has no
     * effect unless it is installed in one.
     */
    @Subcomponent
    @FragmentScope
    public interface InboxDetailFragmentSubcomponent extends AndroidInjector<InboxDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InboxDetailFragment> {}
    }
}
