/*
 * Builds UserDetailRepliesTabDelegate objects the same way as the posts factory: one
 * PostTabDelegate and one PostRequestDelegate for User, fetched fresh from their providers each
 * time get runs. newInstance is the static path that takes both values directly and calls the
 * constructor; create stores the providers and does nothing else.
 */
package nz.co.calribex.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.User;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;

public final class UserDetailRepliesTabDelegate_Factory implements Factory<UserDetailRepliesTabDelegate> {
  private final Provider<PostTabDelegate<User>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<User>> postRequestDelegateProvider;

  public UserDetailRepliesTabDelegate_Factory(Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
  }

  @Override
  public UserDetailRepliesTabDelegate get() {
    // Any sharing of these helpers across calls comes from the providers, not from here.
    return newInstance(postTabDelegateProvider.get(), postRequestDelegateProvider.get());
  }

  public static UserDetailRepliesTabDelegate_Factory create(
      Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    return new UserDetailRepliesTabDelegate_Factory(postTabDelegateProvider, postRequestDelegateProvider);
  }

  public static UserDetailRepliesTabDelegate newInstance(PostTabDelegate<User> postTabDelegate,
      PostRequestDelegate<User> postRequestDelegate) {
    return new UserDetailRepliesTabDelegate(postTabDelegate, postRequestDelegate);
  }
}
