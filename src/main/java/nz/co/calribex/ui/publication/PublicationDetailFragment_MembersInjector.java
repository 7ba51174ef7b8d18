/*
 * Fills the six injectable fields of a PublicationDetailFragment from Dagger providers: three tab
 * delegates, a new-post session, an Otto event bus and a message-update listener. The constructor,
 * or create, keeps one provider per field. injectMembers asks each provider for one value and
 * passes it to the matching public static setter, which writes the fragment field directly. The
 * setters can also be called alone, to set a single field with an object the caller already holds.
 */
package nz.co.calribex.ui.publication;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.post.NewPostSession;

public final class PublicationDetailFragment_MembersInjector
    implements MembersInjector<PublicationDetailFragment> {
  /**
   * Each provider is fixed at construction and never replaced. Whether get() returns a new or a
   * shared object depends on the scope of its binding, not on this class.
   */
  private final Provider<PublicationDetailUpdatesTabDelegate>
      publicationDetailUpdatesTabDelegateProvider;

  private final Provider<OrganisationDetailAboutTabDelegate>
      organisationDetailAboutTabDelegateProvider;

  private final Provider<PublicationDetailEditionTabDelegate>
      publicationDetailEditionTabDelegateProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  /**
   * Providers are stored as given, with no null check. A null provider only fails later, with a
   * NullPointerException inside injectMembers.
   */
  public PublicationDetailFragment_MembersInjector(
      Provider<PublicationDetailUpdatesTabDelegate> publicationDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<PublicationDetailEditionTabDelegate> publicationDetailEditionTabDelegateProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    this.publicationDetailUpdatesTabDelegateProvider =
        publicationDetailUpdatesTabDelegateProvider;
    this.organisationDetailAboutTabDelegateProvider = organisationDetailAboutTabDelegateProvider;
    this.publicationDetailEditionTabDelegateProvider = publicationDetailEditionTabDelegateProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
  }

  /**
   * Does the same as the constructor but returns the interface type, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<PublicationDetailFragment> create(
      Provider<PublicationDetailUpdatesTabDelegate> publicationDetailUpdatesTabDelegateProvider,
      Provider<OrganisationDetailAboutTabDelegate> organisationDetailAboutTabDelegateProvider,
      Provider<PublicationDetailEditionTabDelegate> publicationDetailEditionTabDelegateProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    return new PublicationDetailFragment_MembersInjector(
        publicationDetailUpdatesTabDelegateProvider,
        organisationDetailAboutTabDelegateProvider,
        publicationDetailEditionTabDelegateProvider,
        newPostSessionProvider,
        busProvider,
        messageUpdateListenerProvider);
  }

  /**
   * Calls get() on each provider once per call, in field declaration order. Calling it again on
   * the same fragment can swap fields for fresh objects where bindings are unscoped. If a provider
   * throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PublicationDetailFragment instance) {
    injectPublicationDetailUpdatesTabDelegate(
        instance, publicationDetailUpdatesTabDelegateProvider.get());
    injectOrganisationDetailAboutTabDelegate(
        instance, organisationDetailAboutTabDelegateProvider.get());
    injectPublicationDetailEditionTabDelegate(
        instance, publicationDetailEditionTabDelegateProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectBus(instance, busProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field must be visible within
   * nz.co.calribex.ui.publication, the package both classes share.
   */
  public static void injectPublicationDetailUpdatesTabDelegate(
      PublicationDetailFragment instance,
      PublicationDetailUpdatesTabDelegate publicationDetailUpdatesTabDelegate) {
    instance.publicationDetailUpdatesTabDelegate = publicationDetailUpdatesTabDelegate;
  }

  /**
   * The about tab uses the delegate type from the organisation package, not a publication-specific
   * one.
   */
  public static void injectOrganisationDetailAboutTabDelegate(
      PublicationDetailFragment instance,
      OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate) {
    instance.organisationDetailAboutTabDelegate = organisationDetailAboutTabDelegate;
  }

  public static void injectPublicationDetailEditionTabDelegate(
      PublicationDetailFragment instance,
      PublicationDetailEditionTabDelegate publicationDetailEditionTabDelegate) {
    instance.publicationDetailEditionTabDelegate = publicationDetailEditionTabDelegate;
  }

  public static void injectNewPostSession(
      PublicationDetailFragment instance, NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  /**
   * Stores the Otto Bus the fragment posts to or subscribes on. A shared bus instance comes only
   * from how the Bus binding is scoped.
   */
  public static void injectBus(PublicationDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMessageUpdateListener(
      PublicationDetailFragment instance, MessageUpdateListener messageUpdateListener) {
    instance.messageUpdateListener = messageUpdateListener;
  }
}
