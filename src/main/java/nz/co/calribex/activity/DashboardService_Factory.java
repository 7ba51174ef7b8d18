/*
 * Builds DashboardService instances for Dagger. create stores the three providers, and each get
 * call asks every provider for its current value and passes the three values to newInstance. That
 * means each get returns a new DashboardService. newInstance can also be called directly by code
 * that already holds an ApiService, a Bus and a Prefs.
 */
package nz.co.calribex.activity;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.util.Prefs;

public final class DashboardService_Factory implements Factory<DashboardService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  public DashboardService_Factory(Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DashboardService get() {
    // Providers are read in the order of the constructor's parameters: ApiService first, then Bus,
    // then Prefs.
    return newInstance(apiServiceProvider.get(), busProvider.get(), prefsProvider.get());
  }

  public static DashboardService_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider, Provider<Prefs> prefsProvider) {
    return new DashboardService_Factory(apiServiceProvider, busProvider, prefsProvider);
  }

  public static DashboardService newInstance(ApiService apiService, Bus bus, Prefs prefs) {
    return new DashboardService(apiService, bus, prefs);
  }
}
