/*
 * Dagger factory that builds a new RxLocationSettingService on every get call, asking its provider
 * for the Activity each time. create wraps a provider, and newInstance builds the service from an
 * Activity already at hand.
 */
package nz.co.calribex.util;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RxLocationSettingService_Factory implements Factory<RxLocationSettingService> {
  private final Provider<Activity> activityProvider;

  public RxLocationSettingService_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxLocationSettingService get() {
    return newInstance(activityProvider.get());
  }

  public static RxLocationSettingService_Factory create(Provider<Activity> activityProvider) {
    return new RxLocationSettingService_Factory(activityProvider);
  }

  public static RxLocationSettingService newInstance(Activity activity) {
    return new RxLocationSettingService(activity);
  }
}
