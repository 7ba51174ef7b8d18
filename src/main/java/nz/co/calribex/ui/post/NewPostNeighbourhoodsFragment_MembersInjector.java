/*
 * Injects a NewPostNeighbourhoodsFragment in two steps. First it sets the API service field
 * through the NeighbourhoodsPickerFragment injector, then it sets the new-post session through
 * this class's own static setter. Each injection asks both providers for values again.
 */
package nz.co.calribex.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment_MembersInjector;

public final class NewPostNeighbourhoodsFragment_MembersInjector implements MembersInjector<NewPostNeighbourhoodsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public NewPostNeighbourhoodsFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<NewPostNeighbourhoodsFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<NewPostSession> newPostSessionProvider) {
    return new NewPostNeighbourhoodsFragment_MembersInjector(
        apiServiceProvider, newPostSessionProvider);
  }

  @Override
  public void injectMembers(NewPostNeighbourhoodsFragment instance) {
    // The API service field is set through the NeighbourhoodsPickerFragment injector, not a setter
    // here, and it is set before the session.
    NeighbourhoodsPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectNewPostSession(NewPostNeighbourhoodsFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
