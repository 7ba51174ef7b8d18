/*
 * Sets the single injectable field of a NewPostCategoryFragment, its new-post session.
 * injectMembers pulls a value from the provider on each call and writes it through the static
 * setter. That setter can also be used on its own.
 */
package nz.co.calribex.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostCategoryFragment_MembersInjector implements MembersInjector<NewPostCategoryFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  public NewPostCategoryFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<NewPostCategoryFragment> create(
      Provider<NewPostSession> newPostSessionProvider) {
    return new NewPostCategoryFragment_MembersInjector(newPostSessionProvider);
  }

  @Override
  public void injectMembers(NewPostCategoryFragment instance) {
    // Whatever the provider returns, null included, is stored without a check.
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectNewPostSession(NewPostCategoryFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
