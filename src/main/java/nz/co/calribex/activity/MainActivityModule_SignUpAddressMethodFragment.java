/*
 * Registers an injector for SignUpAddressMethodFragment by binding its subcomponent factory into
 * the injector map under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpAddressMethodFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpAddressMethodFragment {
  private MainActivityModule_SignUpAddressMethodFragment() {}

  /**
   * dagger.android reads this map when the fragment asks to be injected; without the entry, that
   * lookup finds nothing.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpAddressMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpAddressMethodFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules, so it can supply only what the parent graph binds, and
   * its FragmentScope lasts as long as one injection's subcomponent.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpAddressMethodFragmentSubcomponent
      extends AndroidInjector<SignUpAddressMethodFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpAddressMethodFragment> {}
  }
}
