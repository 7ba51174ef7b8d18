/*
 * Sets a SettingsFragment's ApiService field. The provider is stored at creation, and each
 * injectMembers call fetches a value from it and writes it through the static setter.
 */
package nz.co.calribex.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public SettingsFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<ApiService> apiServiceProvider) {
    return new SettingsFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A new get runs at every injection; what comes back depends on how the provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SettingsFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
