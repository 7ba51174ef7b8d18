/*
 * Declares a Dagger module that lets CategoryDialogFragment be injected through the Android
 * injector used by CategoryMessageFragment. The subcomponent, built with
 * CategoryDialogFragment.Module, supplies a Factory. The binding adds that Factory to a map keyed
 * by the fragment class, where the dispatching injector looks it up.
 */
package nz.co.calribex.ui.categories;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.public_post.CategoryDialogFragment;

@dagger.Module(subcomponents = CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.class)
public abstract class CategoryMessageFragment_Module_CategoryDialogFragment {
  private CategoryMessageFragment_Module_CategoryDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryDialogFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CategoryDialogFragment.Module.class)
  public interface CategoryDialogFragmentSubcomponent extends AndroidInjector<CategoryDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryDialogFragment> {}
  }
}
