/*
 * Sets six fields on an existing OrganisationDetailFragment: the new-post session, the updates,
 * users and about tab delegates, the event bus and the message update listener. Each field has its
 * own provider, held in a matching final field. injectMembers resolves the providers in a fixed
 * order and writes the values through static setters, which other code can call to fill one field
 * without building the whole injector. Nothing is checked for null and nothing is cached, so what
 * each field receives depends entirely on its provider.
 */
package nz.co.calribex.ui.organisation;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.post.NewPostSession;

public final class OrganisationDetailFragment_MembersInjector implements MembersInjector<OrganisationDetailFragment> {
  /**
   * Whether this session is the same object the users tab delegate receives through its own
   * factory depends on how NewPostSession is scoped.
   */
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<OrganisationDetailUpdatesTabDelegate> organisationDetailUpdatesTabDelegateProvider;

  private final Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider;

  private final Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  public OrganisationDetailFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider,
      Provider<OrganisationDetailUpdatesTabDelegate> organisationDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<Bus> busProvider, Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.organisationDetailUpdatesTabDelegateProvider = organisationDetailUpdatesTabDelegateProvider;
    this.organisationDetailUsersTabDelegateProvider = organisationDetailUsersTabDelegateProvider;
    this.organisationDetailAboutTabDelegateProvider = organisationDetailAboutTabDelegateProvider;
    this.busProvider = busProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
  }

  /**
   * The result is typed as the MembersInjector interface, so callers rely only on injectMembers.
   */
  public static MembersInjector<OrganisationDetailFragment> create(
      Provider<NewPostSession> newPostSessionProvider,
      Provider<OrganisationDetailUpdatesTabDelegate> organisationDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailUsersTabDelegate> organisationDetailUsersTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<Bus> busProvider, Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    return new OrganisationDetailFragment_MembersInjector(newPostSessionProvider, organisationDetailUpdatesTabDelegateProvider, organisationDetailUsersTabDelegateProvider, organisationDetailAboutTabDelegateProvider, busProvider, messageUpdateListenerProvider);
  }

  @Override
  public void injectMembers(OrganisationDetailFragment instance) {
    // Fields are filled in this order: session, updates, users and about delegates, bus, then
    // listener. If a provider throws partway, the earlier fields stay set and the later ones are
    // left untouched.
    injectNewPostSession(instance, newPostSessionProvider.get());
    // Building the updates tab delegate needs a Store<BusinessAccountPostModel>. In this package
    // that store is bound from the fragment itself, so the fragment may need to hold its store
    // before injection.
    injectOrganisationDetailUpdatesTabDelegate(instance, organisationDetailUpdatesTabDelegateProvider.get());
    injectOrganisationDetailUsersTabDelegate(instance, organisationDetailUsersTabDelegateProvider.get());
    injectOrganisationDetailAboutTabDelegate(instance, organisationDetailAboutTabDelegateProvider.get());
    injectBus(instance, busProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
  }

  /**
   * Each setter assigns one field directly, so the target fields must not be private.
   */
  public static void injectNewPostSession(OrganisationDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectOrganisationDetailUpdatesTabDelegate(
      OrganisationDetailFragment instance,
      OrganisationDetailUpdatesTabDelegate organisationDetailUpdatesTabDelegate) {
    instance.organisationDetailUpdatesTabDelegate = organisationDetailUpdatesTabDelegate;
  }

  public static void injectOrganisationDetailUsersTabDelegate(OrganisationDetailFragment instance,
      OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate) {
    instance.organisationDetailUsersTabDelegate = organisationDetailUsersTabDelegate;
  }

  public static void injectOrganisationDetailAboutTabDelegate(OrganisationDetailFragment instance,
      OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate) {
    instance.organisationDetailAboutTabDelegate = organisationDetailAboutTabDelegate;
  }

  public static void injectBus(OrganisationDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMessageUpdateListener(OrganisationDetailFragment instance,
      MessageUpdateListener messageUpdateListener) {
    instance.messageUpdateListener = messageUpdateListener;
  }
}
