/*
 * Binds NewEventFragment's injector factory into the class-keyed map. Each injection creates a new
 * module-less subcomponent under the including component and injects the fragment through it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.NewEventFragment;

@dagger.Module(subcomponents = MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.class)
public abstract class MainActivityModule_NewEventFragment {

    private MainActivityModule_NewEventFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(NewEventFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewEventFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope bindings here are shared only within one subcomponent, so two NewEventFragment
     * instances get separate scoped objects.
     */
    @Subcomponent
    @FragmentScope
    public interface NewEventFragmentSubcomponent
            extends AndroidInjector<NewEventFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewEventFragment> {

        }
    }
}
