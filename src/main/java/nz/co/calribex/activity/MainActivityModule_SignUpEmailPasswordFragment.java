/*
 * Registers an injector for SignUpEmailPasswordFragment by placing its subcomponent factory in the
 * injector map under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpEmailPasswordFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpEmailPasswordFragment {
  private MainActivityModule_SignUpEmailPasswordFragment() {}

  /**
   * At runtime dagger.android matches the fragment's class against this key, so the key and the
   * injected type must agree.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpEmailPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpEmailPasswordFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so only parent bindings are available, and each injected fragment gets
   * a separate FragmentScope.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpEmailPasswordFragmentSubcomponent
      extends AndroidInjector<SignUpEmailPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpEmailPasswordFragment> {}
  }
}
