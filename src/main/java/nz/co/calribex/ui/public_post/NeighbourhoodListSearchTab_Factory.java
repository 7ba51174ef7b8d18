/*
 * Dagger factory for NeighbourhoodListSearchTab, taking the same three dependencies as the
 * neighbourhood tab: ApiService, Navigator and Context. create() stores the providers, get() reads
 * one value from each, and newInstance passes them to the constructor in that order.
 */
package nz.co.calribex.ui.public_post;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;

public final class NeighbourhoodListSearchTab_Factory implements Factory<NeighbourhoodListSearchTab> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  public NeighbourhoodListSearchTab_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NeighbourhoodListSearchTab get() {
    return newInstance(apiServiceProvider.get(), navigatorProvider.get(), contextProvider.get());
  }

  public static NeighbourhoodListSearchTab_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider) {
    return new NeighbourhoodListSearchTab_Factory(apiServiceProvider, navigatorProvider, contextProvider);
  }

  /**
   * Static, so the tab can be built from existing values without any provider.
   */
  public static NeighbourhoodListSearchTab newInstance(ApiService apiService, Navigator navigator,
      Context context) {
    return new NeighbourhoodListSearchTab(apiService, navigator, context);
  }
}
