/*
 * Binds GroupListFragment's injector factory into the class-keyed map of the enclosing component.
 * Each injection of that fragment creates a new subcomponent built from GroupListFragment.Module
 * and uses it to fill the fragment's injected members.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.group.GroupListFragment;

/**
 * Provide DI configuration for nz.co.calribex.ui.group.GroupListFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.class)
public abstract class MainActivityModule_GroupListFragment {

    private MainActivityModule_GroupListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(GroupListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GroupListFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = GroupListFragment.Module.class)
    @FragmentScope
    public interface GroupListFragmentSubcomponent
            extends AndroidInjector<GroupListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupListFragment> {}
    }
    
}
