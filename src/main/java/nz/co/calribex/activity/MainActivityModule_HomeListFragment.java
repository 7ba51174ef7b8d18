/*
 * Makes HomeListFragment injectable. The binding adds this subcomponent's factory to the
 * class-keyed injector map, and each lookup creates a fresh subcomponent using
 * HomeListFragment.Module before injecting the fragment's fields.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.home.HomeListFragment;

/**
 * Provide DI configuration for nz.co.calribex.ui.home.HomeListFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.class)
public abstract class MainActivityModule_HomeListFragment {

    private MainActivityModule_HomeListFragment() {}

    /**
     * The fragment's exact runtime class is the lookup key, so a subclass of HomeListFragment
     * finds no entry through this binding.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HomeListFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = HomeListFragment.Module.class)
    @FragmentScope
    public interface HomeListFragmentSubcomponent
            extends AndroidInjector<HomeListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeListFragment> {}
    }
}
