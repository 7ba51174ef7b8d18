/*
 * Builds NeighbourhoodService objects from an ApiService provider. get asks the provider for an
 * ApiService and hands it to newInstance. Nothing is cached here, so each get returns a new
 * NeighbourhoodService.
 */
package nz.co.calribex.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NeighbourhoodService_Factory implements Factory<NeighbourhoodService> {
  private final Provider<ApiService> apiServiceProvider;

  public NeighbourhoodService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NeighbourhoodService get() {
    return newInstance(apiServiceProvider.get());
  }

  public static NeighbourhoodService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new NeighbourhoodService_Factory(apiServiceProvider);
  }

  /**
   * Lets a caller that already holds an ApiService build one without going through a provider.
   */
  public static NeighbourhoodService newInstance(ApiService apiService) {
    return new NeighbourhoodService(apiService);
  }
}
