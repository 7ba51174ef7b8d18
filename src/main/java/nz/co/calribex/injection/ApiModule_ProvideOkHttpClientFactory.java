/*
 * Wraps ApiModule.provideOkHttpClient. get fetches the Bus from its provider and builds a client
 * with it. checkNotNullFromProvides throws if the module returns null. Each get builds a new
 * client with new interceptor instances.
 */
package nz.co.calribex.injection;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Bus> busProvider;

  public ApiModule_ProvideOkHttpClientFactory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(busProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(Provider<Bus> busProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(busProvider);
  }

  /**
   * Static path for a caller that already holds a Bus.
   */
  public static OkHttpClient provideOkHttpClient(Bus bus) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideOkHttpClient(bus));
  }
}
