/*
 * Registers how NearbyListFragment instances get injected. The module declares a subcomponent for
 * that fragment and binds its factory into the multibound map of AndroidInjector factories, keyed
 * by the NearbyListFragment class. A dispatching injector can then find the factory by the
 * fragment's class and use it to inject the fragment.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.class)
public abstract class ZoneDialogFragment_Module_NearbyListFragment {
  private ZoneDialogFragment_Module_NearbyListFragment() {}

  /**
   * The class key must name the same fragment type the subcomponent injects, or a lookup by class
   * returns a factory for the wrong type.
   */
  @Binds
  @IntoMap
  @ClassKey(NearbyListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NearbyListFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, this subcomponent relies entirely on bindings inherited from its
   * parent component.
   */
  @Subcomponent
  public interface NearbyListFragmentSubcomponent extends AndroidInjector<NearbyListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NearbyListFragment> {}
  }
}
