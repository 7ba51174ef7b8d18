/*
 * Fills the three injectable fields of a NewPostAlertFragment from providers given at
 * construction. injectMembers asks each provider for a value on every call and hands it to a
 * static setter, in the order session, bus, then API service. Each setter writes the field
 * directly and can also be called on its own to set just that field. Because of those direct
 * writes, the fragment's fields must stay non-private and in this package.
 */
package nz.co.calribex.ui.post;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NewPostAlertFragment_MembersInjector implements MembersInjector<NewPostAlertFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  public NewPostAlertFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider, Provider<ApiService> apiServiceProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NewPostAlertFragment> create(
      Provider<NewPostSession> newPostSessionProvider, Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NewPostAlertFragment_MembersInjector(
        newPostSessionProvider, busProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(NewPostAlertFragment instance) {
    // Whether fragments share one session depends on how the provider behind this call is scoped,
    // since get runs anew for each injection.
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectBus(instance, busProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectNewPostSession(NewPostAlertFragment instance,
      NewPostSession newPostSession) {
    // No null check is made, so whatever the provider returned is stored as is.
    instance.newPostSession = newPostSession;
  }

  public static void injectBus(NewPostAlertFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApiService(NewPostAlertFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
