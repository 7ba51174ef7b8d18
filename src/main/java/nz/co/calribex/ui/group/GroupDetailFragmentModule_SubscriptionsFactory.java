/*
 * Dagger factory for the CompositeSubscription of the group detail screen. Each get() fetches a
 * GroupDetailFragment from its provider and returns the subscriptions that the fragment itself
 * holds, through GroupDetailFragmentModule.subscriptions.
 */
package nz.co.calribex.ui.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class GroupDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<GroupDetailFragment> fragmentProvider;

  public GroupDetailFragmentModule_SubscriptionsFactory(Provider<GroupDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    return subscriptions(fragmentProvider.get());
  }

  public static GroupDetailFragmentModule_SubscriptionsFactory create(Provider<GroupDetailFragment> fragmentProvider) {
    return new GroupDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(GroupDetailFragment fragment) {
    // A null result from the fragment is turned into a NullPointerException here and is never
    // passed on to dependents.
    return Preconditions.checkNotNullFromProvides(GroupDetailFragmentModule.subscriptions(fragment));
  }
}
