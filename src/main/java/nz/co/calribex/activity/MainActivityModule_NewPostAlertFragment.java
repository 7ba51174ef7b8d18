/*
 * Declares a FragmentScope subcomponent that injects NewPostAlertFragment. Its factory is bound
 * into the injector-factory map under that fragment's class, so the fragment's injection request
 * can find it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.post.NewPostAlertFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.class
)
public abstract class MainActivityModule_NewPostAlertFragment {
  private MainActivityModule_NewPostAlertFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewPostAlertFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPostAlertFragmentSubcomponent.Factory builder);

  /**
   * Bindings marked FragmentScope inside this subcomponent are shared only within one subcomponent
   * instance, which serves the one fragment passed to its factory.
   */
  @Subcomponent
  @FragmentScope
  public interface NewPostAlertFragmentSubcomponent extends AndroidInjector<NewPostAlertFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPostAlertFragment> {}
  }
}
