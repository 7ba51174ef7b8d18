/*
 * Injects an ApiService into the apiService field of AccountSettingsFragment. create wraps a
 * provider, and on each call injectMembers asks that provider for an instance and passes it to the
 * static injectApiService, which can also be called directly with an instance already in hand.
 */
package nz.co.calribex.ui.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public AccountSettingsFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AccountSettingsFragment> create(Provider<ApiService> apiServiceProvider) {
    return new AccountSettingsFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      AccountSettingsFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
