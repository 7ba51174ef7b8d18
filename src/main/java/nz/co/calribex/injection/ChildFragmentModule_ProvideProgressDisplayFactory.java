/*
 * Supplies a ProgressDisplay by fetching a ChildFragment from its provider and delegating to
 * ChildFragmentModule.provideProgressDisplay. The static create() builds the factory, and the
 * static provideProgressDisplay() computes the value directly from a fragment.
 */
package nz.co.calribex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.view.ProgressDisplay;

public final class ChildFragmentModule_ProvideProgressDisplayFactory implements Factory<ProgressDisplay> {
  private final Provider<ChildFragment> childFragmentProvider;

  public ChildFragmentModule_ProvideProgressDisplayFactory(
      Provider<ChildFragment> childFragmentProvider) {
    this.childFragmentProvider = childFragmentProvider;
  }

  @Override
  public ProgressDisplay get() {
    // Nothing is cached, so each get() fetches the fragment again and asks it for its progress
    // display.
    return provideProgressDisplay(childFragmentProvider.get());
  }

  public static ChildFragmentModule_ProvideProgressDisplayFactory create(
      Provider<ChildFragment> childFragmentProvider) {
    return new ChildFragmentModule_ProvideProgressDisplayFactory(childFragmentProvider);
  }

  public static ProgressDisplay provideProgressDisplay(ChildFragment fragment) {
    // Throws if the fragment returns a null progress display.
    return Preconditions.checkNotNullFromProvides(ChildFragmentModule.provideProgressDisplay(fragment));
  }
}
