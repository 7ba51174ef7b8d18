/*
 * Gives an OrganisationHomeFragment its Otto Bus through Dagger. The Provider is stored once by
 * the constructor or create, and each injectMembers call takes a Bus from it and passes it to the
 * static injectBus. injectBus assigns the fragment's bus field and can be used by itself.
 */
package nz.co.calribex.ui.multiple_accounts;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationHomeFragment_MembersInjector implements MembersInjector<OrganisationHomeFragment> {
  private final Provider<Bus> busProvider;

  public OrganisationHomeFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrganisationHomeFragment> create(Provider<Bus> busProvider) {
    return new OrganisationHomeFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(OrganisationHomeFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(OrganisationHomeFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
