/*
 * Declares the FragmentScope subcomponent that injects PremiumThanksWebViewFragment and registers
 * its factory in the multibound injector-factory map under that fragment's class, so the
 * fragment's injection call can locate it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment;

@dagger.Module(
    subcomponents = MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent.class
)
public abstract class MainActivityModule_PremiumThanksWebViewFragment {
  private MainActivityModule_PremiumThanksWebViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PremiumThanksWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumThanksWebViewFragmentSubcomponent.Factory builder);

  /**
   * No extra modules are installed, so the fragment's dependencies are resolved from the enclosing
   * component's bindings.
   */
  @Subcomponent
  @FragmentScope
  public interface PremiumThanksWebViewFragmentSubcomponent extends AndroidInjector<PremiumThanksWebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumThanksWebViewFragment> {}
  }
}
