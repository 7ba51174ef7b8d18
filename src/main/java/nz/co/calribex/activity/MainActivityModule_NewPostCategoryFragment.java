/*
 * Makes NewPostCategoryFragment injectable. Its subcomponent is listed in the module annotation,
 * and the binding method adds that subcomponent's factory to the map keyed by fragment class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostCategoryFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostCategoryFragment {
  private MainActivityModule_NewPostCategoryFragment() {}

  /**
   * Binds exposes the subcomponent factory as the wildcard factory type the map holds. No body is
   * needed because the parameter itself is the bound value.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPostCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewPostCategoryFragmentSubcomponent extends AndroidInjector<NewPostCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostCategoryFragment> {}
  }
}
