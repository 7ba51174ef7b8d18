/*
 * Registers a subcomponent factory for ZoneDialogFragment under its class key. A dispatching
 * Android injector can then look up that class and build a subcomponent, configured by
 * ZoneDialogFragment.Module, to inject the fragment.
 */
package nz.co.calribex.ui.organisation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.public_post.ZoneDialogFragment;

@dagger.Module(
    subcomponents = OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.class
)
public abstract class OrganisationListFragment_Module_ZoneDialogFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * elsewhere, so only its declared bindings are used.
   */
  private OrganisationListFragment_Module_ZoneDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ZoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ZoneDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = ZoneDialogFragment.Module.class
  )
  public interface ZoneDialogFragmentSubcomponent extends AndroidInjector<ZoneDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ZoneDialogFragment> {}
  }
}
