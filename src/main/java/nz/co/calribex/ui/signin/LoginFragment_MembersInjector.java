/*
 * Assigns LoginFragment's prefs, apiService and dashboardService fields from three Providers
 * supplied at construction. injectMembers pulls one value from each provider in that order and
 * stores it through the matching static inject method. Those static methods also let a caller set
 * one dependency directly without a provider.
 */
package nz.co.calribex.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.util.Prefs;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DashboardService> dashboardServiceProvider;

  /**
   * Providers are stored here but not called, so no dependency is resolved until injectMembers
   * runs.
   */
  public LoginFragment_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DashboardService> dashboardServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<Prefs> prefsProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<DashboardService> dashboardServiceProvider) {
    return new LoginFragment_MembersInjector(
        prefsProvider, apiServiceProvider, dashboardServiceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each provider's get runs on every injectMembers call, so injecting the same fragment twice
    // replaces all three fields. If one get throws, the fields assigned before it stay set.
    injectPrefs(instance, prefsProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectDashboardService(instance, dashboardServiceProvider.get());
  }

  public static void injectPrefs(LoginFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiService(LoginFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDashboardService(
      LoginFragment instance, DashboardService dashboardService) {
    instance.dashboardService = dashboardService;
  }
}
