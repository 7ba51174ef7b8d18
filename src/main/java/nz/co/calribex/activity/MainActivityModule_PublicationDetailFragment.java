/*
 * Registers an injector for PublicationDetailFragment. The binding puts the subcomponent's factory
 * into a map keyed by the fragment class; when that fragment is injected, a new subcomponent is
 * created from it, and it draws on PublicationDetailFragmentModule and on bindings visible from
 * the parent.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_PublicationDetailFragment {
  private MainActivityModule_PublicationDetailFragment() {}

  /**
   * Lookup is by the fragment's exact class, so the key must stay PublicationDetailFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PublicationDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PublicationDetailFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets its own subcomponent, so FragmentScope values are not shared
   * between fragments.
   */
  @Subcomponent(modules = PublicationDetailFragmentModule.class)
  @FragmentScope
  public interface PublicationDetailFragmentSubcomponent
      extends AndroidInjector<PublicationDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PublicationDetailFragment> {}
  }
}
