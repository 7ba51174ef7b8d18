/*
 * Dagger module that registers a subcomponent able to inject ZoneDialogFragment, adding its
 * factory to the dagger.android injector map under ZoneDialogFragment.class. Unlike a bare
 * subcomponent, this one also installs ZoneDialogFragment.Module, so bindings declared there are
 * available to the dialog.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.class)
public abstract class NeighbourhoodListFragment_Module_ZoneDialogFragment {
  private NeighbourhoodListFragment_Module_ZoneDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ZoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZoneDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ZoneDialogFragment.Module.class
  )
  public interface ZoneDialogFragmentSubcomponent extends AndroidInjector<ZoneDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZoneDialogFragment> {}
  }
}
