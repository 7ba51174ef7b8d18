/*
 * Declares a Dagger module that makes ZoneDialogFragment injectable through the Android injector
 * used by BusinessListFragment. The subcomponent, built from ZoneDialogFragment.Module, provides a
 * Factory. The binding puts that Factory into a map keyed by the fragment class, where the
 * dispatching injector finds it.
 */
package nz.co.calribex.ui.business;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.public_post.ZoneDialogFragment;

@dagger.Module(subcomponents = BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.class)
public abstract class BusinessListFragment_Module_ZoneDialogFragment {
  private BusinessListFragment_Module_ZoneDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ZoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ZoneDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = ZoneDialogFragment.Module.class)
  public interface ZoneDialogFragmentSubcomponent extends AndroidInjector<ZoneDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZoneDialogFragment> {}
  }
}
