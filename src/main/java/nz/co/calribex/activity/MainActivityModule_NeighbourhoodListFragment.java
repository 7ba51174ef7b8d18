/*
 * Registers NeighbourhoodListFragment with the class-keyed injector map. Injecting it creates a
 * new subcomponent built from NeighbourhoodListFragment.Module and the parent's bindings, and that
 * subcomponent fills the fragment's members.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;

/**
 * Provide DI configuration for nz.co.calribex.ui.public_post.NeighbourhoodListFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.class)
public abstract class MainActivityModule_NeighbourhoodListFragment {

    private MainActivityModule_NeighbourhoodListFragment() {}

    /**
     * Lookup uses the fragment's exact runtime class, so subclasses need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(NeighbourhoodListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NeighbourhoodListFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = NeighbourhoodListFragment.Module.class)
    @FragmentScope
    public interface NeighbourhoodListFragmentSubcomponent
            extends AndroidInjector<NeighbourhoodListFragment> {

        /**
         * create binds the passed fragment into the subcomponent for
         * NeighbourhoodListFragment.Module to use.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NeighbourhoodListFragment> {}
    }
}
