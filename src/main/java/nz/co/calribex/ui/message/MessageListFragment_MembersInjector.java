/*
 * Fills three fields of a MessageListFragment: the message service, the widgets service and the
 * bus. injectMembers takes one value from each provider per call, in that order, and passes it to
 * a static setter that assigns the field directly. The setters can also be used alone to set one
 * field. Because the assignment happens in this class, those fields must stay non-private and in
 * this package.
 */
package nz.co.calribex.ui.message;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  public MessageListFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider) {
    return new MessageListFragment_MembersInjector(messageServiceProvider, widgetsServiceProvider, busProvider);
  }

  /**
   * Each call fetches values from the providers again; whether they are new objects depends on how
   * each provider is bound.
   */
  @Override
  public void injectMembers(MessageListFragment instance) {
    injectMessageService(instance, messageServiceProvider.get());
    injectWidgetsService(instance, widgetsServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectMessageService(MessageListFragment instance, MessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectWidgetsService(MessageListFragment instance, WidgetsService widgetsService) {
    instance.widgetsService = widgetsService;
  }

  public static void injectBus(MessageListFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
