/*
 * Registers an injector for PublicPostMessageFragment: the map entry lets dagger.android look up
 * the fragment's subcomponent factory by its class, and the subcomponent then fills the fragment's
 * fields from PublicPostMessageFragment.Module plus the parent's bindings.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;

@dagger.Module(subcomponents = MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.class)
public abstract class MainActivityModule_PublicPostMessageFragment {
  private MainActivityModule_PublicPostMessageFragment() {}

  /**
   * The key is the fragment's exact class, so a subclass gets no entry from this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(PublicPostMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicPostMessageFragmentSubcomponent.Factory builder);

  /**
   * Bindings scoped with FragmentScope are shared only within one subcomponent instance.
   */
  @Subcomponent(modules = PublicPostMessageFragment.Module.class)
  @FragmentScope
  public interface PublicPostMessageFragmentSubcomponent
      extends AndroidInjector<PublicPostMessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicPostMessageFragment> {}
  }
}
