/*
 * Gives an OrganisationListFragment its DispatchingAndroidInjector and its ApiService by resolving
 * one provider each in injectMembers and assigning the values through static setters. The
 * dispatching injector lets the fragment inject child fragments whose injector factories are
 * registered by class key.
 */
package nz.co.calribex.ui.organisation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class OrganisationListFragment_MembersInjector implements MembersInjector<OrganisationListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApiService> apiServiceProvider;

  public OrganisationListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrganisationListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new OrganisationListFragment_MembersInjector(androidInjectorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(OrganisationListFragment instance) {
    // The injector is set before the API service, and both are plain field writes with no null
    // check.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectAndroidInjector(OrganisationListFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectApiService(OrganisationListFragment instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
