/*
 * Injects a NewPostNeighboursFragment in two steps. First it sets the API service field through
 * the NeighboursPickerFragment injector, then it sets the new-post session with this class's
 * static setter. Each injection calls both providers again.
 */
package nz.co.calribex.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;

public final class NewPostNeighboursFragment_MembersInjector implements MembersInjector<NewPostNeighboursFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public NewPostNeighboursFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<NewPostNeighboursFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<NewPostSession> newPostSessionProvider) {
    return new NewPostNeighboursFragment_MembersInjector(
        apiServiceProvider, newPostSessionProvider);
  }

  @Override
  public void injectMembers(NewPostNeighboursFragment instance) {
    // The API service field is set through the NeighboursPickerFragment injector rather than a
    // setter here, and it is set before the session.
    NeighboursPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectNewPostSession(NewPostNeighboursFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
