/*
 * Supplies SignUpEmailPasswordFragment with its ApiService. Each injectMembers call asks the
 * stored provider for an instance and writes it straight into the fragment's apiService field. The
 * static injectApiService does the same assignment when given an instance directly.
 */
package nz.co.calribex.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class SignUpEmailPasswordFragment_MembersInjector
    implements MembersInjector<SignUpEmailPasswordFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public SignUpEmailPasswordFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpEmailPasswordFragment> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignUpEmailPasswordFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpEmailPasswordFragment instance) {
    // get() is called on every injection, so whether fragments share one ApiService depends on how
    // the provider is scoped.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SignUpEmailPasswordFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
