/*
 * Fills SignUpInviteCodeFragment's apiService field. injectMembers asks the stored provider for an
 * ApiService and passes it to the static injectApiService, which can also be called directly with
 * a chosen instance.
 */
package nz.co.calribex.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class SignUpInviteCodeFragment_MembersInjector
    implements MembersInjector<SignUpInviteCodeFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public SignUpInviteCodeFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpInviteCodeFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignUpInviteCodeFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpInviteCodeFragment instance) {
    // The provider is asked again on every call, so whether the instance is fresh or shared
    // depends on how the provider is bound.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SignUpInviteCodeFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
