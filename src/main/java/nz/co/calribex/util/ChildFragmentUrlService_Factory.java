/*
 * Dagger factory for ChildFragmentUrlService. get pulls a Context and a Navigator from the stored
 * providers on every call and passes them to newInstance, so each call builds a new service and
 * nothing is cached here. create wraps the providers, and newInstance lets callers construct the
 * service directly.
 */
package nz.co.calribex.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;

public final class ChildFragmentUrlService_Factory implements Factory<ChildFragmentUrlService> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ChildFragmentUrlService_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChildFragmentUrlService get() {
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static ChildFragmentUrlService_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ChildFragmentUrlService_Factory(contextProvider, navigatorProvider);
  }

  public static ChildFragmentUrlService newInstance(Context context, Navigator navigator) {
    return new ChildFragmentUrlService(context, navigator);
  }
}
