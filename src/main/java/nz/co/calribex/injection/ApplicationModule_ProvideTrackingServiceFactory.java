/*
 * Wraps ApplicationModule.provideTrackingService. get pulls the android.app.Application from its
 * provider and passes it to the module, which builds a TrackingServiceImpl.
 * checkNotNullFromProvides throws on a null result. There is no caching here, so each get returns
 * a new TrackingServiceImpl.
 */
package nz.co.calribex.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.util.analytics.TrackingService;

public final class ApplicationModule_ProvideTrackingServiceFactory implements Factory<TrackingService> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideTrackingServiceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TrackingService get() {
    return provideTrackingService(applicationProvider.get());
  }

  public static ApplicationModule_ProvideTrackingServiceFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideTrackingServiceFactory(applicationProvider);
  }

  /**
   * Static path for a caller that already holds the Application.
   */
  public static TrackingService provideTrackingService(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.provideTrackingService(application));
  }
}
