/*
 * Sets the injected fields of a MarketMessageFragment from six Dagger providers. The providers are
 * held from construction; they are not queried until injectMembers runs. injectMembers asks each
 * provider for a value and writes it into the fragment. The message service, widgets service and
 * bus go through MessageListFragment_MembersInjector's static helpers, and the other three go
 * through this class's own static setters.
 */
package nz.co.calribex.ui.market;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.ui.post.NewPostSession;

public final class MarketMessageFragment_MembersInjector implements MembersInjector<MarketMessageFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UrlService> urlServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public MarketMessageFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.urlServiceProvider = urlServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  /**
   * Static factory with the same six parameters as the constructor, returned as the
   * MembersInjector interface type.
   */
  public static MembersInjector<MarketMessageFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    return new MarketMessageFragment_MembersInjector(
        messageServiceProvider,
        widgetsServiceProvider,
        busProvider,
        urlServiceProvider,
        androidInjectorProvider,
        newPostSessionProvider);
  }

  /**
   * Calls get() on each provider every time it runs, so injecting a fragment again sets its fields
   * to whatever the providers return on that call. The order is message service, widgets service,
   * bus, URL service, Android injector, then post session.
   */
  @Override
  public void injectMembers(MarketMessageFragment instance) {
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectUrlService(instance, urlServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so other code can set one field
   * without building a whole injector or supplying providers.
   */
  public static void injectUrlService(MarketMessageFragment instance, UrlService urlService) {
    instance.urlService = urlService;
  }

  public static void injectAndroidInjector(MarketMessageFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNewPostSession(MarketMessageFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
