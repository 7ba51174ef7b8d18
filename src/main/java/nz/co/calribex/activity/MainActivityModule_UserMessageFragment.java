/*
 * Registers an injector for UserMessageFragment by binding its subcomponent factory into the
 * injector map under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.profile.UserMessageFragment;

@dagger.Module(subcomponents = MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.class)
public abstract class MainActivityModule_UserMessageFragment {
  private MainActivityModule_UserMessageFragment() {}

  /**
   * dagger.android calls this factory to build one subcomponent for each UserMessageFragment it
   * injects.
   */
  @Binds
  @IntoMap
  @ClassKey(UserMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserMessageFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent resolves dependencies from UserMessageFragment.Module first and then from the
   * parent graph, and FragmentScope keeps scoped values within that one subcomponent.
   */
  @Subcomponent(modules = UserMessageFragment.Module.class)
  @FragmentScope
  public interface UserMessageFragmentSubcomponent extends AndroidInjector<UserMessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserMessageFragment> {}
  }
}
