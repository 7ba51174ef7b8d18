/*
 * Lets NewEventNeighboursFragment be injected through dagger.android. The module declares a
 * FragmentScope subcomponent for that fragment and binds the subcomponent's factory into the map
 * of injector factories, keyed by the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewEventNeighboursFragment {
  private MainActivityModule_NewEventNeighboursFragment() {}

  /**
   * The ClassKey entry is what the injector map lookup matches on, so a fragment class with no
   * such entry cannot be injected this way.
   */
  @Binds
  @IntoMap
  @ClassKey(NewEventNeighboursFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewEventNeighboursFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewEventNeighboursFragmentSubcomponent extends AndroidInjector<NewEventNeighboursFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewEventNeighboursFragment> {}
  }
}
