/*
 * Sets the ApiService and the dispatching Android injector on a BusinessListFragment for Dagger's
 * members injection. injectMembers takes one value from each provider and passes it to a static
 * setter that assigns the field directly. Those fields must be visible from this package, since
 * they are written directly rather than through methods.
 */
package nz.co.calribex.ui.business;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class BusinessListFragment_MembersInjector implements MembersInjector<BusinessListFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BusinessListFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BusinessListFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BusinessListFragment_MembersInjector(apiServiceProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(BusinessListFragment instance) {
    // The ApiService is assigned before the injector. Neither setter checks for null, and each
    // setter can also be called alone without a provider.
    injectApiService(instance, apiServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectApiService(BusinessListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAndroidInjector(BusinessListFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
