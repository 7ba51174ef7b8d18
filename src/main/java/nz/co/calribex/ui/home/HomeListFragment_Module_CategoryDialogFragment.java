/*
 * Registers a factory in Dagger's Android injection map for a subcomponent that injects
 * CategoryDialogFragment with CategoryDialogFragment.Module. The ClassKey entry lets a
 * DispatchingAndroidInjector find that factory by the fragment's class. The private constructor
 * keeps this abstract module from being instantiated.
 */
package nz.co.calribex.ui.home;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.public_post.CategoryDialogFragment;

@dagger.Module(subcomponents = HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.class)
public abstract class HomeListFragment_Module_CategoryDialogFragment {
  private HomeListFragment_Module_CategoryDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = {
    CategoryDialogFragment.Module.class
  })
  public interface CategoryDialogFragmentSubcomponent extends AndroidInjector<CategoryDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryDialogFragment> {
    }
  }
}
