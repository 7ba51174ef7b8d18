/*
 * Supplies a GoogleApiClient on demand by taking MainActivity from its provider and passing it to
 * MainActivityModule.provideGoogleApiClient. The create method wraps a provider, and the static
 * provide method can be called directly with an activity.
 */
package nz.co.calribex.activity;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainActivityModule_ProvideGoogleApiClientFactory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Nothing is cached here, so each get call fetches the activity and calls the module method
    // again.
    return provideGoogleApiClient(mainActivityProvider.get());
  }

  public static MainActivityModule_ProvideGoogleApiClientFactory create(
      Provider<MainActivity> mainActivityProvider) {
    return new MainActivityModule_ProvideGoogleApiClientFactory(mainActivityProvider);
  }

  public static GoogleApiClient provideGoogleApiClient(MainActivity mainActivity) {
    // A null result from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.provideGoogleApiClient(mainActivity));
  }
}
