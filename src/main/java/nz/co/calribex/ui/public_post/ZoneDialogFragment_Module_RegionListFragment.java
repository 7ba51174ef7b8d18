/*
 * Registers how RegionListFragment instances get injected. The module declares a subcomponent for
 * that fragment and places its factory in the multibound map of AndroidInjector factories, keyed
 * by the RegionListFragment class. A dispatching injector then finds the factory by class and
 * builds the subcomponent to perform the injection.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.class)
public abstract class ZoneDialogFragment_Module_RegionListFragment {
  private ZoneDialogFragment_Module_RegionListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegionListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegionListFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed here, so the subcomponent draws every binding from its parent component.
   */
  @Subcomponent
  public interface RegionListFragmentSubcomponent extends AndroidInjector<RegionListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegionListFragment> {}
  }
}
