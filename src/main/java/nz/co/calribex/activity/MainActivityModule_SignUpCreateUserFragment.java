/*
 * Registers an injector for SignUpCreateUserFragment under its class in the map that
 * dagger.android reads.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.signup.SignUpCreateUserFragment;

@dagger.Module(subcomponents = MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent.class)
public abstract class MainActivityModule_SignUpCreateUserFragment {
  private MainActivityModule_SignUpCreateUserFragment() {}

  /**
   * The bound Factory is what the map returns; calling it creates the subcomponent that injects
   * one fragment instance.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpCreateUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpCreateUserFragmentSubcomponent.Factory builder);

  /**
   * Because no modules are listed, every dependency of SignUpCreateUserFragment must come from the
   * enclosing graph; FragmentScope values stay within one subcomponent.
   */
  @Subcomponent
  @FragmentScope
  public interface SignUpCreateUserFragmentSubcomponent
      extends AndroidInjector<SignUpCreateUserFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpCreateUserFragment> {}
  }
}
