/*
 * Registers NewEventNeighbourhoodsFragment under its class in the parent's injector map. Injection
 * creates a new module-less subcomponent that injects the fragment using the parent's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;

@dagger.Module(subcomponents = MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.class)
public abstract class MainActivityModule_NewEventNeighbourhoodsFragment {

    private MainActivityModule_NewEventNeighbourhoodsFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * Binds returns the subcomponent factory as AndroidInjector.Factory, which is the value type
     * of the shared map.
     */
    @Binds
    @IntoMap
    @ClassKey(NewEventNeighbourhoodsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewEventNeighbourhoodsFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface NewEventNeighbourhoodsFragmentSubcomponent
            extends AndroidInjector<NewEventNeighbourhoodsFragment> {

        /**
         * create binds the fragment into the subcomponent, so bindings there can depend on the
         * injected instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewEventNeighbourhoodsFragment> {
        }
    }
}
