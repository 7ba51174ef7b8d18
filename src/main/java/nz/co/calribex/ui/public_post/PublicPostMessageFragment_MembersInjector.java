/*
 * Dagger members injector for PublicPostMessageFragment covering four fields: messageService,
 * widgetsService and bus, plus apiService. The first three are written through static helpers of
 * MessageListFragment_MembersInjector, so that class decides how they are stored; only apiService
 * is written by this class. The constructor and create() keep one provider per field for
 * injectMembers to read.
 */
package nz.co.calribex.ui.public_post;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;

public final class PublicPostMessageFragment_MembersInjector implements MembersInjector<PublicPostMessageFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PublicPostMessageFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<PublicPostMessageFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PublicPostMessageFragment_MembersInjector(messageServiceProvider, widgetsServiceProvider, busProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(PublicPostMessageFragment instance) {
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Direct field write, with no null check.
   */
  public static void injectApiService(PublicPostMessageFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
