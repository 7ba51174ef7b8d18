/*
 * Supplies a CompositeSubscription by fetching the MessageListFragment from its provider and
 * returning that fragment's own subscription set through MessageFragmentModule.subscriptions. The
 * static create() and subscriptions() let callers build the factory or compute the value directly.
 */
package nz.co.calribex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageListFragment;

import rx.subscriptions.CompositeSubscription;

public final class MessageFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<MessageListFragment> fragmentProvider;

  public MessageFragmentModule_SubscriptionsFactory(Provider<MessageListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    // No new set is made here, so anything added through the injected value lands in the
    // fragment's set.
    return subscriptions(fragmentProvider.get());
  }

  public static MessageFragmentModule_SubscriptionsFactory create(
      Provider<MessageListFragment> fragmentProvider) {
    return new MessageFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(MessageListFragment fragment) {
    // A null set from the fragment causes an exception here.
    return Preconditions.checkNotNullFromProvides(MessageFragmentModule.subscriptions(fragment));
  }
}
