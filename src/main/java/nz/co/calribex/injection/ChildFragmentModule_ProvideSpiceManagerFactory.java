/*
 * Supplies the fragment-qualified SpiceManager from ChildFragmentModule by fetching a
 * ChildFragment from its provider and returning that fragment's own SpiceManager. The static
 * create() and provideSpiceManager() let callers build the factory or compute the value from a
 * fragment directly.
 */
package nz.co.calribex.injection;

import com.octo.android.robospice.SpiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.ChildFragment;

public final class ChildFragmentModule_ProvideSpiceManagerFactory implements Factory<SpiceManager> {
  private final Provider<ChildFragment> childFragmentProvider;

  public ChildFragmentModule_ProvideSpiceManagerFactory(
      Provider<ChildFragment> childFragmentProvider) {
    this.childFragmentProvider = childFragmentProvider;
  }

  @Override
  public SpiceManager get() {
    // Each call fetches the fragment again, with no caching here.
    return provideSpiceManager(childFragmentProvider.get());
  }

  public static ChildFragmentModule_ProvideSpiceManagerFactory create(
      Provider<ChildFragment> childFragmentProvider) {
    return new ChildFragmentModule_ProvideSpiceManagerFactory(childFragmentProvider);
  }

  public static SpiceManager provideSpiceManager(ChildFragment fragment) {
    // A null SpiceManager from the fragment causes an exception here.
    return Preconditions.checkNotNullFromProvides(ChildFragmentModule.provideSpiceManager(fragment));
  }
}
