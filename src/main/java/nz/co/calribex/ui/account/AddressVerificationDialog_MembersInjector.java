/*
 * Fills the navigator, apiService and bus fields of AddressVerificationDialog from three
 * providers. The providers are stored once, and each injection calls get on every provider and
 * passes the results to static per-field setters. Those setters can also be used on their own.
 */
package nz.co.calribex.ui.account;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;

public final class AddressVerificationDialog_MembersInjector implements MembersInjector<AddressVerificationDialog> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Bus> busProvider;

  public AddressVerificationDialog_MembersInjector(Provider<Navigator> navigatorProvider, Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider) {
    this.navigatorProvider = navigatorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AddressVerificationDialog> create(Provider<Navigator> navigatorProvider, Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider) {
    return new AddressVerificationDialog_MembersInjector(navigatorProvider, apiServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(AddressVerificationDialog instance) {
    // Fields are set in the order navigator, API service, bus. Each setter only assigns its own
    // field, so none of them depends on another having run first.
    injectNavigator(instance, navigatorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectNavigator(AddressVerificationDialog instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectApiService(AddressVerificationDialog instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectBus(AddressVerificationDialog instance, Bus bus) {
    instance.bus = bus;
  }
}
