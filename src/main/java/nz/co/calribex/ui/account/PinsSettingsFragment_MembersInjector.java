/*
 * Sets the DashboardService field of a PinsSettingsFragment from a Dagger provider. injectMembers
 * asks the provider for an instance on every call and passes it to the static setter. The setter
 * can also be used on its own to set the field directly.
 */
package nz.co.calribex.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.DashboardService;

public final class PinsSettingsFragment_MembersInjector implements MembersInjector<PinsSettingsFragment> {
  private final Provider<DashboardService> mDashboardServiceProvider;

  public PinsSettingsFragment_MembersInjector(Provider<DashboardService> mDashboardServiceProvider) {
    this.mDashboardServiceProvider = mDashboardServiceProvider;
  }

  public static MembersInjector<PinsSettingsFragment> create(
      Provider<DashboardService> mDashboardServiceProvider) {
    return new PinsSettingsFragment_MembersInjector(mDashboardServiceProvider);
  }

  @Override
  public void injectMembers(PinsSettingsFragment instance) {
    injectMDashboardService(instance, mDashboardServiceProvider.get());
  }

  public static void injectMDashboardService(
      PinsSettingsFragment instance, DashboardService mDashboardService) {
    // Writes the field directly, so the fragment's field must not be private.
    instance.mDashboardService = mDashboardService;
  }
}
