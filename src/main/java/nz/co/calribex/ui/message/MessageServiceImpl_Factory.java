/*
 * Builds MessageServiceImpl objects from eight dependency providers. get pulls one value from
 * every provider and passes them to newInstance, which calls the constructor directly, so each get
 * returns a new MessageServiceImpl even when the providers hand back shared values. create wraps
 * the eight providers in a factory, and newInstance lets callers that already hold the
 * dependencies build an instance without providers. The fields, the constructor, create and
 * newInstance all use one parameter order: navigator, progress display, bus, context, view type,
 * post session, api service, subscriptions.
 */
package nz.co.calribex.ui.message;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

public final class MessageServiceImpl_Factory implements Factory<MessageServiceImpl> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get is called.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProgressDisplay> progressDisplayProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ViewType> viewTypeProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public MessageServiceImpl_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewType> viewTypeProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.progressDisplayProvider = progressDisplayProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.viewTypeProvider = viewTypeProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Providers are read in argument order, so navigator is resolved first and subscriptions last;
   * if one throws, the ones after it are never read.
   */
  @Override
  public MessageServiceImpl get() {
    return newInstance(
        navigatorProvider.get(),
        progressDisplayProvider.get(),
        busProvider.get(),
        contextProvider.get(),
        viewTypeProvider.get(),
        newPostSessionProvider.get(),
        apiServiceProvider.get(),
        subscriptionsProvider.get());
  }

  /**
   * Each create call makes a new factory, so callers that need one shared factory must keep the
   * returned object.
   */
  public static MessageServiceImpl_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ViewType> viewTypeProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new MessageServiceImpl_Factory(
        navigatorProvider,
        progressDisplayProvider,
        busProvider,
        contextProvider,
        viewTypeProvider,
        newPostSessionProvider,
        apiServiceProvider,
        subscriptionsProvider);
  }

  public static MessageServiceImpl newInstance(
      Navigator navigator,
      ProgressDisplay progressDisplay,
      Bus bus,
      Context context,
      ViewType viewType,
      NewPostSession newPostSession,
      ApiService apiService,
      CompositeSubscription subscriptions) {
    return new MessageServiceImpl(
        navigator,
        progressDisplay,
        bus,
        context,
        viewType,
        newPostSession,
        apiService,
        subscriptions);
  }
}
