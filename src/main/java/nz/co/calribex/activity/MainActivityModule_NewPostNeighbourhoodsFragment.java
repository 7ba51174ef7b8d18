/*
 * Registers NewPostNeighbourhoodsFragment for dagger.android injection by declaring its
 * FragmentScope subcomponent and mapping the subcomponent's factory from the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostNeighbourhoodsFragment {
  private MainActivityModule_NewPostNeighbourhoodsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewPostNeighbourhoodsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostNeighbourhoodsFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so the fragment's dependencies must come from
   * bindings visible in the enclosing component.
   */
  @Subcomponent
  @FragmentScope
  public interface NewPostNeighbourhoodsFragmentSubcomponent extends AndroidInjector<NewPostNeighbourhoodsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostNeighbourhoodsFragment> {}
  }
}
