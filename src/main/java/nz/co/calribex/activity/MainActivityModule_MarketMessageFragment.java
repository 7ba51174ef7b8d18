/*
 * Contributes MarketMessageFragment to the class-keyed injector map. On injection the factory
 * creates a subcomponent that combines MarketMessageFragment.Module with the parent's bindings,
 * then injects the fragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.market.MarketMessageFragment;

@dagger.Module(subcomponents = MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.class)
public abstract class MainActivityModule_MarketMessageFragment {

    private MainActivityModule_MarketMessageFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(MarketMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MarketMessageFragmentSubcomponent.Factory factory);

    /**
     * Module bindings here are private to the subcomponent. FragmentScope caches scoped ones once
     * per created subcomponent, which means once per injected fragment.
     */
    @Subcomponent(modules = MarketMessageFragment.Module.class)
    @FragmentScope
    public interface MarketMessageFragmentSubcomponent extends AndroidInjector<MarketMessageFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MarketMessageFragment> {
        }
    }
}
