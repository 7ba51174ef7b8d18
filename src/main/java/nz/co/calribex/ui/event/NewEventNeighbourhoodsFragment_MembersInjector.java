/*
 * Fills a NewEventNeighbourhoodsFragment's injected fields from two Dagger providers. create() or
 * the constructor only stores the providers, and each injectMembers call pulls one ApiService and
 * one NewEventSession and writes them into the fragment, ApiService first.
 */
package nz.co.calribex.ui.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment_MembersInjector;

public final class NewEventNeighbourhoodsFragment_MembersInjector implements MembersInjector<NewEventNeighbourhoodsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewEventSession> newEventSessionProvider;

  public NewEventNeighbourhoodsFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<NewEventSession> newEventSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newEventSessionProvider = newEventSessionProvider;
  }

  public static MembersInjector<NewEventNeighbourhoodsFragment> create(Provider<ApiService> apiServiceProvider, Provider<NewEventSession> newEventSessionProvider) {
    return new NewEventNeighbourhoodsFragment_MembersInjector(apiServiceProvider, newEventSessionProvider);
  }

  @Override
  public void injectMembers(NewEventNeighbourhoodsFragment instance) {
    // The ApiService field is written by NeighbourhoodsPickerFragment_MembersInjector's static
    // setter, so the fragment is passed as that injector's target type and this class sets only
    // the session field itself.
    NeighbourhoodsPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectNewEventSession(instance, newEventSessionProvider.get());
  }

  public static void injectNewEventSession(NewEventNeighbourhoodsFragment instance, NewEventSession newEventSession) {
    // Plain field assignment from this class means newEventSession cannot be private.
    instance.newEventSession = newEventSession;
  }
}
