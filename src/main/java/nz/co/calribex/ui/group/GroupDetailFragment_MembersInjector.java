/*
 * Writes the seven injected fields of a GroupDetailFragment: the post session, the three tab
 * delegates, the event bus, the message update listener and the ApiService. The constructor and
 * create() only keep the providers; no value is fetched until injectMembers runs. Each
 * injectMembers call then asks every provider for exactly one value and hands it to the matching
 * static setter. The setters are public and static, so other injectors can set single fields
 * without this class's providers.
 */
package nz.co.calribex.ui.group;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.post.NewPostSession;

public final class GroupDetailFragment_MembersInjector implements MembersInjector<GroupDetailFragment> {
  /**
   * One provider per injected field, stored in the same order as the constructor parameters.
   */
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<GroupDetailUpdatesTabDelegate> groupDetailUpdatesTabDelegateProvider;

  private final Provider<GroupDetailMembersTabDelegate> groupDetailMembersTabDelegateProvider;

  private final Provider<GroupDetailAboutTabDelegate> groupDetailAboutTabDelegateProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MessageUpdateListener> messageUpdateListenerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Parameter order must match create() and the field order in injectMembers.
   */
  public GroupDetailFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider,
      Provider<GroupDetailUpdatesTabDelegate> groupDetailUpdatesTabDelegateProvider,
      Provider<GroupDetailMembersTabDelegate> groupDetailMembersTabDelegateProvider,
      Provider<GroupDetailAboutTabDelegate> groupDetailAboutTabDelegateProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.groupDetailUpdatesTabDelegateProvider = groupDetailUpdatesTabDelegateProvider;
    this.groupDetailMembersTabDelegateProvider = groupDetailMembersTabDelegateProvider;
    this.groupDetailAboutTabDelegateProvider = groupDetailAboutTabDelegateProvider;
    this.busProvider = busProvider;
    this.messageUpdateListenerProvider = messageUpdateListenerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GroupDetailFragment> create(
      Provider<NewPostSession> newPostSessionProvider,
      Provider<GroupDetailUpdatesTabDelegate> groupDetailUpdatesTabDelegateProvider,
      Provider<GroupDetailMembersTabDelegate> groupDetailMembersTabDelegateProvider,
      Provider<GroupDetailAboutTabDelegate> groupDetailAboutTabDelegateProvider,
      Provider<Bus> busProvider,
      Provider<MessageUpdateListener> messageUpdateListenerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new GroupDetailFragment_MembersInjector(newPostSessionProvider, groupDetailUpdatesTabDelegateProvider, groupDetailMembersTabDelegateProvider, groupDetailAboutTabDelegateProvider, busProvider, messageUpdateListenerProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GroupDetailFragment instance) {
    // Providers are asked in this fixed order, and each value is assigned before the next provider
    // runs. If a get() throws, the fields set before it keep their new values and the later ones
    // keep whatever they held before.
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectGroupDetailUpdatesTabDelegate(instance, groupDetailUpdatesTabDelegateProvider.get());
    injectGroupDetailMembersTabDelegate(instance, groupDetailMembersTabDelegateProvider.get());
    injectGroupDetailAboutTabDelegate(instance, groupDetailAboutTabDelegateProvider.get());
    injectBus(instance, busProvider.get());
    injectMessageUpdateListener(instance, messageUpdateListenerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Each setter does a plain field write, so every target field on GroupDetailFragment must be
   * non-private and reachable from this package.
   */
  public static void injectNewPostSession(GroupDetailFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectGroupDetailUpdatesTabDelegate(GroupDetailFragment instance,
      GroupDetailUpdatesTabDelegate groupDetailUpdatesTabDelegate) {
    instance.groupDetailUpdatesTabDelegate = groupDetailUpdatesTabDelegate;
  }

  public static void injectGroupDetailMembersTabDelegate(GroupDetailFragment instance,
      GroupDetailMembersTabDelegate groupDetailMembersTabDelegate) {
    instance.groupDetailMembersTabDelegate = groupDetailMembersTabDelegate;
  }

  public static void injectGroupDetailAboutTabDelegate(GroupDetailFragment instance,
      GroupDetailAboutTabDelegate groupDetailAboutTabDelegate) {
    instance.groupDetailAboutTabDelegate = groupDetailAboutTabDelegate;
  }

  /**
   * bus is the otto Bus that the fragment receives through injection.
   */
  public static void injectBus(GroupDetailFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectMessageUpdateListener(GroupDetailFragment instance,
      MessageUpdateListener messageUpdateListener) {
    instance.messageUpdateListener = messageUpdateListener;
  }

  /**
   * Assigns the fragment's own apiService field directly.
   */
  public static void injectApiService(GroupDetailFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
