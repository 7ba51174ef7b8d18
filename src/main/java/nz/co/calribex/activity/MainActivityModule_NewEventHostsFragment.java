/*
 * Makes NewEventHostsFragment injectable through the class-keyed factory map. A lookup by its
 * class creates a fresh subcomponent with no modules of its own, which relies on the parent graph.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.NewEventHostsFragment;

@dagger.Module(subcomponents = MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.class)
public abstract class MainActivityModule_NewEventHostsFragment {

    private MainActivityModule_NewEventHostsFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * No map entry exists unless a parent component installs this module, and without it the
     * lookup for this fragment finds nothing.
     */
    @Binds
    @IntoMap
    @ClassKey(NewEventHostsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewEventHostsFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface NewEventHostsFragmentSubcomponent
            extends AndroidInjector<NewEventHostsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewEventHostsFragment> {

        }
    }
}
