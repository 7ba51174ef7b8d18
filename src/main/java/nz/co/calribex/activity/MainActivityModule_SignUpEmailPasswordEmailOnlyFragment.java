/*
 * Registers an injector for SignUpEmailPasswordEmailOnlyFragment, binding its subcomponent factory
 * into the class-keyed injector map so that dagger.android can inject the fragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpEmailPasswordEmailOnlyFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpEmailPasswordEmailOnlyFragment {
  private MainActivityModule_SignUpEmailPasswordEmailOnlyFragment() {}

  /**
   * The key is that exact class, so a related fragment such as SignUpEmailPasswordFragment needs
   * its own entry, which it has in a separate module.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpEmailPasswordEmailOnlyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpEmailPasswordEmailOnlyFragmentSubcomponent.Factory builder);

  /**
   * With no modules here, dependencies resolve from the parent, and FragmentScope values are tied
   * to one subcomponent instance.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpEmailPasswordEmailOnlyFragmentSubcomponent
      extends AndroidInjector<SignUpEmailPasswordEmailOnlyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpEmailPasswordEmailOnlyFragment> {}
  }
}
