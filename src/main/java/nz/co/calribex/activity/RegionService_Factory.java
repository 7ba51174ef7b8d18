/*
 * Builds RegionService objects the same way. get pulls an ApiService from its provider and
 * constructs a new RegionService on every call, with no caching in this class.
 */
package nz.co.calribex.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class RegionService_Factory implements Factory<RegionService> {
  private final Provider<ApiService> apiServiceProvider;

  public RegionService_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegionService get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RegionService_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RegionService_Factory(apiServiceProvider);
  }

  /**
   * Direct construction path for a caller that already has an ApiService.
   */
  public static RegionService newInstance(ApiService apiService) {
    return new RegionService(apiService);
  }
}
