/*
 * Registers an injector for UnverifiedHomeListFragment: the map entry lets dagger.android find the
 * subcomponent factory for that class, and the subcomponent combines
 * UnverifiedHomeListFragment.Module with the parent's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;

@dagger.Module(subcomponents = MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.class)
public abstract class MainActivityModule_UnverifiedHomeListFragment {
  private MainActivityModule_UnverifiedHomeListFragment() {}

  /**
   * The key must be the fragment's exact class, because lookups use the runtime class of the
   * fragment being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(UnverifiedHomeListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UnverifiedHomeListFragmentSubcomponent.Factory builder);

  /**
   * Bindings with FragmentScope in that module live only as long as one subcomponent instance.
   */
  @Subcomponent(modules = UnverifiedHomeListFragment.Module.class)
  @FragmentScope
  public interface UnverifiedHomeListFragmentSubcomponent
      extends AndroidInjector<UnverifiedHomeListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnverifiedHomeListFragment> {}
  }
}
