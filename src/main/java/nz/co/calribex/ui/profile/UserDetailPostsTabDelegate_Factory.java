/*
 * Creates UserDetailPostsTabDelegate objects from a PostTabDelegate and a PostRequestDelegate,
 * both typed to User. get pulls one of each from its provider per call and passes them to
 * newInstance, which calls the constructor; create only wraps the two providers. Whether the two
 * helpers are shared between delegates depends on the providers, since this factory keeps no
 * instance.
 */
package nz.co.calribex.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.User;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;

public final class UserDetailPostsTabDelegate_Factory implements Factory<UserDetailPostsTabDelegate> {
  private final Provider<PostTabDelegate<User>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<User>> postRequestDelegateProvider;

  public UserDetailPostsTabDelegate_Factory(Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
  }

  @Override
  public UserDetailPostsTabDelegate get() {
    // Providers are asked in constructor-argument order, tab delegate first.
    return newInstance(postTabDelegateProvider.get(), postRequestDelegateProvider.get());
  }

  public static UserDetailPostsTabDelegate_Factory create(
      Provider<PostTabDelegate<User>> postTabDelegateProvider,
      Provider<PostRequestDelegate<User>> postRequestDelegateProvider) {
    return new UserDetailPostsTabDelegate_Factory(postTabDelegateProvider, postRequestDelegateProvider);
  }

  public static UserDetailPostsTabDelegate newInstance(PostTabDelegate<User> postTabDelegate,
      PostRequestDelegate<User> postRequestDelegate) {
    return new UserDetailPostsTabDelegate(postTabDelegate, postRequestDelegate);
  }
}
