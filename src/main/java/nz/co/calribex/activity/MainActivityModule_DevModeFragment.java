/*
 * Registers injection for DevModeFragment. It declares a fragment-scoped subcomponent with no
 * modules of its own and binds the subcomponent's factory into the class-keyed injector map.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.more.DevModeFragment;

@dagger.Module(subcomponents = MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.class)
public abstract class MainActivityModule_DevModeFragment {

    /**
     * The private constructor blocks instantiation; Dagger uses only the annotations on this
     * class.
     */
    private MainActivityModule_DevModeFragment() {
    }

    @Subcomponent
    @FragmentScope
    public interface DevModeFragmentSubcomponent extends AndroidInjector<DevModeFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DevModeFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(DevModeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DevModeFragmentSubcomponent.Factory factory);
}
