/*
 * Builds WidgetsService objects from two providers, one for an ApiService and one for an Otto Bus.
 * get asks each provider once and then constructs a new WidgetsService. Nothing is cached, so each
 * get yields a distinct object.
 */
package nz.co.calribex.activity;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class WidgetsService_Factory implements Factory<WidgetsService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Bus> busProvider;

  public WidgetsService_Factory(Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public WidgetsService get() {
    // The arguments must follow WidgetsService's constructor order: the ApiService first, then the
    // Bus.
    return newInstance(apiServiceProvider.get(), busProvider.get());
  }

  public static WidgetsService_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider) {
    return new WidgetsService_Factory(apiServiceProvider, busProvider);
  }

  public static WidgetsService newInstance(ApiService apiService, Bus bus) {
    return new WidgetsService(apiService, bus);
  }
}
