/*
 * Wraps ApiModule.provideApiService as a Provider. get pulls an OkHttpClient and a Gson, in that
 * order, and passes them to the module method. checkNotNullFromProvides throws if the module
 * returns null. This class does no caching, so each get calls the module method again and builds a
 * new Retrofit service.
 */
package nz.co.calribex.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiServiceFactory(clientProvider, gsonProvider);
  }

  public static ApiService provideApiService(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(ApiModule.provideApiService(client, gson));
  }
}
