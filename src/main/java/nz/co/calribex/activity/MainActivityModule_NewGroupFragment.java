/*
 * Wires NewGroupFragment into dagger.android injection by declaring a FragmentScope subcomponent
 * for it and publishing that subcomponent's factory under the fragment's class key.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.group.NewGroupFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewGroupFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated. It holds only a
   * binding declaration and a nested subcomponent.
   */
  private MainActivityModule_NewGroupFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewGroupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewGroupFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewGroupFragmentSubcomponent extends AndroidInjector<NewGroupFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewGroupFragment> {}
  }
}
