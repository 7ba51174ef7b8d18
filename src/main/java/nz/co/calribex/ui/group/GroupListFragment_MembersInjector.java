/*
 * Fills the apiService field of a GroupListFragment from a provider. injectMembers takes one value
 * from the provider and hands it to injectApiService, which writes the field directly, so that
 * field cannot be private.
 */
package nz.co.calribex.ui.group;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public GroupListFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GroupListFragment> create(Provider<ApiService> apiServiceProvider) {
    return new GroupListFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // Each injection makes a new provider call.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      GroupListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
