/*
 * Supplies a FragmentManager by fetching a ChildFragment from its provider and delegating to
 * ChildFragmentModule.providesFragmentManager. The result is that fragment's child
 * FragmentManager. The static create() and providesFragmentManager() let callers build the factory
 * or compute the value directly.
 */
package nz.co.calribex.injection;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.ChildFragment;

public final class ChildFragmentModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<ChildFragment> childFragmentProvider;

  public ChildFragmentModule_ProvidesFragmentManagerFactory(
      Provider<ChildFragment> childFragmentProvider) {
    this.childFragmentProvider = childFragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // Nothing is cached, so a new fragment lookup happens on every get().
    return providesFragmentManager(childFragmentProvider.get());
  }

  public static ChildFragmentModule_ProvidesFragmentManagerFactory create(
      Provider<ChildFragment> childFragmentProvider) {
    return new ChildFragmentModule_ProvidesFragmentManagerFactory(childFragmentProvider);
  }

  public static FragmentManager providesFragmentManager(ChildFragment fragment) {
    // Throws if the child FragmentManager comes back null.
    return Preconditions.checkNotNullFromProvides(ChildFragmentModule.providesFragmentManager(fragment));
  }
}
