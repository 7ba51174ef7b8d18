/*
 * Registers an injector for UnverifiedAddressFragment by binding its subcomponent factory into the
 * injector map under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.unverified.UnverifiedAddressFragment;

@dagger.Module(subcomponents = MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent.class)
public abstract class MainActivityModule_UnverifiedAddressFragment {
  private MainActivityModule_UnverifiedAddressFragment() {}

  /**
   * dagger.android takes this factory from the map whenever an UnverifiedAddressFragment is
   * injected, and creates one subcomponent per fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(UnverifiedAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UnverifiedAddressFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so all dependencies come from the parent graph; FragmentScope limits
   * sharing to one subcomponent.
   */
  @Subcomponent
  @FragmentScope
  public interface UnverifiedAddressFragmentSubcomponent
      extends AndroidInjector<UnverifiedAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnverifiedAddressFragment> {}
  }
}
