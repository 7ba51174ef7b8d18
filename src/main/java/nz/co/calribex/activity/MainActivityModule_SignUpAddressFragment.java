/*
 * Registers an injector for SignUpAddressFragment, keyed by the fragment's class in the injector
 * map.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpAddressFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpAddressFragment {
  private MainActivityModule_SignUpAddressFragment() {}

  /**
   * The bound Factory builds a fresh subcomponent for each fragment instance it injects.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpAddressFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, the subcomponent adds only the FragmentScope; every dependency of
   * SignUpAddressFragment must be bound in the parent graph.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpAddressFragmentSubcomponent extends AndroidInjector<SignUpAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpAddressFragment> {}
  }
}
