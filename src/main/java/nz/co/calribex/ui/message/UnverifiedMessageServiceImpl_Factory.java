/*
 * Builds UnverifiedMessageServiceImpl objects from six providers: navigator, context, progress
 * display, api service, subscriptions and bus. Nothing is resolved when the factory is made. Each
 * get reads every provider once, in that order, and passes the values to newInstance, which
 * constructs a new service. create wraps the providers in a new factory, and newInstance serves
 * callers that already hold the six dependencies.
 */
package nz.co.calribex.ui.message;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

public final class UnverifiedMessageServiceImpl_Factory
    implements Factory<UnverifiedMessageServiceImpl> {
  /**
   * This order differs from MessageServiceImpl_Factory's: here context comes second and the bus
   * comes last.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProgressDisplay> progressDisplayProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<Bus> busProvider;

  public UnverifiedMessageServiceImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<Bus> busProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.progressDisplayProvider = progressDisplayProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.busProvider = busProvider;
  }

  /**
   * If a provider throws, construction stops, and the providers after it in the list are not read.
   */
  @Override
  public UnverifiedMessageServiceImpl get() {
    return newInstance(
        navigatorProvider.get(),
        contextProvider.get(),
        progressDisplayProvider.get(),
        apiServiceProvider.get(),
        subscriptionsProvider.get(),
        busProvider.get());
  }

  public static UnverifiedMessageServiceImpl_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<Bus> busProvider) {
    return new UnverifiedMessageServiceImpl_Factory(
        navigatorProvider,
        contextProvider,
        progressDisplayProvider,
        apiServiceProvider,
        subscriptionsProvider,
        busProvider);
  }

  public static UnverifiedMessageServiceImpl newInstance(
      Navigator navigator,
      Context context,
      ProgressDisplay progressDisplay,
      ApiService apiService,
      CompositeSubscription subscriptions,
      Bus bus) {
    // Arguments pass straight through in parameter order, so they must match the order of the
    // constructor's parameters.
    return new UnverifiedMessageServiceImpl(
        navigator, context, progressDisplay, apiService, subscriptions, bus);
  }
}
