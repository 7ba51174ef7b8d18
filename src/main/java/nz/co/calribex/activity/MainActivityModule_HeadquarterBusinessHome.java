/*
 * Contributes the injector factory for HeadquarterBusinessHome to the parent component's
 * class-keyed map. Injection looks up the instance's class there and creates this subcomponent. It
 * has no modules of its own, so dependencies come from the parent graph or constructor injection.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome;

@dagger.Module(subcomponents = MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.class)
public abstract class MainActivityModule_HeadquarterBusinessHome {

    private MainActivityModule_HeadquarterBusinessHome() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(HeadquarterBusinessHome.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HeadquarterBusinessHomeSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface HeadquarterBusinessHomeSubcomponent
            extends AndroidInjector<HeadquarterBusinessHome> {

        /**
         * create receives the instance being injected and binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HeadquarterBusinessHome> {
        }
    }
}
