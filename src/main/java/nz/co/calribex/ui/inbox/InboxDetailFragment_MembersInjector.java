/*
 * Sets InboxDetailFragment's post session, bus, notification service and API service through
 * Dagger's MembersInjector. The constructor or create stores four providers. injectMembers takes
 * one value from each in turn and routes it through the matching static helper, and those helpers
 * can also be called on their own to assign a single field.
 */
package nz.co.calribex.ui.inbox;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.post.NewPostSession;

public final class InboxDetailFragment_MembersInjector implements MembersInjector<InboxDetailFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * No provider is called here, so dependencies are only created when injectMembers runs.
   */
  public InboxDetailFragment_MembersInjector(
      Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<InboxDetailFragment> create(
      Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new InboxDetailFragment_MembersInjector(
        newPostSessionProvider,
        busProvider,
        notificationServiceProvider,
        apiServiceProvider);
  }

  /**
   * Providers are asked again on each call, so injecting a second time may replace the fields with
   * new objects, depending on how each provider is scoped. Assignment stops at the first provider
   * that throws, and the fields set before it keep their values.
   */
  @Override
  public void injectMembers(InboxDetailFragment instance) {
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectBus(instance, busProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * These helpers store their argument as given, null included.
   */
  public static void injectNewPostSession(InboxDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectBus(InboxDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNotificationService(InboxDetailFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectApiService(InboxDetailFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
