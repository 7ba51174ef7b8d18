/*
 * Registers an injector for SettingsFragment in the map that dagger.android uses to find a
 * subcomponent factory for a fragment class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.more.SettingsFragment;

@dagger.Module(subcomponents = MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_SettingsFragment {
  private MainActivityModule_SettingsFragment() {}

  /**
   * Removing this entry makes injection of SettingsFragment fail at runtime, because no factory is
   * found for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the fragment can receive only bindings that the parent graph
   * provides.
   */
  @Subcomponent
  @FragmentScope
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
