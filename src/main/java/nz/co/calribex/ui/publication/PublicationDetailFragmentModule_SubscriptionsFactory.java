/*
 * Supplies a CompositeSubscription for Dagger by taking the PublicationDetailFragment from its
 * provider and returning the fragment's own subscriptions through
 * PublicationDetailFragmentModule.subscriptions.
 */
package nz.co.calribex.ui.publication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class PublicationDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<PublicationDetailFragment> fragmentProvider;

  public PublicationDetailFragmentModule_SubscriptionsFactory(
      Provider<PublicationDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    // Each get fetches the fragment again and returns its current subscriptions, so no separate
    // collection is created here.
    return subscriptions( fragmentProvider.get());
  }

  public static PublicationDetailFragmentModule_SubscriptionsFactory create(
      Provider<PublicationDetailFragment> fragmentProvider) {
    return new PublicationDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(PublicationDetailFragment fragment) {
    // A null from getSubscriptions makes checkNotNullFromProvides throw NullPointerException
    // rather than inject null.
    return Preconditions.checkNotNullFromProvides(PublicationDetailFragmentModule.subscriptions( fragment));
  }
}
