/*
 * Registers a Dagger subcomponent for GroupDetailFragment. Its factory goes into the parent's
 * class-keyed injector map. When the fragment is injected, its class selects this factory, which
 * builds a fresh subcomponent with GroupDetailFragmentModule's bindings and fills the fragment's
 * injected members.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragmentModule;

/**
 * Provide DI configuration for nz.co.calribex.ui.group.GroupDetailFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_GroupDetailFragment {

    private MainActivityModule_GroupDetailFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * The map key is the exact class given here, and Dagger rejects a second contribution with the
     * same key into one map.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GroupDetailFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = GroupDetailFragmentModule.class)
    @FragmentScope
    public interface GroupDetailFragmentSubcomponent
            extends AndroidInjector<GroupDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupDetailFragment> {
        }
    }
}
