/*
 * Registers an injector for UpgradeBusinessHomeFragment by putting its subcomponent factory into
 * the class-keyed injector map.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment;

@dagger.Module(subcomponents = MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.class)
public abstract class MainActivityModule_UpgradeBusinessHomeFragment {
  private MainActivityModule_UpgradeBusinessHomeFragment() {}

  /**
   * This map entry is the only link between the fragment class and its injector; without it,
   * injection of this fragment fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(UpgradeBusinessHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpgradeBusinessHomeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules, so every dependency comes from the parent, and FragmentScope
   * values are kept per fragment injection.
   */
  @Subcomponent
  @FragmentScope
  public interface UpgradeBusinessHomeFragmentSubcomponent
      extends AndroidInjector<UpgradeBusinessHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpgradeBusinessHomeFragment> {}
  }
}
