/*
 * Dagger factory that constructs NeighbourhoodListNeighbourhoodTab from an ApiService, a Navigator
 * and a Context. get() pulls one value from each provider and forwards them to newInstance, which
 * calls the constructor in that order; create() wraps the three providers.
 */
package nz.co.calribex.ui.public_post;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;

public final class NeighbourhoodListNeighbourhoodTab_Factory implements Factory<NeighbourhoodListNeighbourhoodTab> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public NeighbourhoodListNeighbourhoodTab_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NeighbourhoodListNeighbourhoodTab get() {
    return newInstance(apiServiceProvider.get(), navigatorProvider.get(), contextProvider.get());
  }

  public static NeighbourhoodListNeighbourhoodTab_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider) {
    return new NeighbourhoodListNeighbourhoodTab_Factory(apiServiceProvider, navigatorProvider, contextProvider);
  }

  /**
   * Constructs a tab directly from values the caller already has.
   */
  public static NeighbourhoodListNeighbourhoodTab newInstance(ApiService apiService,
      Navigator navigator, Context context) {
    return new NeighbourhoodListNeighbourhoodTab(apiService, navigator, context);
  }
}
