/*
 * Dagger factory that supplies the fragment's own CompositeSubscription. get fetches the fragment
 * from its provider and passes it through the module method. A null from getSubscriptions makes
 * checkNotNullFromProvides throw, so the fragment must create its container before injection runs.
 */
package nz.co.calribex.ui.business;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BusinessDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<BusinessDetailFragment> fragmentProvider;

  public BusinessDetailFragmentModule_SubscriptionsFactory(
      Provider<BusinessDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    return subscriptions(fragmentProvider.get());
  }

  public static BusinessDetailFragmentModule_SubscriptionsFactory create(
      Provider<BusinessDetailFragment> fragmentProvider) {
    return new BusinessDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(BusinessDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(BusinessDetailFragmentModule.subscriptions(fragment));
  }
}
