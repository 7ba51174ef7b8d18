/*
 * Sets MainFragment's navigator, API service, notification service and bus by implementing
 * Dagger's MembersInjector. The providers are kept from the constructor or from create.
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * which code can also call directly to set one field.
 */
package nz.co.calribex.ui.home;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.IntentNavigator;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.notification.NotificationService;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<IntentNavigator> intentNavigatorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<Bus> busProvider;

  /**
   * Only stores the providers; none is called here, so creating the dependencies waits until each
   * injectMembers call.
   */
  public MainFragment_MembersInjector(
      Provider<IntentNavigator> intentNavigatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<Bus> busProvider) {
    this.intentNavigatorProvider = intentNavigatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<IntentNavigator> intentNavigatorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<Bus> busProvider) {
    return new MainFragment_MembersInjector(
        intentNavigatorProvider,
        apiServiceProvider,
        notificationServiceProvider,
        busProvider);
  }

  /**
   * Assigns in a fixed order, navigator first and bus last; a provider that throws stops the
   * sequence and leaves the earlier fields set. A fresh get call is made on every invocation.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    injectIntentNavigator(instance, intentNavigatorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Each helper puts its argument straight into the fragment's field with no null check.
   */
  public static void injectIntentNavigator(MainFragment instance,
      IntentNavigator intentNavigator) {
    instance.intentNavigator = intentNavigator;
  }

  public static void injectApiService(MainFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNotificationService(MainFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectBus(MainFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
