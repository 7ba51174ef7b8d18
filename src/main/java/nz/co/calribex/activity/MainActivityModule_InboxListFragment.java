/*
 * Registers InboxListFragment with the class-keyed injector map. Injecting it creates a new
 * module-less subcomponent of the including component, so its dependencies come from that parent
 * or from constructor injection.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.inbox.InboxListFragment;

@dagger.Module(subcomponents = MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.class)
public abstract class MainActivityModule_InboxListFragment {

    private MainActivityModule_InboxListFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * Binds hands out the subcomponent's factory under the wider AndroidInjector.Factory type so
     * that it fits the shared map.
     */
    @Binds
    @IntoMap
    @ClassKey(InboxListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InboxListFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface InboxListFragmentSubcomponent extends AndroidInjector<InboxListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InboxListFragment> {}
    }
}
