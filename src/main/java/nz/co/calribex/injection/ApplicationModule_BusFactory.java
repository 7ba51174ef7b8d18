/*
 * Wraps ApplicationModule.bus. get fetches the app's own Application subclass, not
 * android.app.Application, and returns its bus. checkNotNullFromProvides throws if getBus returns
 * null. The factory itself caches nothing.
 */
package nz.co.calribex.injection;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.Application;

public final class ApplicationModule_BusFactory implements Factory<Bus> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_BusFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Bus get() {
    return bus(applicationProvider.get());
  }

  public static ApplicationModule_BusFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_BusFactory(applicationProvider);
  }

  public static Bus bus(Application application) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.bus(application));
  }
}
