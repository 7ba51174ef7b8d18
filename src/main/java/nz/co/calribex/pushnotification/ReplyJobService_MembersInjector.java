/*
 * Dagger member injector for ReplyJobService that holds a single ApiService provider.
 * injectMembers pulls one instance per call and passes it to the static injectApiService, which
 * does the actual field assignment.
 */
package nz.co.calribex.pushnotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class ReplyJobService_MembersInjector
    implements MembersInjector<ReplyJobService> {
  private final Provider<ApiService> apiServiceProvider;

  public ReplyJobService_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ReplyJobService> create(
      Provider<ApiService> apiServiceProvider) {
    return new ReplyJobService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ReplyJobService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      ReplyJobService instance, ApiService apiService) {
    // Plain assignment that replaces any ApiService the service held before, with no null check.
    instance.apiService = apiService;
  }
}
