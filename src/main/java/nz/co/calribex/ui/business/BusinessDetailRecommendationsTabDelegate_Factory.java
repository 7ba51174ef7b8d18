/*
 * Dagger factory that builds a new BusinessDetailRecommendationsTabDelegate on each get, taking a
 * Navigator and a TrackingService from its two providers. create wraps the providers, and
 * newInstance builds a delegate straight from given values without going through any provider.
 */
package nz.co.calribex.ui.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.util.analytics.TrackingService;

public final class BusinessDetailRecommendationsTabDelegate_Factory implements Factory<BusinessDetailRecommendationsTabDelegate> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public BusinessDetailRecommendationsTabDelegate_Factory(Provider<Navigator> navigatorProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public BusinessDetailRecommendationsTabDelegate get() {
    // Both providers are queried on every call, navigator first, so each delegate gets whatever
    // instances those providers return at that moment.
    return newInstance(navigatorProvider.get(), trackingServiceProvider.get());
  }

  public static BusinessDetailRecommendationsTabDelegate_Factory create(
      Provider<Navigator> navigatorProvider, Provider<TrackingService> trackingServiceProvider) {
    return new BusinessDetailRecommendationsTabDelegate_Factory(navigatorProvider, trackingServiceProvider);
  }

  public static BusinessDetailRecommendationsTabDelegate newInstance(Navigator navigator,
      TrackingService trackingService) {
    // The arguments are passed to the constructor in the same order, navigator then tracking
    // service.
    return new BusinessDetailRecommendationsTabDelegate(navigator, trackingService);
  }
}
