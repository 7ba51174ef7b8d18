/*
 * Registers an injector for UserDetailFragment. The binding adds its subcomponent factory to the
 * map that dagger.android reads by fragment class, and the subcomponent it builds uses
 * UserDetailFragmentModule along with the parent's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.profile.UserDetailFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_UserDetailFragment {
  private MainActivityModule_UserDetailFragment() {}

  /**
   * Because the map is keyed by class, a second entry for the same class in the graph would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(UserDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserDetailFragmentSubcomponent.Factory builder);

  /**
   * Each injection creates a separate subcomponent, so FragmentScope values are not shared between
   * two UserDetailFragment instances.
   */
  @Subcomponent(modules = UserDetailFragmentModule.class)
  @FragmentScope
  public interface UserDetailFragmentSubcomponent extends AndroidInjector<UserDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserDetailFragment> {}
  }
}
