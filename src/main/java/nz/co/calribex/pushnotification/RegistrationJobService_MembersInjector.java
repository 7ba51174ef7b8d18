/*
 * Fills the apiService field of a RegistrationJobService for Dagger. create wraps a Provider, and
 * every injectMembers call takes an ApiService from it and hands it to injectApiService.
 */
package nz.co.calribex.pushnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class RegistrationJobService_MembersInjector
    implements MembersInjector<RegistrationJobService> {
  private final Provider<ApiService> apiServiceProvider;

  public RegistrationJobService_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RegistrationJobService> create(
      Provider<ApiService> apiServiceProvider) {
    return new RegistrationJobService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationJobService instance) {
    // Whether this is a new ApiService or a shared one depends on how the provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      RegistrationJobService instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
