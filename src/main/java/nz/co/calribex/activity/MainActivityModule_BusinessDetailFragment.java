/*
 * Registers injection for BusinessDetailFragment. It declares a fragment-scoped subcomponent that
 * carries BusinessDetailFragmentModule and maps that subcomponent's factory under the fragment's
 * class for dagger.android to find.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_BusinessDetailFragment {

    private MainActivityModule_BusinessDetailFragment() {
    }

    @Subcomponent(
            modules = {
                    BusinessDetailFragmentModule.class,
            }
    )
    @FragmentScope
    public interface BusinessDetailFragmentSubcomponent extends AndroidInjector<BusinessDetailFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BusinessDetailFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(BusinessDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusinessDetailFragmentSubcomponent.Factory factory);
}
