/*
 * Builds a UserDetailAboutTabDelegate from a Navigator and a Context. get fetches both from their
 * providers on every call and hands them to newInstance, which calls the constructor. create only
 * wraps the two providers, and the factory keeps no delegate of its own.
 */
package nz.co.calribex.ui.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;

public final class UserDetailAboutTabDelegate_Factory implements Factory<UserDetailAboutTabDelegate> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public UserDetailAboutTabDelegate_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDetailAboutTabDelegate get() {
    // Navigator is fetched before Context, matching the constructor's argument order.
    return newInstance(navigatorProvider.get(), contextProvider.get());
  }

  public static UserDetailAboutTabDelegate_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    return new UserDetailAboutTabDelegate_Factory(navigatorProvider, contextProvider);
  }

  public static UserDetailAboutTabDelegate newInstance(Navigator navigator, Context context) {
    return new UserDetailAboutTabDelegate(navigator, context);
  }
}
