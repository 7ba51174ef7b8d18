/*
 * Registers an injector for SignUpInviteCodeFragment, keyed by its class in the map of
 * subcomponent factories.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpInviteCodeFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpInviteCodeFragment {
  private MainActivityModule_SignUpInviteCodeFragment() {}

  /**
   * Keeping this entry is what lets the fragment be injected; if it is dropped, the class lookup
   * fails when injection is requested.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpInviteCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpInviteCodeFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent brings no modules, so the fragment sees only parent bindings, scoped per
   * subcomponent by FragmentScope.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpInviteCodeFragmentSubcomponent
      extends AndroidInjector<SignUpInviteCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpInviteCodeFragment> {}
  }
}
