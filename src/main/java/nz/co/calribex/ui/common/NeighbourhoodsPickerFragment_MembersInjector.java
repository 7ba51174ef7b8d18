/*
 * Supplies a NeighbourhoodsPickerFragment with its ApiService: the provider kept at construction
 * is asked for an instance on each injectMembers call, and the static setter writes that instance
 * straight into the fragment's apiService field.
 */
package nz.co.calribex.ui.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NeighbourhoodsPickerFragment_MembersInjector implements MembersInjector<NeighbourhoodsPickerFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public NeighbourhoodsPickerFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NeighbourhoodsPickerFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new NeighbourhoodsPickerFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(NeighbourhoodsPickerFragment instance) {
    // A fresh get() on every injection, so each fragment receives whatever the provider hands out
    // at that moment.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(NeighbourhoodsPickerFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
