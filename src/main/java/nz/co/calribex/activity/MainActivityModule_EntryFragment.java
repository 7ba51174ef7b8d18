/*
 * Registers injection for EntryFragment. It declares a fragment-scoped subcomponent without extra
 * modules and maps the subcomponent's factory under EntryFragment.class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signin.EntryFragment;

@dagger.Module(subcomponents = MainActivityModule_EntryFragment.EntryFragmentSubcomponent.class)
public abstract class MainActivityModule_EntryFragment {

    private MainActivityModule_EntryFragment() {
    }

    @Subcomponent
    @FragmentScope
    public interface EntryFragmentSubcomponent extends AndroidInjector<EntryFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EntryFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(EntryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EntryFragmentSubcomponent.Factory factory);
}
