/*
 * Injects UnverifiedHomeListFragment through Dagger's MembersInjector, using four providers
 * captured by the constructor or by create. The message service, widgets service and bus are
 * assigned by MessageListFragment_MembersInjector's static helpers. Only the URL service goes
 * through this class's own injectUrlService.
 */
package nz.co.calribex.ui.home;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.UrlService;

public final class UnverifiedHomeListFragment_MembersInjector implements MembersInjector<UnverifiedHomeListFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UrlService> urlServiceProvider;

  /**
   * Keeps the providers uncalled until injection.
   */
  public UnverifiedHomeListFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.urlServiceProvider = urlServiceProvider;
  }

  public static MembersInjector<UnverifiedHomeListFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider) {
    return new UnverifiedHomeListFragment_MembersInjector(
        messageServiceProvider,
        widgetsServiceProvider,
        busProvider,
        urlServiceProvider);
  }

  /**
   * Each call fetches a new value from every provider and assigns them in the order shown; an
   * exception from a provider leaves the earlier assignments in place and skips the rest.
   */
  @Override
  public void injectMembers(UnverifiedHomeListFragment instance) {
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectUrlService(instance, urlServiceProvider.get());
  }

  /**
   * Writes the field directly, and a null argument is stored as null.
   */
  public static void injectUrlService(UnverifiedHomeListFragment instance, UrlService urlService) {
    instance.urlService = urlService;
  }
}
