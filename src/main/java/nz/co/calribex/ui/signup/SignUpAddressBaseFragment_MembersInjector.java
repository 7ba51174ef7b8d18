/*
 * Injects the single ApiService dependency into SignUpAddressBaseFragment. The provider is stored
 * at construction and read once per injectMembers call, and the static injectApiService does the
 * field assignment.
 */
package nz.co.calribex.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class SignUpAddressBaseFragment_MembersInjector
    implements MembersInjector<SignUpAddressBaseFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public SignUpAddressBaseFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpAddressBaseFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignUpAddressBaseFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpAddressBaseFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Usable on its own to set apiService on any SignUpAddressBaseFragment, subclasses included,
   * without a provider.
   */
  public static void injectApiService(SignUpAddressBaseFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
