/*
 * Builds UserDetailSavedPostTabDelegate objects from a User-typed PostTabDelegate and
 * PostRequestDelegate. Each get asks both providers for a value and hands them to newInstance,
 * which calls the constructor with them in that order. create just wraps the providers, and the
 * factory stores no delegate, so repeated get calls construct separate delegates.
 */
package nz.co.calribex.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.User;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;

public final class UserDetailSavedPostTabDelegate_Factory implements Factory<UserDetailSavedPostTabDelegate> {
  private final Provider<PostTabDelegate<User>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<User>> postRequestDelegateProvider;

  public UserDetailSavedPostTabDelegate_Factory(
      Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
  }

  @Override
  public UserDetailSavedPostTabDelegate get() {
    // Tab delegate is fetched first, then the request delegate.
    return newInstance(postTabDelegateProvider.get(), postRequestDelegateProvider.get());
  }

  public static UserDetailSavedPostTabDelegate_Factory create(
      Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    return new UserDetailSavedPostTabDelegate_Factory(postTabDelegateProvider, postRequestDelegateProvider);
  }

  public static UserDetailSavedPostTabDelegate newInstance(PostTabDelegate<User> postTabDelegate,
      PostRequestDelegate<User> postRequestDelegate) {
    return new UserDetailSavedPostTabDelegate(postTabDelegate, postRequestDelegate);
  }
}
