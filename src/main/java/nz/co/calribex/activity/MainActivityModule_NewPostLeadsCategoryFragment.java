/*
 * Connects NewPostLeadsCategoryFragment to dagger.android injection through a FragmentScope
 * subcomponent. Its factory is added, under the fragment's class, to the multibound map of
 * injector factories.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostLeadsCategoryFragment {
  private MainActivityModule_NewPostLeadsCategoryFragment() {}

  /**
   * Two modules installed in one component that bind this same ClassKey would clash as duplicate
   * map keys, so this fragment class should be registered by only one such module.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPostLeadsCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostLeadsCategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface NewPostLeadsCategoryFragmentSubcomponent extends AndroidInjector<NewPostLeadsCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostLeadsCategoryFragment> {}
  }
}
