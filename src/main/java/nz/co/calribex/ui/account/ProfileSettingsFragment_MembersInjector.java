/*
 * Fills the ApiService and DashboardService fields of a ProfileSettingsFragment from two Dagger
 * providers. injectMembers sets the API service first and then the dashboard service. It calls
 * each provider's get once per injection, so whether instances are shared depends on the
 * providers.
 */
package nz.co.calribex.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.services.ApiService;

public final class ProfileSettingsFragment_MembersInjector
    implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DashboardService> dashboardServiceProvider;

  public ProfileSettingsFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<DashboardService> dashboardServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
  }

  /**
   * Works as a factory in place of the constructor. It stores the providers without calling them,
   * so nothing is obtained until injectMembers runs.
   */
  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DashboardService> dashboardServiceProvider) {
    return new ProfileSettingsFragment_MembersInjector(apiServiceProvider, dashboardServiceProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectDashboardService(instance, dashboardServiceProvider.get());
  }

  public static void injectApiService(
      ProfileSettingsFragment instance, ApiService apiService) {
    // The field is written directly, so it must stay visible to classes in this package.
    instance.apiService = apiService;
  }

  public static void injectDashboardService(
      ProfileSettingsFragment instance, DashboardService dashboardService) {
    // Like the API service, this field is assigned from outside the fragment and must not be
    // private.
    instance.dashboardService = dashboardService;
  }
}
