/*
 * Dagger module that registers a subcomponent for injecting CategoryListFragment. The abstract
 * binding places the subcomponent's factory into the dagger.android injector map under
 * CategoryListFragment.class, which is how a DispatchingAndroidInjector finds it; the private
 * constructor keeps the module from being instantiated.
 */
package nz.co.calribex.ui.public_post;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.more.CategoryListFragment;

@dagger.Module(subcomponents = CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.class)
public abstract class CategoryDialogFragment_Module_CategoryListFragment {
  private CategoryDialogFragment_Module_CategoryListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CategoryListFragmentSubcomponent extends AndroidInjector<CategoryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryListFragment> {}
  }
}
