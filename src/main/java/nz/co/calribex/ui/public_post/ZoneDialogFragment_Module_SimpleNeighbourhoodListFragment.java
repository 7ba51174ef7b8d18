/*
 * Registers how SimpleNeighbourhoodListFragment instances get injected. The module declares a
 * subcomponent for that fragment and binds the subcomponent's factory into the multibound
 * AndroidInjector factory map under the SimpleNeighbourhoodListFragment class key. A dispatching
 * injector looks the factory up by the fragment's class and uses it to fill the fragment's
 * callbacks and NeighbourhoodService fields.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.class)
public abstract class ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment {
  private ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment() {}

  /**
   * Adding a second map entry with this same class key elsewhere in the graph would be a
   * duplicate-key error for the map.
   */
  @Binds
  @IntoMap
  @ClassKey(SimpleNeighbourhoodListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimpleNeighbourhoodListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so the fragment's Callbacks and NeighbourhoodService must
   * be resolvable from the parent component.
   */
  @Subcomponent
  public interface SimpleNeighbourhoodListFragmentSubcomponent extends AndroidInjector<SimpleNeighbourhoodListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SimpleNeighbourhoodListFragment> {}
  }
}
