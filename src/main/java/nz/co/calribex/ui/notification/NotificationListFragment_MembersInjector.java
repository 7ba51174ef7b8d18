/*
 * Fills a NotificationListFragment's bus and notificationService fields from two providers.
 * injectMembers asks each provider for a value once per call and passes it to a static setter. The
 * static setters can also be called directly with ready values, which skips the providers. The
 * fragment must already exist, because only fields are written and no constructor is involved.
 */
package nz.co.calribex.ui.notification;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public NotificationListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.busProvider = busProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<NotificationListFragment> create(Provider<Bus> busProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new NotificationListFragment_MembersInjector(busProvider, notificationServiceProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // The bus is written before the notification service, and each get() may return a new or a
    // shared instance depending on how the provider is bound.
    injectBus(instance, busProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectBus(NotificationListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNotificationService(NotificationListFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}
