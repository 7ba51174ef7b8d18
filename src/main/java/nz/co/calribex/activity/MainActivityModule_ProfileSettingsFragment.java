/*
 * Gives ProfileSettingsFragment an injection route. A FragmentScope subcomponent is declared for
 * it, and its factory is bound into the class-keyed map of injector factories.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.account.ProfileSettingsFragment;

@dagger.Module(
    subcomponents = MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent.class
)
public abstract class MainActivityModule_ProfileSettingsFragment {
  private MainActivityModule_ProfileSettingsFragment() {}

  /**
   * A second module binding this same ClassKey in one component would clash as a duplicate map
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ProfileSettingsFragmentSubcomponent extends AndroidInjector<ProfileSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSettingsFragment> {}
  }
}
