/*
 * Dagger factory that builds a new BusinessDetailAdvertisementTabDelegate on each get, taking a
 * Navigator and a Context from its two providers. create wraps the providers, and newInstance
 * builds a delegate straight from given values without going through any provider.
 */
package nz.co.calribex.ui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;

public final class BusinessDetailAdvertisementTabDelegate_Factory implements Factory<BusinessDetailAdvertisementTabDelegate> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public BusinessDetailAdvertisementTabDelegate_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusinessDetailAdvertisementTabDelegate get() {
    // Both providers are queried on every call, navigator first, and this factory keeps no
    // instance between calls.
    return newInstance(navigatorProvider.get(), contextProvider.get());
  }

  public static BusinessDetailAdvertisementTabDelegate_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    return new BusinessDetailAdvertisementTabDelegate_Factory(navigatorProvider, contextProvider);
  }

  public static BusinessDetailAdvertisementTabDelegate newInstance(Navigator navigator,
      Context context) {
    return new BusinessDetailAdvertisementTabDelegate(navigator, context);
  }
}
