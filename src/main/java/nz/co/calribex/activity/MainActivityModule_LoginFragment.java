/*
 * Adds LoginFragment's injector factory to the class-keyed map. Each injection of a LoginFragment
 * builds a new module-less subcomponent of the including component and injects the fragment's
 * members from it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signin.LoginFragment;

/**
 * This module must appear in a parent component's modules for the map entry and the subcomponent
 * to exist.
 */
@dagger.Module(subcomponents = MainActivityModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class MainActivityModule_LoginFragment {

    private MainActivityModule_LoginFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LoginFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface LoginFragmentSubcomponent
            extends AndroidInjector<LoginFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {
        }
    }
}
