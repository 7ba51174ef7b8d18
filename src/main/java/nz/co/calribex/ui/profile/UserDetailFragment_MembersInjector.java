/*
 * Fills eight fields of a UserDetailFragment from Dagger providers: the API service, the new-post
 * session, four tab delegates, the event bus and the message update listener. injectMembers takes
 * one value from each provider and assigns them in a fixed order. The static inject methods each
 * set a single field and can be used alone when the value is already at hand. A provider may
 * return a different object on each get, so injecting the same fragment twice may replace its
 * fields.
 */
package nz.co.calribex.ui.profile;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.post.NewPostSession;

public final class UserDetailFragment_MembersInjector
    implements MembersInjector<UserDetailFragment> {
  /**
   * One provider per injected field; none is asked for a value until injectMembers runs.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<UserDetailAboutTabDelegate> userDetailAboutTabDelegateProvider;

  private final Provider<UserDetailPostsTabDelegate> userDetailPostsTabDelegateProvider;

  private final Provider<UserDetailSavedPostTabDelegate> userDetailSavedPostTabDelegateProvider;

  private final Provider<UserDetailRepliesTabDelegate> userDetailRepliesTabDelegateProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  /**
   * Providers must come in this order; create passes them through unchanged.
   */
  public UserDetailFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<UserDetailAboutTabDelegate> userDetailAboutTabDelegateProvider,
      Provider<UserDetailPostsTabDelegate> userDetailPostsTabDelegateProvider,
      Provider<UserDetailSavedPostTabDelegate> userDetailSavedPostTabDelegateProvider,
      Provider<UserDetailRepliesTabDelegate> userDetailRepliesTabDelegateProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.userDetailAboutTabDelegateProvider = userDetailAboutTabDelegateProvider;
    this.userDetailPostsTabDelegateProvider = userDetailPostsTabDelegateProvider;
    this.userDetailSavedPostTabDelegateProvider = userDetailSavedPostTabDelegateProvider;
    this.userDetailRepliesTabDelegateProvider = userDetailRepliesTabDelegateProvider;
    this.busProvider = busProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
  }

  /**
   * Static entry point returning the injector through the MembersInjector interface; it only calls
   * the constructor with the same eight providers.
   */
  public static MembersInjector<UserDetailFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<NewPostSession> newPostSessionProvider,
      Provider<UserDetailAboutTabDelegate> userDetailAboutTabDelegateProvider,
      Provider<UserDetailPostsTabDelegate> userDetailPostsTabDelegateProvider,
      Provider<UserDetailSavedPostTabDelegate> userDetailSavedPostTabDelegateProvider,
      Provider<UserDetailRepliesTabDelegate> userDetailRepliesTabDelegateProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider) {
    return new UserDetailFragment_MembersInjector(apiServiceProvider, newPostSessionProvider, userDetailAboutTabDelegateProvider, userDetailPostsTabDelegateProvider, userDetailSavedPostTabDelegateProvider, userDetailRepliesTabDelegateProvider, busProvider, messageUpdateListenerProvider);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    // Each get happens just before its assignment, so if a provider throws, earlier fields in this
    // list are already set and later ones keep their old values.
    injectApiService(instance, apiServiceProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectUserDetailAboutTabDelegate(instance, userDetailAboutTabDelegateProvider.get());
    injectUserDetailPostsTabDelegate(instance, userDetailPostsTabDelegateProvider.get());
    injectUserDetailSavedPostTabDelegate(instance, userDetailSavedPostTabDelegateProvider.get());
    injectUserDetailRepliesTabDelegate(instance, userDetailRepliesTabDelegateProvider.get());
    injectBus(instance, busProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null; the field
   * must be reachable from this package.
   */
  public static void injectApiService(UserDetailFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNewPostSession(UserDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectUserDetailAboutTabDelegate(UserDetailFragment instance,
      UserDetailAboutTabDelegate userDetailAboutTabDelegate) {
    instance.userDetailAboutTabDelegate = userDetailAboutTabDelegate;
  }

  public static void injectUserDetailPostsTabDelegate(UserDetailFragment instance,
      UserDetailPostsTabDelegate userDetailPostsTabDelegate) {
    instance.userDetailPostsTabDelegate = userDetailPostsTabDelegate;
  }

  public static void injectUserDetailSavedPostTabDelegate(UserDetailFragment instance,
      UserDetailSavedPostTabDelegate userDetailSavedPostTabDelegate) {
    instance.userDetailSavedPostTabDelegate = userDetailSavedPostTabDelegate;
  }

  public static void injectUserDetailRepliesTabDelegate(UserDetailFragment instance,
      UserDetailRepliesTabDelegate userDetailRepliesTabDelegate) {
    instance.userDetailRepliesTabDelegate = userDetailRepliesTabDelegate;
  }

  /**
   * Same pattern as ProfileFragment_MembersInjector.injectBus, applied to this fragment's bus
   * field.
   */
  public static void injectBus(UserDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMessageUpdateListener(UserDetailFragment instance,
      MessageUpdateListener messageUpdateListener) {
    // Last assignment made by injectMembers, after the bus.
    instance.messageUpdateListener = messageUpdateListener;
  }
}
