/*
 * Builds PublicationDetailEditionTabDelegate objects for Dagger from a Navigator and a Context.
 * get asks each provider for a value and passes both to newInstance, which calls the delegate's
 * constructor in that argument order. create only wraps the two providers.
 */
package nz.co.calribex.ui.publication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;

public final class PublicationDetailEditionTabDelegate_Factory implements Factory<PublicationDetailEditionTabDelegate> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public PublicationDetailEditionTabDelegate_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicationDetailEditionTabDelegate get() {
    // Nothing here caches the result, so each get constructs a new delegate and queries both
    // providers again.
    return newInstance( navigatorProvider.get(), contextProvider.get());
  }

  public static PublicationDetailEditionTabDelegate_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    return new PublicationDetailEditionTabDelegate_Factory(navigatorProvider, contextProvider);
  }

  /**
   * Can also be called directly by code that already holds a Navigator and a Context, skipping the
   * providers.
   */
  public static PublicationDetailEditionTabDelegate newInstance(Navigator navigator,
      Context context) {
    return new PublicationDetailEditionTabDelegate( navigator, context);
  }
}
