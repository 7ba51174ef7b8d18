/*
 * Lets PinsSettingsFragment be injected through dagger.android. The module declares its
 * FragmentScope subcomponent and maps the subcomponent's factory from the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.account.PinsSettingsFragment;

@dagger.Module(
    subcomponents = MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.class
)
public abstract class MainActivityModule_PinsSettingsFragment {
  private MainActivityModule_PinsSettingsFragment() {}

  /**
   * Binds publishes the subcomponent factory in the map without a method body, because the
   * parameter is the value bound.
   */
  @Binds
  @IntoMap
  @ClassKey(PinsSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinsSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface PinsSettingsFragmentSubcomponent extends AndroidInjector<PinsSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PinsSettingsFragment> {}
  }
}
