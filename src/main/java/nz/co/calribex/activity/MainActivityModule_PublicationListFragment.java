/*
 * Registers an injector for PublicationListFragment by binding its subcomponent factory into the
 * class-keyed injector map. That subcomponent draws on PublicationListFragment.Module and on the
 * parent's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.publication.PublicationListFragment;

@dagger.Module(subcomponents = MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent.class)
public abstract class MainActivityModule_PublicationListFragment {
  /**
   * The private constructor blocks instances, because the module holds only an abstract binding.
   */
  private MainActivityModule_PublicationListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PublicationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicationListFragmentSubcomponent.Factory builder);

  /**
   * Any binding the fragment needs must come from this module or from the parent graph.
   */
  @Subcomponent(modules = PublicationListFragment.Module.class)
  @FragmentScope
  public interface PublicationListFragmentSubcomponent
      extends AndroidInjector<PublicationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicationListFragment> {}
  }
}
