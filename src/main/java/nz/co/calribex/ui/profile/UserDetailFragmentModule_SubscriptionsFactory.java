/*
 * Supplies a CompositeSubscription by fetching the UserDetailFragment from its provider and
 * delegating to UserDetailFragmentModule.subscriptions. The static subscriptions method passes the
 * result through Dagger's null check.
 */
package nz.co.calribex.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public final class UserDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<UserDetailFragment> fragmentProvider;

  public UserDetailFragmentModule_SubscriptionsFactory(Provider<UserDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    return subscriptions(fragmentProvider.get());
  }

  public static UserDetailFragmentModule_SubscriptionsFactory create(
      Provider<UserDetailFragment> fragmentProvider) {
    return new UserDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(UserDetailFragment userDetailFragment) {
    // A null from getSubscriptions throws here at provision time instead of being injected as
    // null.
    return Preconditions.checkNotNullFromProvides(UserDetailFragmentModule.subscriptions(userDetailFragment));
  }
}
