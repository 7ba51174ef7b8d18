/*
 * Registers injection for BusinessListFragment. It declares a fragment-scoped subcomponent that
 * includes the fragment's nested Module and binds the subcomponent's factory into the class-keyed
 * injector map.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.business.BusinessListFragment;

@dagger.Module(subcomponents = MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.class)
public abstract class MainActivityModule_BusinessListFragment {

    private MainActivityModule_BusinessListFragment() {
    }

    @Subcomponent(
            modules = {
                    BusinessListFragment.Module.class,
            }
    )
    @FragmentScope
    public interface BusinessListFragmentSubcomponent extends AndroidInjector<BusinessListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BusinessListFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(BusinessListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusinessListFragmentSubcomponent.Factory factory);
}
