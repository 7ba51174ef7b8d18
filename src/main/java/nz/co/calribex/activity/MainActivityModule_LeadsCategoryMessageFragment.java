/*
 * Lets LeadsCategoryMessageFragment be injected. Its factory is keyed by class in the parent's
 * injector map, and each injection builds a new subcomponent that adds
 * LeadsCategoryMessageFragment.Module to the parent's bindings before injecting the fragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;

@dagger.Module(subcomponents = MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.class)
public abstract class MainActivityModule_LeadsCategoryMessageFragment {

    private MainActivityModule_LeadsCategoryMessageFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(LeadsCategoryMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LeadsCategoryMessageFragmentSubcomponent.Factory factory);

    /**
     * Bindings in LeadsCategoryMessageFragment.Module are visible only inside this subcomponent,
     * and scoped ones last for the one fragment instance being injected.
     */
    @Subcomponent(modules = LeadsCategoryMessageFragment.Module.class)
    @FragmentScope
    public interface LeadsCategoryMessageFragmentSubcomponent
            extends AndroidInjector<LeadsCategoryMessageFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadsCategoryMessageFragment> {
        }
    }
}
