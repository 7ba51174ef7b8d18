/*
 * Fills the three injectable fields of a NewPostFragment from providers given at construction.
 * injectMembers asks each provider for a value on every call and passes it to a static setter, in
 * the order session, bus, then API service. The setters assign the fields directly, so those
 * fields must be non-private and in this package. Each setter can also be called alone to replace
 * one field.
 */
package nz.co.calribex.ui.post;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class NewPostFragment_MembersInjector implements MembersInjector<NewPostFragment> {
  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ApiService> apiServiceProvider;

  public NewPostFragment_MembersInjector(Provider<NewPostSession> newPostSessionProvider,
      Provider<Bus> busProvider, Provider<ApiService> apiServiceProvider) {
    this.newPostSessionProvider = newPostSessionProvider;
    this.busProvider = busProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<NewPostFragment> create(
      Provider<NewPostSession> newPostSessionProvider, Provider<Bus> busProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NewPostFragment_MembersInjector(
        newPostSessionProvider, busProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(NewPostFragment instance) {
    injectNewPostSession(instance, newPostSessionProvider.get());
    // The bus comes from its own provider per injection, so two fragments get the same bus only if
    // that provider returns one.
    injectBus(instance, busProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectNewPostSession(NewPostFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectBus(NewPostFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectApiService(NewPostFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
