/*
 * Sets up injection for OrganisationDetailFragment with a FragmentScope subcomponent and maps that
 * subcomponent's factory from the fragment's class. Unlike a bare subcomponent, this one also
 * installs OrganisationDetailFragmentModule.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule;

@dagger.Module(
    subcomponents = MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.class
)
public abstract class MainActivityModule_OrganisationDetailFragment {
  private MainActivityModule_OrganisationDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrganisationDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrganisationDetailFragmentSubcomponent.Factory builder);

  /**
   * Bindings from OrganisationDetailFragmentModule are visible only inside this subcomponent, so
   * they are available to this fragment and not to the enclosing component.
   */
  @Subcomponent(
      modules = OrganisationDetailFragmentModule.class
  )
  @FragmentScope
  public interface OrganisationDetailFragmentSubcomponent extends AndroidInjector<OrganisationDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganisationDetailFragment> {}
  }
}
