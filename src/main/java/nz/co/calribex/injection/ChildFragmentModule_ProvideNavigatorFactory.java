/*
 * Supplies a Navigator by asking the ChildFragment provider for a fragment on each get() and
 * delegating to ChildFragmentModule.provideNavigator. The static provideNavigator wraps that call
 * in a not-null check, so a null navigator fails at injection instead of landing in a field.
 */
package nz.co.calribex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.Navigator;

public final class ChildFragmentModule_ProvideNavigatorFactory implements Factory<Navigator> {
  /**
   * The wildcard lets a provider of any ChildFragment subclass be passed in.
   */
  private final Provider<? extends ChildFragment> childFragmentProvider;

  public ChildFragmentModule_ProvideNavigatorFactory(Provider<? extends ChildFragment> childFragmentProvider) {
    this.childFragmentProvider = childFragmentProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigator(childFragmentProvider.get());
  }

  public static ChildFragmentModule_ProvideNavigatorFactory create(
      Provider<? extends ChildFragment> childFragmentProvider) {
    return new ChildFragmentModule_ProvideNavigatorFactory(childFragmentProvider);
  }

  public static Navigator provideNavigator(ChildFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ChildFragmentModule.provideNavigator(fragment));
  }
}
