/*
 * Registers OrganisationHomeFragment for dagger.android injection. The module declares its
 * FragmentScope subcomponent and publishes the subcomponent's factory in the injector-factory map
 * under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment;

@dagger.Module(
    subcomponents = MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.class
)
public abstract class MainActivityModule_OrganisationHomeFragment {
  private MainActivityModule_OrganisationHomeFragment() {}

  /**
   * The class key must name the concrete fragment class for the injector map lookup to find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OrganisationHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrganisationHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface OrganisationHomeFragmentSubcomponent extends AndroidInjector<OrganisationHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganisationHomeFragment> {}
  }
}
