/*
 * Sets the dashboard service field of a PremiumThanksWebViewFragment from a Dagger provider. The
 * provider is stored once, and each injectMembers call gets a value from it and passes it to the
 * static setter.
 */
package nz.co.calribex.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.DashboardService;

public final class PremiumThanksWebViewFragment_MembersInjector implements MembersInjector<PremiumThanksWebViewFragment> {
  private final Provider<DashboardService> dashboardServiceProvider;

  public PremiumThanksWebViewFragment_MembersInjector(Provider<DashboardService> dashboardServiceProvider) {
    this.dashboardServiceProvider = dashboardServiceProvider;
  }

  public static MembersInjector<PremiumThanksWebViewFragment> create(Provider<DashboardService> dashboardServiceProvider) {
    return new PremiumThanksWebViewFragment_MembersInjector(dashboardServiceProvider);
  }

  @Override
  public void injectMembers(PremiumThanksWebViewFragment instance) {
    // get runs again at every injection, so two fragments share a DashboardService only if the
    // provider returns the same one.
    injectDashboardService(instance, dashboardServiceProvider.get());
  }

  public static void injectDashboardService(PremiumThanksWebViewFragment instance, DashboardService dashboardService) {
    instance.dashboardService = dashboardService;
  }
}
