/*
 * Gives a HeadquarterBusinessHome its Otto Bus through Dagger. The constructor or create keeps a
 * Provider, and each injectMembers call takes one Bus from that provider and hands it to the
 * static injectBus. injectBus writes the bus field directly and can also be called on its own.
 */
package nz.co.calribex.ui.multiple_accounts;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadquarterBusinessHome_MembersInjector implements MembersInjector<HeadquarterBusinessHome> {
  private final Provider<Bus> busProvider;

  public HeadquarterBusinessHome_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<HeadquarterBusinessHome> create(Provider<Bus> busProvider) {
    return new HeadquarterBusinessHome_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(HeadquarterBusinessHome instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(HeadquarterBusinessHome instance, Bus bus) {
    instance.bus = bus;
  }
}
