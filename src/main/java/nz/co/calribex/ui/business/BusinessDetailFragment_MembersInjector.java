/*
 * Fills eight fields of BusinessDetailFragment from Dagger providers: five tab delegates, the
 * new-post session, the event bus and the message update listener. injectMembers asks each
 * provider for a value and passes it to the matching static inject method, in a fixed order. The
 * static methods each assign one field directly, so the fields must be visible from this package
 * and can also be set one at a time. Nothing is cached here, so each injection takes whatever the
 * providers return at that call.
 */
package nz.co.calribex.ui.business;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailUsersTabDelegate;
import nz.co.calribex.ui.post.NewPostSession;

/**
 * One provider per injected field, stored at construction and read on every injectMembers call.
 */
public final class BusinessDetailFragment_MembersInjector implements MembersInjector<BusinessDetailFragment> {
  private final Provider<BusinessDetailUpdatesTabDelegate> businessDetailUpdatesTabDelegateProvider;

  private final Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider;

  private final Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider;

  private final Provider<BusinessDetailRecommendationsTabDelegate> businessDetailRecommendationsTabDelegateProvider;

  private final Provider<BusinessDetailAdvertisementTabDelegate> businessDetailAdvertisementTabDelegateProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  /**
   * The arguments go into the fields in the same order as the parameters, and create forwards its
   * arguments in that same order; swapping two providers of one type would go unnoticed by the
   * compiler.
   */
  public BusinessDetailFragment_MembersInjector(
      Provider<BusinessDetailUpdatesTabDelegate> businessDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider,
      Provider<BusinessDetailRecommendationsTabDelegate> businessDetailRecommendationsTabDelegateProvider,
      Provider<BusinessDetailAdvertisementTabDelegate> businessDetailAdvertisementTabDelegateProvider,
      Provider<NewPostSession> newPostSessionProvider, Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    this.businessDetailUpdatesTabDelegateProvider = businessDetailUpdatesTabDelegateProvider;
    this.organisationDetailAboutTabDelegateProvider = organisationDetailAboutTabDelegateProvider;
    this.organisationDetailUsersTabDelegateProvider = organisationDetailUsersTabDelegateProvider;
    this.businessDetailRecommendationsTabDelegateProvider = businessDetailRecommendationsTabDelegateProvider;
    this.businessDetailAdvertisementTabDelegateProvider = businessDetailAdvertisementTabDelegateProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
  }

  /**
   * Returns the injector as a MembersInjector so callers depend only on the injectMembers
   * contract.
   */
  public static MembersInjector<BusinessDetailFragment> create(
      Provider<BusinessDetailUpdatesTabDelegate> businessDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider,
      Provider<BusinessDetailRecommendationsTabDelegate> businessDetailRecommendationsTabDelegateProvider,
      Provider<BusinessDetailAdvertisementTabDelegate> businessDetailAdvertisementTabDelegateProvider,
      Provider<NewPostSession> newPostSessionProvider, Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    return new BusinessDetailFragment_MembersInjector(businessDetailUpdatesTabDelegateProvider, organisationDetailAboutTabDelegateProvider, organisationDetailUsersTabDelegateProvider, businessDetailRecommendationsTabDelegateProvider, businessDetailAdvertisementTabDelegateProvider, newPostSessionProvider, busProvider, messageUpdateListenerProvider);
  }

  /**
   * Fields are set one by one in the order below; if a provider throws partway through, the fields
   * before it are already assigned and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(BusinessDetailFragment instance) {
    // The fragment's own updates tab delegate is injected first, before the delegates from the
    // organisation package.
    injectBusinessDetailUpdatesTabDelegate(instance, businessDetailUpdatesTabDelegateProvider.get());
    // The about and users tab delegates come from the organisation package and are shared with the
    // organisation screens rather than having business-specific types.
    injectOrganisationDetailAboutTabDelegate(instance, organisationDetailAboutTabDelegateProvider.get());
    injectOrganisationDetailUsersTabDelegate(instance, organisationDetailUsersTabDelegateProvider.get());
    injectBusinessDetailRecommendationsTabDelegate(instance, businessDetailRecommendationsTabDelegateProvider.get());
    injectBusinessDetailAdvertisementTabDelegate(instance, businessDetailAdvertisementTabDelegateProvider.get());
    // The new-post session is resolved after all five tab delegates and before the bus.
    injectNewPostSession(instance, newPostSessionProvider.get());
    // The fragment receives the Otto bus it will register on or post to; this method only assigns
    // it.
    injectBus(instance, busProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
  }

  public static void injectBusinessDetailUpdatesTabDelegate(BusinessDetailFragment instance,
      BusinessDetailUpdatesTabDelegate businessDetailUpdatesTabDelegate) {
    // Plain field assignment with no null check, so a null from a provider is stored as it is.
    instance.businessDetailUpdatesTabDelegate = businessDetailUpdatesTabDelegate;
  }

  public static void injectOrganisationDetailAboutTabDelegate(BusinessDetailFragment instance,
      OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate) {
    instance.organisationDetailAboutTabDelegate = organisationDetailAboutTabDelegate;
  }

  public static void injectOrganisationDetailUsersTabDelegate(BusinessDetailFragment instance,
      OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate) {
    instance.organisationDetailUsersTabDelegate = organisationDetailUsersTabDelegate;
  }

  public static void injectBusinessDetailRecommendationsTabDelegate(BusinessDetailFragment instance,
      BusinessDetailRecommendationsTabDelegate businessDetailRecommendationsTabDelegate) {
    instance.businessDetailRecommendationsTabDelegate = businessDetailRecommendationsTabDelegate;
  }

  public static void injectBusinessDetailAdvertisementTabDelegate(BusinessDetailFragment instance,
      BusinessDetailAdvertisementTabDelegate businessDetailAdvertisementTabDelegate) {
    instance.businessDetailAdvertisementTabDelegate = businessDetailAdvertisementTabDelegate;
  }

  public static void injectNewPostSession(BusinessDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectBus(BusinessDetailFragment instance, Bus bus) {
    // Assigns the bus directly and does not register the fragment on it.
    instance.bus = bus;
  }

  public static void injectMessageUpdateListener(BusinessDetailFragment instance,
      MessageUpdateListener messageUpdateListener) {
    // The message update listener is assigned last; it is the final field set by injectMembers.
    instance.messageUpdateListener = messageUpdateListener;
  }
}
