/*
 * Sets bus, newEventSession and apiService on a NewEventFragment from the Providers held here.
 * injectMembers reads each provider once per call and assigns the fields in that order. The static
 * inject methods each set one field directly, so they can also be used with values already at
 * hand.
 */
package nz.co.calribex.ui.event;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NewEventFragment_MembersInjector implements MembersInjector<NewEventFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<NewEventSession> newEventSessionProvider;

  private final Provider<ApiService> apiServiceProvider;

  public NewEventFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<NewEventSession> newEventSessionProvider,
      Provider<ApiService> apiServiceProvider) {
    this.busProvider = busProvider;
    this.newEventSessionProvider = newEventSessionProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NewEventFragment> create(Provider<Bus> busProvider,
      Provider<NewEventSession> newEventSessionProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NewEventFragment_MembersInjector(busProvider, newEventSessionProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(NewEventFragment instance) {
    injectBus(instance, busProvider.get());
    // The session is taken from its provider on every injection, so whether fragments share one
    // NewEventSession depends only on what that provider returns.
    injectNewEventSession(instance, newEventSessionProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectBus(NewEventFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectNewEventSession(NewEventFragment instance,
      NewEventSession newEventSession) {
    instance.newEventSession = newEventSession;
  }

  public static void injectApiService(NewEventFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
