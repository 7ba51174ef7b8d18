/*
 * Fills a NewEventNeighboursFragment's injected fields from two Dagger providers. The providers
 * are stored at construction, and each injectMembers call pulls one ApiService and one
 * NewEventSession from them and writes both into the fragment, ApiService first.
 */
package nz.co.calribex.ui.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;

public final class NewEventNeighboursFragment_MembersInjector implements MembersInjector<NewEventNeighboursFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewEventSession> newEventSessionProvider;

  public NewEventNeighboursFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<NewEventSession> newEventSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newEventSessionProvider = newEventSessionProvider;
  }

  public static MembersInjector<NewEventNeighboursFragment> create(Provider<ApiService> apiServiceProvider, Provider<NewEventSession> newEventSessionProvider) {
    return new NewEventNeighboursFragment_MembersInjector(apiServiceProvider, newEventSessionProvider);
  }

  @Override
  public void injectMembers(NewEventNeighboursFragment instance) {
    // The ApiService field is set through NeighboursPickerFragment_MembersInjector's static
    // setter, with the fragment passed as that injector's target type; only newEventSession is
    // assigned here.
    NeighboursPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectNewEventSession(instance, newEventSessionProvider.get());
  }

  public static void injectNewEventSession(NewEventNeighboursFragment instance, NewEventSession newEventSession) {
    // Direct assignment requires newEventSession to be non-private.
    instance.newEventSession = newEventSession;
  }
}
