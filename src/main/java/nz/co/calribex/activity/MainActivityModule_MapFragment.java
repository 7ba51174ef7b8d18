/*
 * Makes MapFragment injectable by keying its subcomponent factory by class in the parent's
 * injector map. Each injection creates a new module-less subcomponent and injects the fragment
 * through it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.neighbour.MapFragment;

/**
 * Provide DI configuration for nz.co.calribex.ui.neighbour.MapFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_MapFragment.MapFragmentSubcomponent.class)
public abstract class MainActivityModule_MapFragment {

    private MainActivityModule_MapFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * If a second module installed in the same component declares the same ClassKey, Dagger
     * reports a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(MapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MapFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MapFragmentSubcomponent
            extends AndroidInjector<MapFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment> {

        }
    }
}
