/*
 * Injects a NewEventHostsFragment. The api service is assigned through the static injectApiService
 * method of NeighboursPickerFragment_MembersInjector, so that field's assignment is shared with
 * that injector. Only newEventSession is assigned by this class.
 */
package nz.co.calribex.ui.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;

public final class NewEventHostsFragment_MembersInjector implements MembersInjector<NewEventHostsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<NewEventSession> newEventSessionProvider;

  public NewEventHostsFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<NewEventSession> newEventSessionProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.newEventSessionProvider = newEventSessionProvider;
  }

  public static MembersInjector<NewEventHostsFragment> create(Provider<ApiService> apiServiceProvider,
      Provider<NewEventSession> newEventSessionProvider) {
    return new NewEventHostsFragment_MembersInjector(apiServiceProvider, newEventSessionProvider);
  }

  @Override
  public void injectMembers(NewEventHostsFragment instance) {
    // Reuses the picker injector's static method instead of assigning apiService here, so that
    // method must accept a NewEventHostsFragment.
    NeighboursPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectNewEventSession(instance, newEventSessionProvider.get());
  }

  public static void injectNewEventSession(NewEventHostsFragment instance,
      NewEventSession newEventSession) {
    instance.newEventSession = newEventSession;
  }
}
