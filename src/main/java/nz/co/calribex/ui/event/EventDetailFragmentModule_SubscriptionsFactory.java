/*
 * Supplies the event fragment's CompositeSubscription. get fetches the fragment from its provider
 * and passes it to EventDetailFragmentModule.subscriptions, and a null result throws rather than
 * reaching the caller. The static subscriptions method does the same for a fragment already at
 * hand, and create only wraps the provider.
 */
package nz.co.calribex.ui.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class EventDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<EventDetailFragment> fragmentProvider;

  public EventDetailFragmentModule_SubscriptionsFactory(Provider<EventDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    return subscriptions(fragmentProvider.get());
  }

  public static EventDetailFragmentModule_SubscriptionsFactory create(Provider<EventDetailFragment> fragmentProvider) {
    return new EventDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(EventDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(EventDetailFragmentModule.subscriptions(fragment));
  }
}
