/*
 * Sets the two injected fields of a PublicationListFragment: an ApiService and a
 * DispatchingAndroidInjector<Object>. injectMembers reads each provider once, the API service
 * first and then the injector, and passes the values to public static setters that assign the
 * fields directly. create is the static way to build the injector from the two providers.
 */
package nz.co.calribex.ui.publication;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class PublicationListFragment_MembersInjector
    implements MembersInjector<PublicationListFragment> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The dispatching injector holds AndroidInjector factories keyed by class, which the fragment
   * can use to inject objects it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PublicationListFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PublicationListFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PublicationListFragment_MembersInjector(
        apiServiceProvider, androidInjectorProvider);
  }

  /**
   * If the first provider throws, androidInjector is never assigned.
   */
  @Override
  public void injectMembers(PublicationListFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectApiService(
      PublicationListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAndroidInjector(
      PublicationListFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
