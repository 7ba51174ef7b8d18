/*
 * Registers how DistrictListFragment instances get injected. The module declares a subcomponent
 * for that fragment and binds its factory into Dagger's multibound map of AndroidInjector
 * factories under the DistrictListFragment class key. A dispatching injector can then look up the
 * fragment's class in that map and build the subcomponent to inject it.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.class)
public abstract class ZoneDialogFragment_Module_DistrictListFragment {
  private ZoneDialogFragment_Module_DistrictListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DistrictListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DistrictListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so it sees only the bindings of the component it
   * is nested in.
   */
  @Subcomponent
  public interface DistrictListFragmentSubcomponent extends AndroidInjector<DistrictListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DistrictListFragment> {}
  }
}
