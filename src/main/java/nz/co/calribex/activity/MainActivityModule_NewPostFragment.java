/*
 * Provides the injection path for NewPostFragment by declaring its FragmentScope subcomponent and
 * registering the subcomponent factory under NewPostFragment's class key.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostFragment {
  private MainActivityModule_NewPostFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewPostFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewPostFragmentSubcomponent extends AndroidInjector<NewPostFragment> {
    /**
     * The factory takes the fragment instance and builds a new subcomponent that fills that
     * fragment's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostFragment> {}
  }
}
