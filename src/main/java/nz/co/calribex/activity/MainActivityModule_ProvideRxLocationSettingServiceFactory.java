/*
 * Builds an RxLocationSettingService for injection from the current Activity through
 * MainActivityModule's provides method. The factory stores only the Activity provider, so each
 * get() asks for the Activity again and calls the module method again.
 */
package nz.co.calribex.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.util.RxLocationSettingService;

public final class MainActivityModule_ProvideRxLocationSettingServiceFactory implements Factory<RxLocationSettingService> {
  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideRxLocationSettingServiceFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RxLocationSettingService get() {
    // The static method below does the real work, so other code can build the service from an
    // Activity without a factory instance.
    return provideRxLocationSettingService(activityProvider.get());
  }

  public static MainActivityModule_ProvideRxLocationSettingServiceFactory create(
      Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideRxLocationSettingServiceFactory(activityProvider);
  }

  public static RxLocationSettingService provideRxLocationSettingService(
      Activity activity) {
    // A null result from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.provideRxLocationSettingService(activity));
  }
}
