/*
 * Makes NeighbourListFragment injectable. The factory is keyed by the fragment class in the
 * parent's map, and injection creates a fresh module-less subcomponent whose bindings come from
 * the parent graph.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.neighbour.NeighbourListFragment;

@dagger.Module(subcomponents = MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.class)
public abstract class MainActivityModule_NeighbourListFragment {

    private MainActivityModule_NeighbourListFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(NeighbourListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NeighbourListFragmentSubcomponent.Factory factory);

    /**
     * No modules are listed, so any dependency of the fragment must be bound in the parent or be
     * constructor-injectable.
     */
    @Subcomponent
    @FragmentScope
    public interface NeighbourListFragmentSubcomponent extends AndroidInjector<NeighbourListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NeighbourListFragment> {
        }
    }
}
