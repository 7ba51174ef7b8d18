/*
 * Sets the single injectable field of a NewPostLeadsCategoryFragment, its new-post session.
 * injectMembers takes a value from the provider on each call and writes it through the static
 * setter. The fragment reads this field in onCreate, so injection must happen first.
 */
package nz.co.calribex.ui.post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostLeadsCategoryFragment_MembersInjector implements MembersInjector<NewPostLeadsCategoryFragment> {
  private final Provider<NewPostSession> mNewPostSessionProvider;

  public NewPostLeadsCategoryFragment_MembersInjector(
      Provider<NewPostSession> mNewPostSessionProvider) {
    this.mNewPostSessionProvider = mNewPostSessionProvider;
  }

  public static MembersInjector<NewPostLeadsCategoryFragment> create(
      Provider<NewPostSession> mNewPostSessionProvider) {
    return new NewPostLeadsCategoryFragment_MembersInjector(mNewPostSessionProvider);
  }

  @Override
  public void injectMembers(NewPostLeadsCategoryFragment instance) {
    // The provider's value is stored without a null check.
    injectMNewPostSession(instance, mNewPostSessionProvider.get());
  }

  public static void injectMNewPostSession(NewPostLeadsCategoryFragment instance,
      NewPostSession mNewPostSession) {
    instance.mNewPostSession = mNewPostSession;
  }
}
