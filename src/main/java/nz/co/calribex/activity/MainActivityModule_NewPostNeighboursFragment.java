/*
 * Declares the FragmentScope subcomponent that injects NewPostNeighboursFragment and binds its
 * factory into the class-keyed injector-factory map used by dagger.android.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostNeighboursFragment {
  /**
   * The private constructor stops instantiation. The module only declares an abstract binding, so
   * no instance of it is ever needed.
   */
  private MainActivityModule_NewPostNeighboursFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewPostNeighboursFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostNeighboursFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewPostNeighboursFragmentSubcomponent extends AndroidInjector<NewPostNeighboursFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostNeighboursFragment> {}
  }
}
