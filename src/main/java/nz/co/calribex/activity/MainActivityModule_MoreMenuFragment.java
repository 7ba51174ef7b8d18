/*
 * Adds MoreMenuFragment's injector factory to the class-keyed map of the including component. Each
 * injection builds a subcomponent from MoreMenuFragment.Module plus the parent's bindings and
 * injects the fragment with it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.more.MoreMenuFragment;

/**
 * Provide DI configuration for nz.co.calribex.ui.more.MoreMenuFragment
 **/
@dagger.Module(subcomponents = MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.class)
public abstract class MainActivityModule_MoreMenuFragment {

    private MainActivityModule_MoreMenuFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * Binds exposes the subcomponent factory as AndroidInjector.Factory so it can share one map
     * with other fragments' factories.
     */
    @Binds
    @IntoMap
    @ClassKey(MoreMenuFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MoreMenuFragmentSubcomponent.Factory factory);

    /**
     * Scoped bindings live once per subcomponent, which means one set per injected fragment.
     */
    @Subcomponent(modules = MoreMenuFragment.Module.class)
    @FragmentScope
    public interface MoreMenuFragmentSubcomponent
            extends AndroidInjector<MoreMenuFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MoreMenuFragment> {

        }
    }
}
