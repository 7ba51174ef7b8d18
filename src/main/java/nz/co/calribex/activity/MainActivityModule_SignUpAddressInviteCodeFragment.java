/*
 * Registers an injector for SignUpAddressInviteCodeFragment. The map entry ties the fragment class
 * to its subcomponent factory, which is how dagger.android picks the right injector at runtime.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpAddressInviteCodeFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpAddressInviteCodeFragment {
  private MainActivityModule_SignUpAddressInviteCodeFragment() {}

  /**
   * The key must name the exact runtime class; a mismatch leaves the fragment without an injector.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpAddressInviteCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpAddressInviteCodeFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so dependencies resolve from the parent, and FragmentScope limits
   * scoped values to this one subcomponent.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpAddressInviteCodeFragmentSubcomponent
      extends AndroidInjector<SignUpAddressInviteCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpAddressInviteCodeFragment> {}
  }
}
