/*
 * Sets the single injectable field of a NewPostRecommendationCategoryFragment, its new-post
 * session. injectMembers takes a value from the provider on each call and writes it through the
 * static setter. The setter can also be used alone to swap the session.
 */
package nz.co.calribex.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostRecommendationCategoryFragment_MembersInjector implements MembersInjector<NewPostRecommendationCategoryFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  public NewPostRecommendationCategoryFragment_MembersInjector(
      Provider<NewPostSession> newPostSessionProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<NewPostRecommendationCategoryFragment> create(
      Provider<NewPostSession> newPostSessionProvider) {
    return new NewPostRecommendationCategoryFragment_MembersInjector(newPostSessionProvider);
  }

  @Override
  public void injectMembers(NewPostRecommendationCategoryFragment instance) {
    // The value from the provider is stored without a null check.
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectNewPostSession(NewPostRecommendationCategoryFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
