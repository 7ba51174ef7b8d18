/*
 * Dagger member injector that fills the apiService field of a LikeJobService from a Provider.
 * injectMembers asks the provider for an ApiService on each call, and the static injectApiService
 * lets callers assign one directly.
 */
package nz.co.calribex.pushnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class LikeJobService_MembersInjector
    implements MembersInjector<LikeJobService> {
  private final Provider<ApiService> apiServiceProvider;

  public LikeJobService_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LikeJobService> create(
      Provider<ApiService> apiServiceProvider) {
    return new LikeJobService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LikeJobService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      LikeJobService instance, ApiService apiService) {
    // This is a direct field write, so apiService must be visible within this package.
    instance.apiService = apiService;
  }
}
