/*
 * Fills the injected fields of an EventDetailFragment: the bus, the API service, the message
 * update listener, the new-post session, and the tab delegates for updates, RSVP and attendees.
 * Each field has its own provider, given once at construction. injectMembers draws one value from
 * every provider and assigns it to the fragment's field through a static setter for that field.
 * The setters are public, so one field can also be set alone without the providers.
 */
package nz.co.calribex.ui.event;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.post.NewPostSession;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  /**
   * There is one provider per injected field, kept for the injector's lifetime and asked again on
   * every injectMembers call. A provider that builds new objects therefore gives each fragment its
   * own.
   */
  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<EventDetailUpdatesTabDelegate> eventDetailUpdatesTabDelegateProvider;

  private final Provider<EventDetailRsvpTabDelegate> eventDetailRsvpTabDelegateProvider;

  private final Provider<EventDetailAttendingTabDelegate> eventDetailAttendingTabDelegateProvider;

  public EventDetailFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<EventDetailUpdatesTabDelegate> eventDetailUpdatesTabDelegateProvider,
      Provider<EventDetailRsvpTabDelegate> eventDetailRsvpTabDelegateProvider,
      Provider<EventDetailAttendingTabDelegate> eventDetailAttendingTabDelegateProvider) {
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.eventDetailUpdatesTabDelegateProvider = eventDetailUpdatesTabDelegateProvider;
    this.eventDetailRsvpTabDelegateProvider = eventDetailRsvpTabDelegateProvider;
    this.eventDetailAttendingTabDelegateProvider = eventDetailAttendingTabDelegateProvider;
  }

  /**
   * Same as calling the constructor with the providers in this order; their distinct types stop
   * two of them being swapped.
   */
  public static MembersInjector<EventDetailFragment> create(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<EventDetailUpdatesTabDelegate> eventDetailUpdatesTabDelegateProvider,
      Provider<EventDetailRsvpTabDelegate> eventDetailRsvpTabDelegateProvider,
      Provider<EventDetailAttendingTabDelegate> eventDetailAttendingTabDelegateProvider) {
    return new EventDetailFragment_MembersInjector(busProvider, apiServiceProvider, messageUpdateListenerProvider, newPostSessionProvider, eventDetailUpdatesTabDelegateProvider, eventDetailRsvpTabDelegateProvider, eventDetailAttendingTabDelegateProvider);
  }

  /**
   * Values are assigned as the providers return them, with no check, so a null from a provider
   * leaves that field null; the fragment must be injected before it reads any of these fields.
   */
  @Override
  public void injectMembers(EventDetailFragment instance) {
    // No setter reads another field, so the order of these assignments has no effect on the
    // result.
    injectBus(instance, busProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectEventDetailUpdatesTabDelegate(instance, eventDetailUpdatesTabDelegateProvider.get());
    injectEventDetailRsvpTabDelegate(instance, eventDetailRsvpTabDelegateProvider.get());
    injectEventDetailAttendingTabDelegate(instance, eventDetailAttendingTabDelegateProvider.get());
  }

  /**
   * The field is written directly, so it must not be private and stays reachable from this
   * package.
   */
  public static void injectBus(EventDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApiService(EventDetailFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectMessageUpdateListener(EventDetailFragment instance,
      MessageUpdateListener messageUpdateListener) {
    instance.messageUpdateListener = messageUpdateListener;
  }

  public static void injectNewPostSession(EventDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectEventDetailUpdatesTabDelegate(EventDetailFragment instance,
      EventDetailUpdatesTabDelegate eventDetailUpdatesTabDelegate) {
    instance.eventDetailUpdatesTabDelegate = eventDetailUpdatesTabDelegate;
  }

  public static void injectEventDetailRsvpTabDelegate(EventDetailFragment instance,
      EventDetailRsvpTabDelegate eventDetailRsvpTabDelegate) {
    instance.eventDetailRsvpTabDelegate = eventDetailRsvpTabDelegate;
  }

  public static void injectEventDetailAttendingTabDelegate(EventDetailFragment instance,
      EventDetailAttendingTabDelegate eventDetailAttendingTabDelegate) {
    instance.eventDetailAttendingTabDelegate = eventDetailAttendingTabDelegate;
  }
}
