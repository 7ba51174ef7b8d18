/*
 * Registers injection for AccountSettingsFragment. It declares a fragment-scoped subcomponent with
 * no extra modules and puts that subcomponent's factory into the class-keyed map of
 * AndroidInjector factories, so injecting the fragment finds this factory by class and builds a
 * subcomponent that fills the fragment's members.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.account.AccountSettingsFragment;

@dagger.Module(subcomponents = MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_AccountSettingsFragment {

    private MainActivityModule_AccountSettingsFragment() {
    }

    @Subcomponent
    @FragmentScope
    public interface AccountSettingsFragmentSubcomponent extends AndroidInjector<AccountSettingsFragment> {
        /**
         * create receives the fragment instance, which becomes a binding inside the subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AccountSettingsFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AccountSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSettingsFragmentSubcomponent.Factory factory);
}
