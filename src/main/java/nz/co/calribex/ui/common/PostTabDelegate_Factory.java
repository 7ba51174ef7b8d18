/*
 * Dagger Factory that builds a PostTabDelegate from five injected dependencies: context, message
 * service, navigator, widgets service and message update listener. It stores one Provider for
 * each, and get() resolves all five at call time, so each call yields a new delegate with whatever
 * instances the providers hand out then. create builds the factory from the providers, while
 * newInstance skips them and constructs the delegate from already resolved values.
 */
package nz.co.calribex.ui.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageUpdateListener;

public final class PostTabDelegate_Factory<TParent> implements Factory<PostTabDelegate<TParent>> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  public PostTabDelegate_Factory(Provider<Context> contextProvider,
      Provider<MessageService> messageServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    this.contextProvider = contextProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
  }

  @Override
  public PostTabDelegate<TParent> get() {
    // Argument order must match the PostTabDelegate constructor, since newInstance passes them
    // straight through.
    return newInstance(contextProvider.get(), messageServiceProvider.get(), navigatorProvider.get(), widgetsServiceProvider.get(), messageUpdateListenerProvider.get());
  }

  public static <TParent> PostTabDelegate_Factory<TParent> create(Provider<Context> contextProvider,
      Provider<MessageService> messageServiceProvider, Provider<Navigator> navigatorProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    // The type parameter TParent is fixed by the caller and not checked against any provided
    // value.
    return new PostTabDelegate_Factory<TParent>(contextProvider, messageServiceProvider, navigatorProvider, widgetsServiceProvider, messageUpdateListenerProvider);
  }

  public static <TParent> PostTabDelegate<TParent> newInstance(Context context,
      MessageService messageService, Navigator navigator, WidgetsService widgetsService,
      MessageUpdateListener messageUpdateListener) {
    return new PostTabDelegate<TParent>(context, messageService, navigator, widgetsService, messageUpdateListener);
  }
}
