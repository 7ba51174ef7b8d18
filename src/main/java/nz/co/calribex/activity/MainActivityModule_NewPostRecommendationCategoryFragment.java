/*
 * Gives NewPostRecommendationCategoryFragment an injection route. A FragmentScope subcomponent is
 * declared for it, and that subcomponent's factory is bound into the map of injector factories
 * under the fragment's class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostRecommendationCategoryFragment {
  private MainActivityModule_NewPostRecommendationCategoryFragment() {}

  /**
   * When the fragment requests injection, the factory found under this key creates a subcomponent
   * for that fragment instance and injects its members.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPostRecommendationCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostRecommendationCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewPostRecommendationCategoryFragmentSubcomponent extends AndroidInjector<NewPostRecommendationCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostRecommendationCategoryFragment> {}
  }
}
