/*
 * Registers ProfileFragment for dagger.android injection by declaring its FragmentScope
 * subcomponent and binding that subcomponent's factory under ProfileFragment's class key.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.profile.ProfileFragment;

@dagger.Module(
    subcomponents = MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.class
)
public abstract class MainActivityModule_ProfileFragment {
  private MainActivityModule_ProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    /**
     * The factory receives the fragment and builds the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
