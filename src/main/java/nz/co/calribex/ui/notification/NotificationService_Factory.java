/*
 * Builds a NotificationService by pulling an ApiService from its provider on every get() and
 * passing it to the constructor. newInstance does the same step for callers that already hold an
 * ApiService.
 */
package nz.co.calribex.ui.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<ApiService> apiServiceProvider;

  public NotificationService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationService get() {
    // Nothing is cached here, so each get() yields a new NotificationService.
    return newInstance(apiServiceProvider.get());
  }

  public static NotificationService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NotificationService_Factory(apiServiceProvider);
  }

  public static NotificationService newInstance(ApiService apiService) {
    return new NotificationService(apiService);
  }
}
