/*
 * Supplies the CompositeSubscription held by the OrganisationDetailFragment, routed through the
 * module's subscriptions method and guarded against null by checkNotNullFromProvides. Consumers
 * get the fragment's own instance rather than a new set, so anything they add lives in that
 * fragment's subscriptions.
 */
package nz.co.calribex.ui.organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class OrganisationDetailFragmentModule_SubscriptionsFactory implements Factory<CompositeSubscription> {
  private final Provider<OrganisationDetailFragment> fragmentProvider;

  public OrganisationDetailFragmentModule_SubscriptionsFactory(
      Provider<OrganisationDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CompositeSubscription get() {
    return subscriptions(fragmentProvider.get());
  }

  public static OrganisationDetailFragmentModule_SubscriptionsFactory create(
      Provider<OrganisationDetailFragment> fragmentProvider) {
    return new OrganisationDetailFragmentModule_SubscriptionsFactory(fragmentProvider);
  }

  public static CompositeSubscription subscriptions(OrganisationDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(OrganisationDetailFragmentModule.subscriptions(fragment));
  }
}
