/*
 * Fills the injected fields of an InboxListFragment from four providers. The constructor or create
 * only stores the providers, and nothing touches a fragment until injectMembers runs.
 * injectMembers asks each provider for a value and passes it to the matching static inject method,
 * which writes the fragment field directly. The providers are queried on every call, so whether a
 * fragment receives a shared instance or a fresh one depends on each provider and not on this
 * class.
 */
package nz.co.calribex.ui.inbox;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.post.NewPostSession;

public final class InboxListFragment_MembersInjector implements MembersInjector<InboxListFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public InboxListFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider, Provider<NotificationService> notificationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Equivalent to the constructor; no provider is queried yet.
   */
  public static MembersInjector<InboxListFragment> create(
      Provider<NewPostSession> newPostSessionProvider, Provider<Bus> busProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new InboxListFragment_MembersInjector(newPostSessionProvider, busProvider, notificationServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(InboxListFragment instance) {
    // Fields are set in the order new-post session, bus, notification service, API service. If a
    // provider's get throws, the fields after it stay unset.
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectBus(instance, busProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * These static setters can be called without an injector instance, each taking an already
   * resolved value.
   */
  public static void injectNewPostSession(InboxListFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectBus(InboxListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNotificationService(InboxListFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectApiService(InboxListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
