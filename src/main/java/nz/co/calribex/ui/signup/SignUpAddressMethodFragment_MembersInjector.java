/*
 * Supplies SignUpAddressMethodFragment with four dependencies: a RxLocationSettingService, a
 * ReactiveLocationProvider, a GoogleApiClient and an ApiService. The constructor or create stores
 * one Provider per dependency without calling any of them. injectMembers then calls each
 * provider's get in that fixed order and hands the result to a static inject method that writes
 * the matching field. The static methods can also set a single field directly.
 */
package nz.co.calribex.ui.signup;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.util.RxLocationSettingService;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class SignUpAddressMethodFragment_MembersInjector implements MembersInjector<SignUpAddressMethodFragment> {
  private final Provider<RxLocationSettingService> rxLocationSettingServiceProvider;

  /**
   * Despite lacking the usual Provider suffix, this field is the Provider that yields a
   * ReactiveLocationProvider, not the instance itself.
   */
  private final Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SignUpAddressMethodFragment_MembersInjector(
      Provider<RxLocationSettingService> rxLocationSettingServiceProvider,
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<ApiService> apiServiceProvider) {
    this.rxLocationSettingServiceProvider = rxLocationSettingServiceProvider;
    this.reactiveLocationProvider = reactiveLocationProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpAddressMethodFragment> create(
      Provider<RxLocationSettingService> rxLocationSettingServiceProvider,
      Provider<ReactiveLocationProvider> reactiveLocationProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<ApiService> apiServiceProvider) {
    return new SignUpAddressMethodFragment_MembersInjector(rxLocationSettingServiceProvider, reactiveLocationProvider, googleApiClientProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpAddressMethodFragment instance) {
    // Values are fetched on every call. If one provider's get throws, the fields for the earlier
    // dependencies are already set and the later ones keep their previous values.
    injectRxLocationSettingService(instance, rxLocationSettingServiceProvider.get());
    injectReactiveLocationProvider(instance, reactiveLocationProvider.get());
    injectGoogleApiClient(instance, googleApiClientProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectRxLocationSettingService(SignUpAddressMethodFragment instance,
      RxLocationSettingService rxLocationSettingService) {
    instance.rxLocationSettingService = rxLocationSettingService;
  }

  public static void injectReactiveLocationProvider(SignUpAddressMethodFragment instance,
      ReactiveLocationProvider reactiveLocationProvider) {
    instance.reactiveLocationProvider = reactiveLocationProvider;
  }

  public static void injectGoogleApiClient(SignUpAddressMethodFragment instance,
      GoogleApiClient googleApiClient) {
    // This method only stores the client; nothing here connects it.
    instance.googleApiClient = googleApiClient;
  }

  public static void injectApiService(SignUpAddressMethodFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
