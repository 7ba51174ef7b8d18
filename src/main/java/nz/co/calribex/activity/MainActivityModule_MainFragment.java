/*
 * Binds the MainFragment injector factory into the class-keyed map. Injecting a MainFragment
 * creates a fresh subcomponent with no modules of its own, which resolves dependencies from the
 * parent graph.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.home.MainFragment;

@dagger.Module(subcomponents = MainActivityModule_MainFragment.MainFragmentSubcomponent.class)
public abstract class MainActivityModule_MainFragment {

    private MainActivityModule_MainFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope ties scoped bindings to this subcomponent instance, and a new instance is
     * created for each injection.
     */
    @Subcomponent
    @FragmentScope
    public interface MainFragmentSubcomponent
            extends AndroidInjector<MainFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainFragment> {

        }
    }
}
