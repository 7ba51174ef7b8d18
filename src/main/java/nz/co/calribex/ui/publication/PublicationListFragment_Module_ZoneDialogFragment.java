/*
 * Registers how a ZoneDialogFragment is injected. The @Binds method puts the subcomponent's
 * factory into Dagger's class-keyed multibound map under ZoneDialogFragment.class, where a
 * DispatchingAndroidInjector can find it.
 */
package nz.co.calribex.ui.publication;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.public_post.ZoneDialogFragment;

@dagger.Module(
    subcomponents =
        PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.class
)
public abstract class PublicationListFragment_Module_ZoneDialogFragment {
  /**
   * The class only carries Dagger declarations and is never instantiated.
   */
  private PublicationListFragment_Module_ZoneDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ZoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ZoneDialogFragmentSubcomponent.Factory builder);

  /**
   * Installs ZoneDialogFragment.Module, so that module's bindings exist only inside this
   * subcomponent, while a dialog is being injected.
   */
  @Subcomponent(modules = ZoneDialogFragment.Module.class)
  public interface ZoneDialogFragmentSubcomponent extends AndroidInjector<ZoneDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ZoneDialogFragment> {}
  }
}
