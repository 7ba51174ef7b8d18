/*
 * Gives a NeighbourListFragment its NewPostSession through Dagger. The constructor or create keeps
 * a Provider of sessions. Each injectMembers call fetches one session from it and passes it to the
 * static injectNewPostSession, which assigns the fragment's newPostSession field and can also be
 * called directly.
 */
package nz.co.calribex.ui.neighbour;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.ui.post.NewPostSession;

public final class NeighbourListFragment_MembersInjector implements MembersInjector<NeighbourListFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  public NeighbourListFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<NeighbourListFragment> create(
      Provider<NewPostSession> newPostSessionProvider) {
    return new NeighbourListFragment_MembersInjector(newPostSessionProvider);
  }

  @Override
  public void injectMembers(NeighbourListFragment instance) {
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectNewPostSession(
      NeighbourListFragment instance, NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
