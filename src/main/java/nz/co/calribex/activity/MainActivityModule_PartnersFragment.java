/*
 * Makes PartnersFragment injectable by declaring a FragmentScope subcomponent for it and binding
 * that subcomponent's factory into the class-keyed map of injector factories.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.more.PartnersFragment;

@dagger.Module(
    subcomponents = MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.class
)
public abstract class MainActivityModule_PartnersFragment {
  private MainActivityModule_PartnersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PartnersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartnersFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface PartnersFragmentSubcomponent extends AndroidInjector<PartnersFragment> {
    /**
     * Calling the factory with a PartnersFragment yields a fresh subcomponent that injects that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartnersFragment> {}
  }
}
