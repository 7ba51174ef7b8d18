/*
 * Fills three fields of an EventListFragment (bus, apiService and newPostSession) from Providers
 * held by this injector. injectMembers reads each provider once per call and assigns the values in
 * that order through the static inject methods. The static methods can also be called on their own
 * with values already at hand.
 */
package nz.co.calribex.ui.event;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.post.NewPostSession;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public EventListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<EventListFragment> create(Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider, Provider<NewPostSession> newPostSessionProvider) {
    return new EventListFragment_MembersInjector(busProvider, apiServiceProvider, newPostSessionProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // A provider is read for each field on every injectMembers call, so injecting two fragments
    // reads each provider twice.
    injectBus(instance, busProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must be reachable from this package.
   */
  public static void injectBus(EventListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApiService(EventListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNewPostSession(EventListFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
