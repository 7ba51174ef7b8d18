/*
 * Fills three fields of a MessageEditHistoryFragment from dependency providers. injectMembers asks
 * each provider for one value per call, in the order api service, bus, post session, and hands
 * each value to a static setter that assigns the field directly. The setters can also be called
 * alone to set a single field. Because they write the fields from another class, those fields must
 * stay non-private and in this package.
 */
package nz.co.calribex.ui.message;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.post.NewPostSession;

public final class MessageEditHistoryFragment_MembersInjector implements MembersInjector<MessageEditHistoryFragment> {
  /**
   * There is one provider per field, and the constructor and create take them in the same order.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public MessageEditHistoryFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<MessageEditHistoryFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    return new MessageEditHistoryFragment_MembersInjector(apiServiceProvider, busProvider, newPostSessionProvider);
  }

  @Override
  public void injectMembers(MessageEditHistoryFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  public static void injectApiService(MessageEditHistoryFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectBus(MessageEditHistoryFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNewPostSession(MessageEditHistoryFragment instance, NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
