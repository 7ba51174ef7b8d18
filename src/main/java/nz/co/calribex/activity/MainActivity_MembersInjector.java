/*
 * Fills MainActivity's injectable fields from nine providers. A component builds this injector
 * through create, then calls injectMembers on an activity instance. That method calls get on each
 * provider once and passes each value to a matching static setter, which writes one field. The
 * setters can also be called on their own to set a single field. The injector holds only
 * providers, so whether a field gets a fresh object or a shared one depends on how each provider
 * is scoped.
 */
package nz.co.calribex.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.RxLocationSettingService;
import nz.co.calribex.util.analytics.TrackingService;

import okhttp3.OkHttpClient;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the dispatching injector stored in MainActivity.androidInjector, which looks up
   * injectors for other Android types by class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<IntentNavigator> intentNavigatorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<RxLocationSettingService> rxLocationSettingServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Prefs> prefsProvider, Provider<IntentNavigator> intentNavigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<DashboardService> dashboardServiceProvider, Provider<NotificationService> notificationServiceProvider, Provider<RxLocationSettingService> rxLocationSettingServiceProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
    this.intentNavigatorProvider = intentNavigatorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.rxLocationSettingServiceProvider = rxLocationSettingServiceProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static entry point that just wraps the constructor with the same argument order.
   */
  public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Prefs> prefsProvider, Provider<IntentNavigator> intentNavigatorProvider, Provider<TrackingService> trackingServiceProvider, Provider<DashboardService> dashboardServiceProvider, Provider<NotificationService> notificationServiceProvider, Provider<RxLocationSettingService> rxLocationSettingServiceProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, prefsProvider, intentNavigatorProvider, trackingServiceProvider, dashboardServiceProvider, notificationServiceProvider, rxLocationSettingServiceProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * Every call asks each provider again and overwrites all nine fields, so injecting the same
   * activity twice replaces what the first call set. No setter reads another field, so the order
   * of these calls does not change the result.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectIntentNavigator(instance, intentNavigatorProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectDashboardService(instance, dashboardServiceProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectRxLocationSettingService(instance, rxLocationSettingServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Writes the field directly, so each injected field in MainActivity must be accessible from this
   * package and so cannot be private.
   */
  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPrefs(MainActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectIntentNavigator(MainActivity instance, IntentNavigator intentNavigator) {
    instance.intentNavigator = intentNavigator;
  }

  public static void injectTrackingService(MainActivity instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectDashboardService(MainActivity instance,
      DashboardService dashboardService) {
    instance.dashboardService = dashboardService;
  }

  public static void injectNotificationService(MainActivity instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectRxLocationSettingService(MainActivity instance,
      RxLocationSettingService rxLocationSettingService) {
    instance.rxLocationSettingService = rxLocationSettingService;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * No setter checks its argument, so a null from a provider is stored as is.
   */
  public static void injectOkHttpClient(MainActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
