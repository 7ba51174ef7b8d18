/*
 * Provides a SpiceManager for injection by passing the current MainActivity to
 * MainActivityModule.spiceManager. Because nothing is cached here, each get() calls that method
 * again.
 */
package nz.co.calribex.activity;

import com.octo.android.robospice.SpiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_SpiceManagerFactory implements Factory<SpiceManager> {
  /**
   * The provider is typed to MainActivity rather than Activity, because the module method takes
   * the concrete activity class.
   */
  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_SpiceManagerFactory(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SpiceManager get() {
    return spiceManager(activityProvider.get());
  }

  public static MainActivityModule_SpiceManagerFactory create(
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_SpiceManagerFactory(activityProvider);
  }

  public static SpiceManager spiceManager(MainActivity activity) {
    // A null SpiceManager from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.spiceManager(activity));
  }
}
