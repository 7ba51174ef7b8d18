/*
 * Sets the five injected fields of MessageDetailFragment from Dagger providers. The constructor
 * and create only store the providers. injectMembers then asks each one for a value and passes it
 * to a static setter that writes the matching field. The fragment calls
 * AndroidSupportInjection.inject in onAttach, before onCreate reads mNotificationService.
 */
package nz.co.calribex.ui.message;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.post.NewPostSession;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  private final Provider<NewPostSession> mNewPostSessionProvider;

  private final Provider<WidgetsService> mWidgetsServiceProvider;

  private final Provider<NotificationService> mNotificationServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<Bus> mBusProvider;

  public MessageDetailFragment_MembersInjector(Provider<NewPostSession> mNewPostSessionProvider,
      Provider<WidgetsService> mWidgetsServiceProvider,
      Provider<NotificationService> mNotificationServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<Bus> mBusProvider) {
    this.mNewPostSessionProvider = mNewPostSessionProvider;
    this.mWidgetsServiceProvider = mWidgetsServiceProvider;
    this.mNotificationServiceProvider = mNotificationServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<NewPostSession> mNewPostSessionProvider,
      Provider<WidgetsService> mWidgetsServiceProvider,
      Provider<NotificationService> mNotificationServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<Bus> mBusProvider) {
    return new MessageDetailFragment_MembersInjector(mNewPostSessionProvider, mWidgetsServiceProvider, mNotificationServiceProvider, mApiServiceProvider, mBusProvider);
  }

  /**
   * Calls get() on each provider once per call, in field order: post session, widgets,
   * notifications, API, then bus.
   */
  @Override
  public void injectMembers(MessageDetailFragment instance) {
    injectMNewPostSession(instance, mNewPostSessionProvider.get());
    injectMWidgetsService(instance, mWidgetsServiceProvider.get());
    injectMNotificationService(instance, mNotificationServiceProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * The static setters assign the fragment's package-visible fields directly, so a field can be
   * set without building an injector.
   */
  public static void injectMNewPostSession(MessageDetailFragment instance,
      NewPostSession mNewPostSession) {
    instance.mNewPostSession = mNewPostSession;
  }

  public static void injectMWidgetsService(MessageDetailFragment instance,
      WidgetsService mWidgetsService) {
    instance.mWidgetsService = mWidgetsService;
  }

  public static void injectMNotificationService(MessageDetailFragment instance,
      NotificationService mNotificationService) {
    instance.mNotificationService = mNotificationService;
  }

  public static void injectMApiService(MessageDetailFragment instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMBus(MessageDetailFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }
}
