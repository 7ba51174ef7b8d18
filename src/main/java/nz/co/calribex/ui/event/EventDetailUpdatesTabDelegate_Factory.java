/*
 * Builds EventDetailUpdatesTabDelegate instances from seven injected Providers. These cover the
 * Context, navigation, message and widget services, a message update listener, and two Event-typed
 * delegates for post tabs and post requests. The constructor only stores the providers. Each get
 * call reads all seven providers and forwards the values in a fixed order to newInstance, which
 * calls the delegate's constructor. create is a static wrapper around the constructor.
 */
package nz.co.calribex.ui.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.model.Event;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageUpdateListener;

public final class EventDetailUpdatesTabDelegate_Factory implements Factory<EventDetailUpdatesTabDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  /**
   * The two delegate providers are typed to Event, so only Event-typed PostTabDelegate and
   * PostRequestDelegate bindings can satisfy them.
   */
  private final Provider<PostTabDelegate<Event>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<Event>> postRequestDelegateProvider;

  public EventDetailUpdatesTabDelegate_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<PostTabDelegate<Event>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Event>> postRequestDelegateProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
  }

  @Override
  public EventDetailUpdatesTabDelegate get() {
    // Reads every provider on each call, so each call returns a new delegate built from the values
    // the providers give at that moment.
    return newInstance(contextProvider.get(), navigatorProvider.get(), messageServiceProvider.get(), widgetsServiceProvider.get(), messageUpdateListenerProvider.get(), postTabDelegateProvider.get(), postRequestDelegateProvider.get());
  }

  public static EventDetailUpdatesTabDelegate_Factory create(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<PostTabDelegate<Event>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Event>> postRequestDelegateProvider) {
    return new EventDetailUpdatesTabDelegate_Factory(contextProvider, navigatorProvider, messageServiceProvider, widgetsServiceProvider, messageUpdateListenerProvider, postTabDelegateProvider, postRequestDelegateProvider);
  }

  /**
   * The parameters go to the constructor in the same order they appear here. Swapping the two
   * delegate arguments would not compile, because their types differ.
   */
  public static EventDetailUpdatesTabDelegate newInstance(Context context, Navigator navigator,
      MessageService messageService, WidgetsService widgetsService,
      MessageUpdateListener messageUpdateListener, PostTabDelegate<Event> postTabDelegate,
      PostRequestDelegate<Event> postRequestDelegate) {
    return new EventDetailUpdatesTabDelegate(context, navigator, messageService, widgetsService, messageUpdateListener, postTabDelegate, postRequestDelegate);
  }
}
