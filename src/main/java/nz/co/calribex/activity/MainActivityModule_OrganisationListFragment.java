/*
 * Provides injection for OrganisationListFragment through a FragmentScope subcomponent whose
 * factory is bound under the fragment's class key. The subcomponent also installs the Module class
 * nested inside OrganisationListFragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.organisation.OrganisationListFragment;

@dagger.Module(
    subcomponents = MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.class
)
public abstract class MainActivityModule_OrganisationListFragment {
  private MainActivityModule_OrganisationListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrganisationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrganisationListFragmentSubcomponent.Factory builder);

  /**
   * The nested module's bindings exist only within this subcomponent, so they stay scoped to the
   * injected fragment.
   */
  @Subcomponent(
      modules = OrganisationListFragment.Module.class
  )
  @FragmentScope
  public interface OrganisationListFragmentSubcomponent extends AndroidInjector<OrganisationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganisationListFragment> {}
  }
}
